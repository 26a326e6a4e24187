/*
 * Finds the refresh layout, the list view and the back view by id and stores them in the notice
 * list activity's fields. The search starts from the activity's decor view or from a given root.
 * unbind nulls the three fields and the stored target, so only one unbind succeeds.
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

public class MessageSystemNoticeListActivity_ViewBinding implements Unbinder {
  private MessageSystemNoticeListActivity target;

  @UiThread
  public MessageSystemNoticeListActivity_ViewBinding(
      MessageSystemNoticeListActivity target) {
    // Searches the decor view, so the activity's layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSystemNoticeListActivity_ViewBinding(
      MessageSystemNoticeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong class.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvOrderList'", RecyclerView.class);
    // findRequiredView returns a plain View to match the View-typed field, so any view class is
    // accepted for rl_back. It still fails if the id is absent.
    target.rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemNoticeListActivity target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRvOrderList = null;
    target.rlBack = null;
  }
}
