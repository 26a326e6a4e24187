/*
 * Binds the two text inputs and two buttons of BindNewMobileActivity's layout to the activity's
 * fields, and clears them on unbind. The lookups run once in the constructor. A second unbind
 * throws, because the target reference is nulled first.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class BindNewMobileActivity_ViewBinding implements Unbinder {
  private BindNewMobileActivity target;

  @UiThread
  public BindNewMobileActivity_ViewBinding(BindNewMobileActivity target) {
    // Delegates with the window decor view as the search root for the four lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewMobileActivity_ViewBinding(BindNewMobileActivity target, View source) {
    this.target = target;

    target.mEditUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'mEditUserPhone'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    target.mBtnValidationCode = Utils.findRequiredViewAsType(source, R.id.btn_validation_code, "field 'mBtnValidationCode'", Button.class);
    target.mBtnBindPhone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'mBtnBindPhone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewMobileActivity target = this.target;
    // Nulling target before clearing the fields is what makes any later unbind call hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUserPhone = null;
    target.mEditVerificationCode = null;
    target.mBtnValidationCode = null;
    target.mBtnBindPhone = null;
  }
}
