/*
 * Holds the ButterKnife view bindings for LoginActivity. The two-argument constructor looks up
 * each of the five annotated views by id in the source view and assigns it to the matching field.
 * The one-argument constructor uses the window's decor view as the source, and unbind clears every
 * field.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.EditClearText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another class; the quoted field name
    // is only used in that error message.
    target.mSelectUserTv = Utils.findRequiredViewAsType(source, R.id.tv_login_select_user, "field 'mSelectUserTv'", TextView.class);
    target.mEditLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditLoginPhone'", EditClearText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditClearText.class);
    target.mBtnValidationCode = Utils.findRequiredViewAsType(source, R.id.btn_validation_code, "field 'mBtnValidationCode'", Button.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectUserTv = null;
    target.mEditLoginPhone = null;
    target.mEditVerificationCode = null;
    target.mBtnValidationCode = null;
    target.mBtnLogin = null;
  }
}
