/*
 * Binds UnsubscribeMoneyActivity's view fields, including both tab buttons, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and each lookup throws if
 * the id is missing or the view has the wrong type. The tablet-only back button and name view are
 * not bound here, which is why the activity looks them up itself.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.EditClearText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class UnsubscribeMoneyActivity_ViewBinding implements Unbinder {
  private UnsubscribeMoneyActivity target;

  @UiThread
  public UnsubscribeMoneyActivity_ViewBinding(UnsubscribeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnsubscribeMoneyActivity_ViewBinding(UnsubscribeMoneyActivity target, View source) {
    this.target = target;

    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGroupPlus.class);
    target.mRBRetiringGold = Utils.findRequiredViewAsType(source, R.id.rb_retiring_gold, "field 'mRBRetiringGold'", RadioButton.class);
    target.mRBRetiredGold = Utils.findRequiredViewAsType(source, R.id.rb_retired_gold, "field 'mRBRetiredGold'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsubscribeMoneyActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind.
    target.mELTSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRGPMenu = null;
    target.mRBRetiringGold = null;
    target.mRBRetiredGold = null;
  }
}
