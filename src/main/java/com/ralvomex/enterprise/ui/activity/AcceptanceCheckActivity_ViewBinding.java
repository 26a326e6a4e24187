/*
 * Looks up the six views that AcceptanceCheckActivity reads through its bound fields, stores them
 * there, and clears them again on unbind. Each lookup requires a view with the given ID and type,
 * and names the field in the failure message.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptanceCheckActivity_ViewBinding implements Unbinder {
  private AcceptanceCheckActivity target;

  @UiThread
  public AcceptanceCheckActivity_ViewBinding(AcceptanceCheckActivity target) {
    // With no explicit root, the search starts at the window's decor view, so it covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptanceCheckActivity_ViewBinding(AcceptanceCheckActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mGtvTimeLimit = Utils.findRequiredViewAsType(source, R.id.gtv_time_limit, "field 'mGtvTimeLimit'", GradualTextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptanceCheckActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object
    // remains referenced.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mBtnConfirm = null;
    target.mTvStartTime = null;
    target.mGtvTimeLimit = null;
    target.mImageView = null;
  }
}
