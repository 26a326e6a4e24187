/*
 * Looks up the name field, phone field, option list and confirm button of
 * AddAgentManagementActivity, stores them in its bound fields, and clears them on unbind. Each
 * lookup requires a view with that ID and type, and names the field in the failure message.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class AddAgentManagementActivity_ViewBinding implements Unbinder {
  private AddAgentManagementActivity target;

  @UiThread
  public AddAgentManagementActivity_ViewBinding(AddAgentManagementActivity target) {
    // Searching from the decor view covers the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgentManagementActivity_ViewBinding(AddAgentManagementActivity target, View source) {
    this.target = target;

    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
    target.mEditUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'mEditUserPhone'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAgentManagementActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than write to the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUserName = null;
    target.mEditUserPhone = null;
    target.mRecyclerView = null;
    target.mBtnConfirm = null;
  }
}
