/*
 * Wires the views of an OrderDetailActivity layout into that activity's fields and routes button
 * clicks to its handler methods, using Butter Knife's Unbinder contract. The constructor looks up
 * each view by id under a root view and stores it on the target. For the nine clickable views it
 * also keeps the view in a private field and attaches a debouncing listener that calls the
 * matching target method. unbind is meant to be called once, after construction: it nulls every
 * field the constructor set on the target and detaches all nine listeners.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.KeyValueView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the target's own
   * fields are cleared separately.
   */
  private View cancelOrderView;

  private View validView;

  private View invalidView;

  private View dispatchView;

  private View discardedView;

  private View deleteView;

  private View jiaTouView;

  private View submitView;

  private View nextTimeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window hierarchy by the time this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing under source. findRequiredViewAsType also throws if the view is not of the given
    // class, so dropping or retyping one of these views in the layout fails here at bind time.
    target.mItemOrderNo = Utils.findRequiredViewAsType(source, R.id.item_order_no, "field 'mItemOrderNo'", KeyValueView.class);
    target.mItemGender = Utils.findRequiredViewAsType(source, R.id.item_gender, "field 'mItemGender'", KeyValueView.class);
    target.mItemWechat = Utils.findRequiredViewAsType(source, R.id.item_wechat, "field 'mItemWechat'", KeyValueView.class);
    target.mItemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'mItemOrderName'", KeyValueView.class);
    target.mItemOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_phone, "field 'mItemOrderPhone'", KeyValueView.class);
    target.mItemOrderAddress = Utils.findRequiredViewAsType(source, R.id.item_order_address, "field 'mItemOrderAddress'", KeyValueView.class);
    target.mItemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'mItemOrderTime'", KeyValueView.class);
    // Unlike the KeyValueView items around it, this one is bound as a plain TextView; clicks on
    // the next-time row come from rl_order_next_time, bound at the end.
    target.mItemOrderNextTime = Utils.findRequiredViewAsType(source, R.id.item_order_next_time, "field 'mItemOrderNextTime'", TextView.class);
    target.mItemOrderEnterActivity = Utils.findRequiredViewAsType(source, R.id.item_order_enter_activity, "field 'mItemOrderEnterActivity'", KeyValueView.class);
    target.mItemOrderAmount = Utils.findRequiredViewAsType(source, R.id.item_order_amount, "field 'mItemOrderAmount'", KeyValueView.class);
    target.mItemOrderRemark = Utils.findRequiredViewAsType(source, R.id.item_order_remark, "field 'mItemOrderRemark'", KeyValueView.class);
    target.mItemOrderState = Utils.findRequiredViewAsType(source, R.id.item_order_state, "field 'mItemOrderState'", KeyValueView.class);
    target.mItemOrderType = Utils.findRequiredViewAsType(source, R.id.item_order_type, "field 'mItemOrderType'", KeyValueView.class);
    target.mItemCustomerMemo = Utils.findRequiredViewAsType(source, R.id.item_customer_memo, "field 'mItemCustomerMemo'", KeyValueView.class);
    target.mItemVillagenName = Utils.findRequiredViewAsType(source, R.id.item_village_name, "field 'mItemVillagenName'", KeyValueView.class);
    target.mItemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'mItemArea'", KeyValueView.class);
    target.itemMeasureTime = Utils.findRequiredViewAsType(source, R.id.item_measure_time, "field 'itemMeasureTime'", KeyValueView.class);
    target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'itemStartTime'", KeyValueView.class);
    target.itemDistributeTime = Utils.findRequiredViewAsType(source, R.id.item_distribute_time, "field 'itemDistributeTime'", KeyValueView.class);
    target.mLlOrderTrackView = Utils.findRequiredViewAsType(source, R.id.ll_order_track_view, "field 'mLlOrderTrackView'", LinearLayout.class);
    target.mLlOrderTrack = Utils.findRequiredViewAsType(source, R.id.ll_order_track, "field 'mLlOrderTrack'", LinearLayout.class);
    target.mEtOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'mEtOrderRemark'", EditText.class);
    // For each button the view is fetched once, cast into the target field, kept in a private
    // field for unbind and given a listener. The description names both the field and the handler,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_concel_order, "field 'cancelOrderTv' and method 'btn_concel_order'");
    target.cancelOrderTv = Utils.castView(view, R.id.btn_concel_order, "field 'cancelOrderTv'", TextView.class);
    cancelOrderView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on an order action
    // normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler runs on the captured constructor parameter, not this.target, so clicks keep
        // reaching the activity until unbind detaches the listener.
        target.btn_concel_order();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valid, "field 'validTv' and method 'btn_valid'");
    target.validTv = Utils.castView(view, R.id.btn_valid, "field 'validTv'", TextView.class);
    validView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_valid();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invalid, "field 'invalidTv' and method 'btn_invalid'");
    target.invalidTv = Utils.castView(view, R.id.btn_invalid, "field 'invalidTv'", TextView.class);
    invalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_invalid();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dispatch, "field 'dispatchTv' and method 'btn_dispatch'");
    target.dispatchTv = Utils.castView(view, R.id.btn_dispatch, "field 'dispatchTv'", TextView.class);
    dispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_dispatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discarded, "field 'discardedTv' and method 'btn_discarded'");
    target.discardedTv = Utils.castView(view, R.id.btn_discarded, "field 'discardedTv'", TextView.class);
    discardedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_discarded();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'deleteTv' and method 'btn_delete'");
    target.deleteTv = Utils.castView(view, R.id.btn_delete, "field 'deleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiatou, "field 'btnJiaTou' and method 'btnJiaTou'");
    target.btnJiaTou = Utils.castView(view, R.id.btn_jiatou, "field 'btnJiaTou'", TextView.class);
    jiaTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnJiaTou();
      }
    });
    // btn_confirm maps to field btnSubmit and handler commit; the other buttons' handler names
    // match their ids.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnSubmit' and method 'commit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_confirm, "field 'btnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // lyOrderRecord is found without a type check, so any View satisfies it, while the container
    // inside it must be a LinearLayout.
    target.lyOrderRecord = Utils.findRequiredView(source, R.id.ll_order_record_view, "field 'lyOrderRecord'");
    target.lyOrderRecordContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_record, "field 'lyOrderRecordContainer'", LinearLayout.class);
    target.mBtnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", TextView.class);
    // This row has only a click binding and no target field, so nextTimeView is the only reference
    // to it here.
    view = Utils.findRequiredView(source, R.id.rl_order_next_time, "method 'rl_order_next_time'");
    nextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_order_next_time();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is read into a local and cleared before any other work, so a second call fails
    // fast with IllegalStateException instead of touching the fields again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these view fields gets null.
    target.mItemOrderNo = null;
    target.mItemGender = null;
    target.mItemWechat = null;
    target.mItemOrderName = null;
    target.mItemOrderPhone = null;
    target.mItemOrderAddress = null;
    target.mItemOrderTime = null;
    target.mItemOrderNextTime = null;
    target.mItemOrderEnterActivity = null;
    target.mItemOrderAmount = null;
    target.mItemOrderRemark = null;
    target.mItemOrderState = null;
    target.mItemOrderType = null;
    target.mItemCustomerMemo = null;
    target.mItemVillagenName = null;
    target.mItemArea = null;
    target.itemMeasureTime = null;
    target.itemStartTime = null;
    target.itemDistributeTime = null;
    target.mLlOrderTrackView = null;
    target.mLlOrderTrack = null;
    target.mEtOrderRemark = null;
    target.cancelOrderTv = null;
    target.validTv = null;
    target.invalidTv = null;
    target.dispatchTv = null;
    target.discardedTv = null;
    target.deleteTv = null;
    target.btnJiaTou = null;
    target.btnSubmit = null;
    target.lyOrderRecord = null;
    target.lyOrderRecordContainer = null;
    target.mBtnCall = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener; the private reference is then dropped.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    validView.setOnClickListener(null);
    validView = null;
    invalidView.setOnClickListener(null);
    invalidView = null;
    dispatchView.setOnClickListener(null);
    dispatchView = null;
    discardedView.setOnClickListener(null);
    discardedView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    jiaTouView.setOnClickListener(null);
    jiaTouView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    nextTimeView.setOnClickListener(null);
    nextTimeView = null;
  }
}
