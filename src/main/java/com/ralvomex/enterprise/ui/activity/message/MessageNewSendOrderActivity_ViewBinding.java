/*
 * Binds and releases MessageNewSendOrderActivity's refresh layout and order RecyclerView through
 * ButterKnife. The constructor finds each view by id under a root, by default the window's decor
 * view, and throws if one is missing or of the wrong type. unbind nulls both fields and the
 * target, so calling it a second time throws.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNewSendOrderActivity_ViewBinding implements Unbinder {
  private MessageNewSendOrderActivity target;

  @UiThread
  public MessageNewSendOrderActivity_ViewBinding(MessageNewSendOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNewSendOrderActivity_ViewBinding(MessageNewSendOrderActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNewSendOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRvOrderList = null;
  }
}
