/*
 * Fills the nine view fields of AddBankCardActivity by looking up their IDs under a root view, and
 * unbind clears them again. The one-argument constructor uses the window's decor view as the root,
 * so it only finds views once the layout has been set. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails when an ID is missing or the view has another type, and
 * names the field in its message.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Passing the decor view searches the whole window, which includes the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // The field name string is used only in the error message when the view is missing or has the
    // wrong type.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mEditUserName'", EditText.class);
    target.mEditUserId = Utils.findRequiredViewAsType(source, R.id.edit_user_id, "field 'mEditUserId'", EditText.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    target.mEditCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'mEditCardNo'", EditText.class);
    target.mEditCardBindPhone = Utils.findRequiredViewAsType(source, R.id.edit_card_bind_phone, "field 'mEditCardBindPhone'", EditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mRLSelectCardType = Utils.findRequiredViewAsType(source, R.id.rl_select_card_type, "field 'mRLSelectCardType'", RelativeLayout.class);
    target.mRvSelectCard = Utils.findRequiredViewAsType(source, R.id.rv_select_card, "field 'mRvSelectCard'", RecyclerView.class);
    target.mNlAddBack = Utils.findRequiredViewAsType(source, R.id.nl_add_bank, "field 'mNlAddBack'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure partway through still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding ends.
    target.mEditUserName = null;
    target.mEditUserId = null;
    target.mTvCardType = null;
    target.mEditCardNo = null;
    target.mEditCardBindPhone = null;
    target.mBtnNext = null;
    target.mRLSelectCardType = null;
    target.mRvSelectCard = null;
    target.mNlAddBack = null;
  }
}
