/*
 * ButterKnife binding that looks up the seven form views of AddDistributionShopActivity by
 * resource ID and assigns them to its fields. unbind clears those fields again.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class AddDistributionShopActivity_ViewBinding implements Unbinder {
  private AddDistributionShopActivity target;

  @UiThread
  public AddDistributionShopActivity_ViewBinding(AddDistributionShopActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDistributionShopActivity_ViewBinding(AddDistributionShopActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the view is missing or not of the stated class.
    // The quoted field name is used in that error message.
    target.mEditShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mEditShopName'", EditText.class);
    target.mEditShopPhone = Utils.findRequiredViewAsType(source, R.id.edit_shop_phone, "field 'mEditShopPhone'", EditText.class);
    target.mEditShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'mEditShopAddress'", EditText.class);
    target.mTvShopCity = Utils.findRequiredViewAsType(source, R.id.tv_shop_city, "field 'mTvShopCity'", TextView.class);
    target.mEditIDCardNO = Utils.findRequiredViewAsType(source, R.id.edit_id_card_no, "field 'mEditIDCardNO'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mRgpShop = Utils.findRequiredViewAsType(source, R.id.rgp_shop, "field 'mRgpShop'", RadioGroupPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDistributionShopActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mEditShopName = null;
    target.mEditShopPhone = null;
    target.mEditShopAddress = null;
    target.mTvShopCity = null;
    target.mEditIDCardNO = null;
    target.mBtnConfirm = null;
    target.mRgpShop = null;
  }
}
