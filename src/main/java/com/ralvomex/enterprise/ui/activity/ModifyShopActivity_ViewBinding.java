/*
 * Looks up the seven views of the shop edit form by ID under a root view and assigns them to the
 * activity's fields; unbind sets the same fields back to null and may run only once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class ModifyShopActivity_ViewBinding implements Unbinder {
  private ModifyShopActivity target;

  @UiThread
  public ModifyShopActivity_ViewBinding(ModifyShopActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyShopActivity_ViewBinding(ModifyShopActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the ID is absent or the view has
    // another type, so a mismatch between layout and fields shows up when binding.
    target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'mIvShopLogo'", ImageView.class);
    target.mRlShopLogo = Utils.findRequiredViewAsType(source, R.id.rl_shop_logo, "field 'mRlShopLogo'", RelativeLayout.class);
    target.mEditShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mEditShopName'", EditText.class);
    target.mEditShopPhone = Utils.findRequiredViewAsType(source, R.id.edit_shop_phone, "field 'mEditShopPhone'", EditText.class);
    target.mTvShopCity = Utils.findRequiredViewAsType(source, R.id.tv_shop_city, "field 'mTvShopCity'", TextView.class);
    target.mEditShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'mEditShopAddress'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails the check above.
    this.target = null;

    target.mIvShopLogo = null;
    target.mRlShopLogo = null;
    target.mEditShopName = null;
    target.mEditShopPhone = null;
    target.mTvShopCity = null;
    target.mEditShopAddress = null;
    target.mBtnConfirm = null;
  }
}
