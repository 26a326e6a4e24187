/*
 * Connects DesignerActivity's view fields to the views in its layout, and releases them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each id under that root and casts it to the field's type. unbind nulls every field and its own
 * reference.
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

public class DesignerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. It becomes null after unbind, which marks the binding as used.
   */
  private DesignerActivity target;

  @UiThread
  public DesignerActivity_ViewBinding(DesignerActivity target) {
    // Searches the whole window, so it must run after the activity's layout is set, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerActivity_ViewBinding(DesignerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mTvUserDepartment'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mRbCurrentOrder = Utils.findRequiredViewAsType(source, R.id.rb_current_order, "field 'mRbCurrentOrder'", RadioButton.class);
    target.mRbHistoryOrder = Utils.findRequiredViewAsType(source, R.id.rb_history_order, "field 'mRbHistoryOrder'", RadioButton.class);
    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGroupPlus.class);
    target.mIvDesignerEdit = Utils.findRequiredViewAsType(source, R.id.iv_designer_edit, "field 'mIvDesignerEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerActivity target = this.target;
    // This check makes unbind one-shot: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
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
    target.mIvDesignerEdit = null;
  }
}
