/*
 * Finds five views under a root view by id and stores them in the matching
 * CommissionSettingActivity fields. unbind later sets those fields back to null. ButterKnife's
 * findRequiredViewAsType throws IllegalStateException when an id is missing or the view has the
 * wrong type, so every one of these views must exist in the layout.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class CommissionSettingActivity_ViewBinding implements Unbinder {
  private CommissionSettingActivity target;

  @UiThread
  public CommissionSettingActivity_ViewBinding(CommissionSettingActivity target) {
    // Uses the activity window's decor view as the root, so the search covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSettingActivity_ViewBinding(CommissionSettingActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mIvUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'mIvUserType'", GradualTextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", GradualTextView.class);
    target.mLLAddAgencyCommission = Utils.findRequiredViewAsType(source, R.id.ll_add_agency_commission, "field 'mLLAddAgencyCommission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSettingActivity target = this.target;
    // A second unbind fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to its views.
    target.mRecyclerView = null;
    target.mIvUserAvatar = null;
    target.mIvUserType = null;
    target.mBtnAdd = null;
    target.mLLAddAgencyCommission = null;
  }
}
