/*
 * Fills the four view fields of AddBankCardSecondActivity by looking up their IDs under a root
 * view, and unbind clears them again. The one-argument constructor searches the window's decor
 * view, so it needs the layout to be set first. A missing ID or a view of the wrong type fails the
 * lookup, and the error names the field.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class AddBankCardSecondActivity_ViewBinding implements Unbinder {
  private AddBankCardSecondActivity target;

  @UiThread
  public AddBankCardSecondActivity_ViewBinding(AddBankCardSecondActivity target) {
    // The decor view covers the whole window, including the content layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardSecondActivity_ViewBinding(AddBankCardSecondActivity target, View source) {
    this.target = target;

    // The field name string appears only in the error raised when the view is missing or has
    // another type.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    target.mBtnRetryCode = Utils.findRequiredViewAsType(source, R.id.btn_retry_code, "field 'mBtnRetryCode'", Button.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardSecondActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mEditVerificationCode = null;
    target.mBtnRetryCode = null;
    target.mBtnSubmit = null;
  }
}
