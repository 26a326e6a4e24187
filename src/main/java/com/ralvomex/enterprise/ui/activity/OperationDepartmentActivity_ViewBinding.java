/*
 * Assigns the thirteen views of OperationDepartmentActivity by ID from a root view: the user name,
 * department and avatar; a search field and its button; a refreshable list; two radio groups; the
 * back and news icons; an order-state label; and a state area. unbind sets the same thirteen
 * fields to null and may run only once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.EditClearText;
import com.ralvomex.enterprise.widget.RadioGruopPlusAutoChangeLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperationDepartmentActivity_ViewBinding implements Unbinder {
  private OperationDepartmentActivity target;

  @UiThread
  public OperationDepartmentActivity_ViewBinding(OperationDepartmentActivity target) {
    // Uses the activity's window decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationDepartmentActivity_ViewBinding(OperationDepartmentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mTvUserDepartment'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGruopPlusAutoChangeLine.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
    // Unlike the others, lyState is looked up as a plain View with no type check.
    target.lyState = Utils.findRequiredView(source, R.id.ly_state, "field 'lyState'");
    target.mRGPPtype = Utils.findRequiredViewAsType(source, R.id.rgp_ptype, "field 'mRGPPtype'", RadioGruopPlusAutoChangeLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDepartmentActivity target = this.target;
    // A second call throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvUserDepartment = null;
    target.mIvUserAvatar = null;
    target.mELTSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRGPMenu = null;
    target.mIvBack = null;
    target.mIvNews = null;
    target.mTvOrderState = null;
    target.mBtnSearch = null;
    target.lyState = null;
    target.mRGPPtype = null;
  }
}
