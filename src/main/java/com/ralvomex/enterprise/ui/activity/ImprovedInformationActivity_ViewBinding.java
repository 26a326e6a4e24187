/*
 * ButterKnife binding for ImprovedInformationActivity: the constructor assigns its eight EditText
 * fields from a view tree, and unbind clears them. initView relies on these fields being set
 * first; mBtnSave is looked up in initView, so it is not touched here.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class ImprovedInformationActivity_ViewBinding implements Unbinder {
  private ImprovedInformationActivity target;

  @UiThread
  public ImprovedInformationActivity_ViewBinding(ImprovedInformationActivity target) {
    // Uses the activity's window decor view as the tree to search, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImprovedInformationActivity_ViewBinding(ImprovedInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, and the quoted text
    // names the field in that error.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
    target.mEditUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'mEditUserPhone'", EditText.class);
    target.mEditUserMail = Utils.findRequiredViewAsType(source, R.id.edit_user_mail, "field 'mEditUserMail'", EditText.class);
    target.mEditUserCardID = Utils.findRequiredViewAsType(source, R.id.edit_user_cardID, "field 'mEditUserCardID'", EditText.class);
    target.mEditUserSchool = Utils.findRequiredViewAsType(source, R.id.edit_user_school, "field 'mEditUserSchool'", EditText.class);
    target.mEditUserHobby = Utils.findRequiredViewAsType(source, R.id.edit_user_hobby, "field 'mEditUserHobby'", EditText.class);
    target.mEditUserStyle = Utils.findRequiredViewAsType(source, R.id.edit_user_style, "field 'mEditUserStyle'", EditText.class);
    target.mEditUserDesignIdea = Utils.findRequiredViewAsType(source, R.id.edit_user_design_idea, "field 'mEditUserDesignIdea'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImprovedInformationActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later unbind hits the check above.
    this.target = null;

    target.mEditUserName = null;
    target.mEditUserPhone = null;
    target.mEditUserMail = null;
    target.mEditUserCardID = null;
    target.mEditUserSchool = null;
    target.mEditUserHobby = null;
    target.mEditUserStyle = null;
    target.mEditUserDesignIdea = null;
  }
}
