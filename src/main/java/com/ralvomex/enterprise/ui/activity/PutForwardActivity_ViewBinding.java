/*
 * Connects layout views to PutForwardActivity's fields and wires the add-card view's click to
 * tv_add_bank_card. The constructor looks up each id under the source view, casts it and assigns
 * it; unbind reverses this by nulling every field and removing the listener. It must be built
 * after the layout is set and unbound at most once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the bindings as cleared.
   */
  private PutForwardActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View tvAddBankCardView;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, so a layout without one of these
    // views fails here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.gtvReferenceAmount = Utils.findRequiredViewAsType(source, R.id.gtv_reference_amount, "field 'gtvReferenceAmount'", TextView.class);
    target.gtvStatisticalAmount = Utils.findRequiredViewAsType(source, R.id.gtv_statistical_amount, "field 'gtvStatisticalAmount'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'tvCardholder'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.EtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'EtMoney'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvMaximum = Utils.findRequiredViewAsType(source, R.id.tv_maximum, "field 'tvMaximum'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.btTure = Utils.findRequiredViewAsType(source, R.id.bt_ture, "field 'btTure'", Button.class);
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    target.ll_put_forward = Utils.findRequiredViewAsType(source, R.id.ll_put_forward, "field 'll_put_forward'", LinearLayout.class);
    // Looked up without a cast first, so the same view can get both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tv_add_bank_card' and method 'tv_add_bank_card'");
    target.tv_add_bank_card = Utils.castView(view, R.id.tv_add_bank_card, "field 'tv_add_bank_card'", TextView.class);
    tvAddBankCardView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_bank_card();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.gtvReferenceAmount = null;
    target.gtvStatisticalAmount = null;
    target.tvBank = null;
    target.tvCardNumber = null;
    target.tvCardholder = null;
    target.tvPhoneNumber = null;
    target.EtMoney = null;
    target.ivDelete = null;
    target.tvMaximum = null;
    target.tvAll = null;
    target.btTure = null;
    target.tvDetailed = null;
    target.ll_put_forward = null;
    target.tv_add_bank_card = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    tvAddBankCardView.setOnClickListener(null);
    tvAddBankCardView = null;
  }
}
