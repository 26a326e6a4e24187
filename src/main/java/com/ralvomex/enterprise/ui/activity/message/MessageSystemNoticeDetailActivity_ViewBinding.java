/*
 * Finds the title, date and content text views by id and stores them in the notice detail
 * activity's fields. The search starts from the activity's decor view or from a supplied root.
 * unbind nulls the three fields and the stored target, so it works once per binding.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class MessageSystemNoticeDetailActivity_ViewBinding implements Unbinder {
  private MessageSystemNoticeDetailActivity target;

  @UiThread
  public MessageSystemNoticeDetailActivity_ViewBinding(MessageSystemNoticeDetailActivity target) {
    // Uses the window's decor view as the root, so this needs the content layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSystemNoticeDetailActivity_ViewBinding(MessageSystemNoticeDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view found is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemNoticeDetailActivity target = this.target;
    // Throws on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvContent = null;
  }
}
