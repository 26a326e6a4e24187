/*
 * Connects CoinActivity's ten view fields to views in its layout and wires the recharge text
 * view's click to the activity's tv_action_recharge method. The constructor looks each id up under
 * a root view, which defaults to the window's decor view. ButterKnife's findRequired calls throw
 * when a view is missing or has the wrong type. The recharge view is also kept here so unbind can
 * remove its listener after setting every field to null. Calling unbind a second time throws
 * instead of clearing again.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinActivity_ViewBinding implements Unbinder {
  private CoinActivity target;

  /**
   * Kept only so unbind can detach the click listener it sets on the recharge view.
   */
  private View rechargeClickView;

  @UiThread
  public CoinActivity_ViewBinding(CoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinActivity_ViewBinding(final CoinActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mFlTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mFlTop'", FrameLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.tv_action_recharge, "field 'tv_action_recharge' and method 'tv_action_recharge'");
    // Checks the view already found as a TextView for the field, so the same view serves the field
    // and the click binding.
    target.tv_action_recharge = Utils.castView(view, R.id.tv_action_recharge, "field 'tv_action_recharge'", TextView.class);
    rechargeClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, then calls the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_action_recharge();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mStvTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mStvTime'", SuperTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mFlTop = null;
    target.mTvTotalPrice = null;
    target.tv_action_recharge = null;
    target.mTvTime = null;
    target.mTvRecharge = null;
    target.mTvConsume = null;
    target.mStvTime = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removes the listener, so the view no longer calls the cleared activity.
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
  }
}
