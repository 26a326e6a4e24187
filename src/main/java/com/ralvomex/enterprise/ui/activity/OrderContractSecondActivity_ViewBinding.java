/*
 * Looks up five views of OrderContractSecondActivity by resource id and assigns them to its
 * fields, and nulls those fields again on unbind. The constructor binds all of them from one root
 * view. unbind clears the saved target first, so calling it twice throws rather than running
 * again.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class OrderContractSecondActivity_ViewBinding implements Unbinder {
  private OrderContractSecondActivity target;

  @UiThread
  public OrderContractSecondActivity_ViewBinding(OrderContractSecondActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderContractSecondActivity_ViewBinding(OrderContractSecondActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or of the wrong type; the quoted name is only used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", GradualTextView.class);
    target.mGTVReferenceAmount = Utils.findRequiredViewAsType(source, R.id.gtv_reference_amount, "field 'mGTVReferenceAmount'", GradualTextView.class);
    target.mGTVStatisticalAmount = Utils.findRequiredViewAsType(source, R.id.gtv_statistical_amount, "field 'mGTVStatisticalAmount'", GradualTextView.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContractSecondActivity target = this.target;
    // After the first unbind target is null, so any further call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnAdd = null;
    target.mGTVReferenceAmount = null;
    target.mGTVStatisticalAmount = null;
    target.mLlAdd = null;
  }
}
