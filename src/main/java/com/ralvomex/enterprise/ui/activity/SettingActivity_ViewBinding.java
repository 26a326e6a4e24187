/*
 * Binds SettingActivity's annotated view fields to views by resource ID, and clears them again.
 * The constructor looks up each ID under a source view, which defaults to the window's decor view.
 * unbind nulls every field, so the activity no longer holds references to those views.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them as cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an ID is missing or has the wrong type; the quoted field
    // name is used in that error.
    target.mIVUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIVUserAvatar'", ImageView.class);
    target.mRLUpdateAvatar = Utils.findRequiredViewAsType(source, R.id.rl_update_avatar, "field 'mRLUpdateAvatar'", RelativeLayout.class);
    target.mTVUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTVUserPhone'", TextView.class);
    target.mRLUpdatePhone = Utils.findRequiredViewAsType(source, R.id.rl_update_phone, "field 'mRLUpdatePhone'", RelativeLayout.class);
    target.mLLUpdateShop = Utils.findRequiredViewAsType(source, R.id.ll_update_shop, "field 'mLLUpdateShop'", LinearLayout.class);
    target.mBtnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    target.mSwitchRecord = Utils.findRequiredViewAsType(source, R.id.switch_record, "field 'mSwitchRecord'", SwitchCompat.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    target.mTvAllPath = Utils.findRequiredViewAsType(source, R.id.tv_all_path, "field 'mTvAllPath'", TextView.class);
    target.mStoreRl = Utils.findRequiredViewAsType(source, R.id.rl_setting_store, "field 'mStoreRl'", RelativeLayout.class);
    target.mOrderRl = Utils.findRequiredViewAsType(source, R.id.rl_setting_order, "field 'mOrderRl'", RelativeLayout.class);
    target.rlDistributeCode = Utils.findRequiredViewAsType(source, R.id.rl_distribute_code, "field 'rlDistributeCode'", RelativeLayout.class);
    target.mSwitchTip = Utils.findRequiredViewAsType(source, R.id.switch_tip, "field 'mSwitchTip'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVUserAvatar = null;
    target.mRLUpdateAvatar = null;
    target.mTVUserPhone = null;
    target.mRLUpdatePhone = null;
    target.mLLUpdateShop = null;
    target.mBtnExit = null;
    target.mSwitchRecord = null;
    target.mTvModel = null;
    target.mTvPath = null;
    target.mTvAllPath = null;
    target.mStoreRl = null;
    target.mOrderRl = null;
    target.rlDistributeCode = null;
    target.mSwitchTip = null;
  }
}
