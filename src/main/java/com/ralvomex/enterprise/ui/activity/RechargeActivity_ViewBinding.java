/*
 * Connects RechargeActivity to its layout by looking up six views into its fields and sending
 * clicks on four other views to its handler methods. The constructor must run after the layout is
 * set, because every lookup is required. unbind undoes all of this, clearing the fields and
 * removing the listeners, and may be called only once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.NumberPicker;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131231190;

  private View view2131231172;

  private View view2131231174;

  private View view2131230788;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has a different type,
    // and the quoted field name appears in the error.
    target.et_meal = Utils.findRequiredViewAsType(source, R.id.et_meal, "field 'et_meal'", EditText.class);
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.np_number, "field 'mNumberPicker'", NumberPicker.class);
    target.mNeedPayTv = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mNeedPayTv'", TextView.class);
    target.tv_balance_hint = Utils.findRequiredViewAsType(source, R.id.tv_balance_hint, "field 'tv_balance_hint'", TextView.class);
    target.mBalanceIv = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'mBalanceIv'", ImageView.class);
    target.mBankIv = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mBankIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_meal, "method 'rl_select_meal'");
    view2131231190 = view;
    // A debouncing listener ignores taps that arrive in quick succession, so a rapid double tap
    // does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_select_meal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'rl_balance'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_balance();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'rl_bank'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_bank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm'");
    view2131230788 = view;
    // This debouncing matters most here, because each accepted tap on confirm can send a payment
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Clearing the target below makes a second unbind fail here instead of dereferencing views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so that it stops holding references to its views.
    target.et_meal = null;
    target.mNumberPicker = null;
    target.mNeedPayTv = null;
    target.tv_balance_hint = null;
    target.mBalanceIv = null;
    target.mBankIv = null;

    // Removing each listener breaks the link from the view back to this binding and its activity.
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
