/*
 * Binds the activity's view fields to views found by id, and clears them again. The constructor
 * looks up each id in a root view, by default the window's decor view, and stores each result in
 * the matching field of DistributeOrderListActivity. unbind nulls those same fields. The
 * constructor has to run first, and unbind may run only once.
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

public class DistributeOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null, the bindings count as cleared.
   */
  private DistributeOrderListActivity target;

  @UiThread
  public DistributeOrderListActivity_ViewBinding(DistributeOrderListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeOrderListActivity_ViewBinding(DistributeOrderListActivity target, View source
) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mTvUserDepartment'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mRbSupplyChain = Utils.findRequiredViewAsType(source, R.id.rb_supply_chain, "field 'mRbSupplyChain'", RadioButton.class);
    target.mRbEngineering = Utils.findRequiredViewAsType(source, R.id.rb_engineering, "field 'mRbEngineering'", RadioButton.class);
    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGroupPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeOrderListActivity target = this.target;
    // A second call to unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views while the activity object
    // may still live on.
    target.mIvBack = null;
    target.mIvNews = null;
    target.mTvUserName = null;
    target.mTvUserDepartment = null;
    target.mIvUserAvatar = null;
    target.mRbSupplyChain = null;
    target.mRbEngineering = null;
    target.mELTSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRGPMenu = null;
  }
}
