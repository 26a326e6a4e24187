/*
 * Connects BusinessSchoolListActivity's refresh layout, RecyclerView and back view to views in its
 * layout, and clears those fields again. The constructor looks each id up under a root view.
 * ButterKnife's findRequired calls throw when a view is missing or has the wrong type. unbind sets
 * the three fields to null, and calling it a second time throws.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessSchoolListActivity_ViewBinding implements Unbinder {
  private BusinessSchoolListActivity target;

  @UiThread
  public BusinessSchoolListActivity_ViewBinding(BusinessSchoolListActivity target) {
    // Uses the window's decor view as the root, so this constructor needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSchoolListActivity_ViewBinding(BusinessSchoolListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    // The back view is looked up without a type cast because the field is declared as a plain
    // View.
    target.rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolListActivity target = this.target;
    // A target of null means unbind has already run, so a second call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRvOrderList = null;
    target.rlBack = null;
  }
}
