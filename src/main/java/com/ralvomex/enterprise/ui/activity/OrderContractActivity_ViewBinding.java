/*
 * Looks up fourteen views of OrderContractActivity by resource id and stores each in the matching
 * activity field, then clears those fields on unbind. The constructor does all the binding in one
 * pass over the given root view. unbind() drops the saved target first and then nulls every bound
 * field, so a second unbind fails instead of silently doing nothing. Both constructors and unbind
 * are marked for the UI thread.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;

public class OrderContractActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null once unbind runs, which also marks the binding
   * as spent.
   */
  private OrderContractActivity target;

  @UiThread
  public OrderContractActivity_ViewBinding(OrderContractActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderContractActivity_ViewBinding(OrderContractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    target.mFBLTakePhoto = Utils.findRequiredViewAsType(source, R.id.fbl_take_photo, "field 'mFBLTakePhoto'", FlexboxLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mEditTimeLimit = Utils.findRequiredViewAsType(source, R.id.edit_time_limit, "field 'mEditTimeLimit'", TextView.class);
    target.mEditOrderAmount = Utils.findRequiredViewAsType(source, R.id.edit_order_amount, "field 'mEditOrderAmount'", EditText.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mEditActualPayment = Utils.findRequiredViewAsType(source, R.id.edit_actual_payment, "field 'mEditActualPayment'", EditText.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", Button.class);
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", Button.class);
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // Bound as a plain View with no cast, since only the View type is needed for this field.
    target.view_deposit = Utils.findRequiredView(source, R.id.view_deposit, "field 'view_deposit'");
    target.rl_order_deposit = Utils.findRequiredViewAsType(source, R.id.rl_order_deposit, "field 'rl_order_deposit'", RelativeLayout.class);
    target.tv_order_deposit = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit, "field 'tv_order_deposit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContractActivity target = this.target;
    // Rejects a repeated unbind: after the first call target is null, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, so no view outlives the binding
    // through these references.
    target.mIvTakePhoto = null;
    target.mFBLTakePhoto = null;
    target.mTvStartTime = null;
    target.mEditTimeLimit = null;
    target.mEditOrderAmount = null;
    target.mTvCoupon = null;
    target.mEditActualPayment = null;
    target.mBtnSetting = null;
    target.mBtnCheck = null;
    target.rlOrderType = null;
    target.tvOrderType = null;
    target.view_deposit = null;
    target.rl_order_deposit = null;
    target.tv_order_deposit = null;
  }
}
