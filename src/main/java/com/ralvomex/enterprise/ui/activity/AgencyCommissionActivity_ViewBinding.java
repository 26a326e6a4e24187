/*
 * Binds AgencyCommissionActivity's five view fields by ID from a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * goes through Utils.findRequiredViewAsType, with the field's name passed for its error text.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class AgencyCommissionActivity_ViewBinding implements Unbinder {
  private AgencyCommissionActivity target;

  @UiThread
  public AgencyCommissionActivity_ViewBinding(AgencyCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyCommissionActivity_ViewBinding(AgencyCommissionActivity target, View source) {
    this.target = target;

    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mIvUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'mIvUserType'", GradualTextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", GradualTextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLLAddAgencyCommission = Utils.findRequiredViewAsType(source, R.id.ll_add_agency_commission, "field 'mLLAddAgencyCommission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyCommissionActivity target = this.target;
    // unbind works once per binding: a second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mIvUserType = null;
    target.mBtnAdd = null;
    target.mLlContent = null;
    target.mLLAddAgencyCommission = null;
  }
}
