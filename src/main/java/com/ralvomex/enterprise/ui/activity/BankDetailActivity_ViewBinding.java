/*
 * Binds eight views of BankDetailActivity's layout to its fields and clears them again. The
 * constructor looks up each view by resource id under a root view, casts it to the field's widget
 * type and stores it on the activity. unbind later nulls those same fields and drops the activity
 * reference, and it can succeed only once per binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class BankDetailActivity_ViewBinding implements Unbinder {
  private BankDetailActivity target;

  @UiThread
  public BankDetailActivity_ViewBinding(BankDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankDetailActivity_ViewBinding(BankDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent under source or has
    // another widget type, so a layout missing any of these ids stops binding here.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvSmallLogo = Utils.findRequiredViewAsType(source, R.id.iv_small_logo, "field 'mIvSmallLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'mTvBankType'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDetailActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mIvSmallLogo = null;
    target.mTvBankName = null;
    target.mTvBankType = null;
    target.mTvBankNo = null;
    target.mBtnConfirm = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
  }
}
