/*
 * Binds FinanceActivity's view fields: the constructor looks up each id in a root view and assigns
 * the result to the matching package-private field, and unbind nulls them all again. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be set when it runs. A binding can be unbound only once, because unbind drops its target
 * and throws on a second call.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class FinanceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind throw.
   */
  private FinanceActivity target;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name identifies the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mTvUserDepartment'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mRLBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'mRLBalance'", RelativeLayout.class);
    target.mRLUnsubscribeMoney = Utils.findRequiredViewAsType(source, R.id.rl_unsubscribe_money, "field 'mRLUnsubscribeMoney'", RelativeLayout.class);
    target.mRLOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRLOrder'", RelativeLayout.class);
    target.rl_put_forward = Utils.findRequiredViewAsType(source, R.id.rl_put_forward, "field 'rl_put_forward'", RelativeLayout.class);
    target.rl_band_card = Utils.findRequiredViewAsType(source, R.id.rl_band_card, "field 'rl_band_card'", RelativeLayout.class);
    target.rl_coin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rl_coin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is marked as spent even while its
    // views are being released.
    this.target = null;

    // After unbind, any code that still touches these fields on the activity finds them null.
    target.mIvBack = null;
    target.mIvNews = null;
    target.mTvUserName = null;
    target.mTvUserDepartment = null;
    target.mIvUserAvatar = null;
    target.mRLBalance = null;
    target.mRLUnsubscribeMoney = null;
    target.mRLOrder = null;
    target.rl_put_forward = null;
    target.rl_band_card = null;
    target.rl_coin = null;
  }
}
