/*
 * Binds BindPhoneSecondActivity's masked phone label, code input, code-request button and validate
 * button to its fields, and clears them again in unbind. Each lookup is by resource id under a
 * root view, and each view is cast to its field's widget type.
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

public class BindPhoneSecondActivity_ViewBinding implements Unbinder {
  private BindPhoneSecondActivity target;

  @UiThread
  public BindPhoneSecondActivity_ViewBinding(BindPhoneSecondActivity target) {
    // Uses the window decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneSecondActivity_ViewBinding(BindPhoneSecondActivity target, View source) {
    this.target = target;

    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    target.mBtnValidationCode = Utils.findRequiredViewAsType(source, R.id.btn_validation_code, "field 'mBtnValidationCode'", Button.class);
    target.mBtnValidation = Utils.findRequiredViewAsType(source, R.id.btn_validation, "field 'mBtnValidation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneSecondActivity target = this.target;
    // This check makes unbind single-use, because target is set to null right after it and before
    // the four fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserPhone = null;
    target.mEditVerificationCode = null;
    target.mBtnValidationCode = null;
    target.mBtnValidation = null;
  }
}
