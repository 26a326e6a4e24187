/*
 * Binds and releases MessagePlanDetailActivity's single RecyclerView through ButterKnife. The
 * lookup runs by id under a root view, by default the window's decor view, and throws if the view
 * is absent or not a RecyclerView. unbind nulls the field and the target, so a repeated call
 * throws.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class MessagePlanDetailActivity_ViewBinding implements Unbinder {
  private MessagePlanDetailActivity target;

  @UiThread
  public MessagePlanDetailActivity_ViewBinding(MessagePlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePlanDetailActivity_ViewBinding(MessagePlanDetailActivity target, View source) {
    this.target = target;

    target.mRvMessageCenter = Utils.findRequiredViewAsType(source, R.id.rv_message_center, "field 'mRvMessageCenter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessageCenter = null;
  }
}
