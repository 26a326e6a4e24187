/*
 * Binds MessageCenterActivity's RecyclerView and back view from the window's decor view, or from a
 * given root, and nulls them on unbind. Both lookups are required, so a layout missing either id
 * fails during binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    target.mRvMessageCenter = Utils.findRequiredViewAsType(source, R.id.rv_message_center, "field 'mRvMessageCenter'", RecyclerView.class);
    target.rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Unbinding twice throws, because the target is cleared before its fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessageCenter = null;
    target.rlBack = null;
  }
}
