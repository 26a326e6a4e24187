/*
 * Connects the views in RankListActivity's layout to its fields and clears them again. The
 * constructor looks up each view by ID under a source view and assigns it to its field. unbind
 * nulls those fields and the stored target, so it may be called only once per binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and names the field in
    // the message.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mLyFirst = Utils.findRequiredViewAsType(source, R.id.ly_first, "field 'mLyFirst'", FlexboxLayout.class);
    target.mLySecond = Utils.findRequiredViewAsType(source, R.id.ly_second, "field 'mLySecond'", LinearLayout.class);
    target.mLyThird = Utils.findRequiredViewAsType(source, R.id.ly_third, "field 'mLyThird'", LinearLayout.class);
    // Assigned as a plain View, with no type check.
    target.lyDate = Utils.findRequiredView(source, R.id.ly_date, "field 'lyDate'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRvOrderList = null;
    target.mLyFirst = null;
    target.mLySecond = null;
    target.mLyThird = null;
    target.lyDate = null;
    target.mTvDate = null;
  }
}
