/*
 * Finds the eleven views that the activity marks with BindView under a root view and stores each
 * one in its matching field. The first constructor uses the window's decor view as that root.
 * unbind sets all eleven fields back to null and refuses a second call.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.EditClearText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class EngineeringDepartmentActivity_ViewBinding implements Unbinder {
  private EngineeringDepartmentActivity target;

  @UiThread
  public EngineeringDepartmentActivity_ViewBinding(EngineeringDepartmentActivity target) {
    // The decor view is used as the root, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineeringDepartmentActivity_ViewBinding(EngineeringDepartmentActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mTvUserDepartment'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mRbCurrentOrder = Utils.findRequiredViewAsType(source, R.id.rb_current_order, "field 'mRbCurrentOrder'", RadioButton.class);
    target.mRbHistoryOrder = Utils.findRequiredViewAsType(source, R.id.rb_history_order, "field 'mRbHistoryOrder'", RadioButton.class);
    // The search box is looked up as the EditClearText widget, because the activity uses its clear
    // listener.
    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The menu group is the RadioGroupPlus type, since the activity registers that library's
    // checked-change listener on it.
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGroupPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineeringDepartmentActivity target = this.target;
    // The target becomes null after the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds on to the activity.
    this.target = null;

    target.mIvBack = null;
    target.mIvNews = null;
    target.mTvUserName = null;
    target.mTvUserDepartment = null;
    target.mIvUserAvatar = null;
    target.mRbCurrentOrder = null;
    target.mRbHistoryOrder = null;
    target.mELTSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRGPMenu = null;
  }
}
