/*
 * Connects CustomerInformationDesignerActivity's seven view fields to the views in a given root,
 * and clears them again on unbind. The constructor must run before the activity touches those
 * fields. unbind may be called only once per binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class CustomerInformationDesignerActivity_ViewBinding implements Unbinder {
  private CustomerInformationDesignerActivity target;

  @UiThread
  public CustomerInformationDesignerActivity_ViewBinding(
      CustomerInformationDesignerActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInformationDesignerActivity_ViewBinding(CustomerInformationDesignerActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type; the quoted field
    // name identifies which field failed.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", GradualTextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStvRecipientAmount = Utils.findRequiredViewAsType(source, R.id.stv_recipient_amount, "field 'mStvRecipientAmount'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInformationDesignerActivity target = this.target;
    // A second unbind fails with IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.mIvBack = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserAddress = null;
    target.mRecyclerView = null;
    target.mStvRecipientAmount = null;
  }
}
