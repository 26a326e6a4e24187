/*
 * Connects CustomerInfoProxyActivity's annotated view fields and click methods to views in its
 * layout. The constructor looks up six views into the activity's fields and five clickable rows.
 * Each row gets a DebouncingOnClickListener that forwards to the matching activity method, and
 * each row view is kept in a field. unbind later detaches those listeners and nulls every
 * reference, and it may succeed only once per binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class CustomerInfoProxyActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private CustomerInfoProxyActivity target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View view2131231172;

  private View view2131231195;

  private View view2131231188;

  private View view2131231184;

  private View view2131231173;

  @UiThread
  public CustomerInfoProxyActivity_ViewBinding(CustomerInfoProxyActivity target) {
    // Binds against the window's decor view, so it has to run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoProxyActivity_ViewBinding(final CustomerInfoProxyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type; the string names
    // the field in that error message.
    target.mStvNews = Utils.findRequiredViewAsType(source, R.id.stv_news, "field 'mStvNews'", ImageView.class);
    target.mStvSetting = Utils.findRequiredViewAsType(source, R.id.stv_setting, "field 'mStvSetting'", ImageView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", GradualTextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserStore = Utils.findRequiredViewAsType(source, R.id.tv_user_store, "field 'mTvUserStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'rl_balance'");
    view2131231172 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_balance();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unsubscribe_money, "method 'rl_unsubscribe_money'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_unsubscribe_money();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_put_forward, "method 'rl_put_forward'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_put_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'rl_order'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_order();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_band_card, "method 'rl_band_card'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_band_card();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoProxyActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvNews = null;
    target.mStvSetting = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserStore = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // activity after unbind.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
  }
}
