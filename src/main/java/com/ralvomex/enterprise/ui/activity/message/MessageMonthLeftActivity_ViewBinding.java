/*
 * Binds and releases the four TextView fields of MessageMonthLeftActivity through ButterKnife. The
 * constructor looks up each view by id under a root view and throws if one is missing or of
 * another type. unbind nulls the fields and the stored target, so calling it a second time throws.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class MessageMonthLeftActivity_ViewBinding implements Unbinder {
  private MessageMonthLeftActivity target;

  @UiThread
  public MessageMonthLeftActivity_ViewBinding(MessageMonthLeftActivity target) {
    // With no root given, the search runs over the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageMonthLeftActivity_ViewBinding(MessageMonthLeftActivity target, View source) {
    this.target = target;

    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvLessCount = Utils.findRequiredViewAsType(source, R.id.tv_less_count, "field 'mTvLessCount'", TextView.class);
    target.mTvLessDate = Utils.findRequiredViewAsType(source, R.id.tv_less_date, "field 'mTvLessDate'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMonthLeftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderCount = null;
    target.mTvLessCount = null;
    target.mTvLessDate = null;
    target.mTvTip = null;
  }
}
