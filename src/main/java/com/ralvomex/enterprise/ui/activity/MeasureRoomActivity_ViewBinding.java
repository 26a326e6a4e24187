/*
 * Looks up ten MeasureRoomActivity form views by resource id, assigns them to the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view, while the other searches any root it is given. mToolbar, mData and isModify are not
 * touched here; the activity sets them itself in getHeadView.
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
import com.ralvomex.enterprise.widget.GradualTextView;

public class MeasureRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets this to null, and a null value means the bindings are
   * cleared.
   */
  private MeasureRoomActivity target;

  @UiThread
  public MeasureRoomActivity_ViewBinding(MeasureRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureRoomActivity_ViewBinding(MeasureRoomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class does not match, naming the field
    // in the message. mBtnUploadPhoto must be a GradualTextView, and mBtnSave must be a Button.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
    target.mEditUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'mEditUserPhone'", EditText.class);
    target.mTvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'mTvUserCity'", TextView.class);
    target.mEditUserAddress = Utils.findRequiredViewAsType(source, R.id.edit_user_address, "field 'mEditUserAddress'", EditText.class);
    target.mEditRoomArea = Utils.findRequiredViewAsType(source, R.id.edit_room_area, "field 'mEditRoomArea'", EditText.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mBtnUploadPhoto = Utils.findRequiredViewAsType(source, R.id.btn_upload_photo, "field 'mBtnUploadPhoto'", GradualTextView.class);
    target.mEditMemo = Utils.findRequiredViewAsType(source, R.id.edit_memo, "field 'mEditMemo'", EditText.class);
    target.mEditPoint = Utils.findRequiredViewAsType(source, R.id.edit_point, "field 'mEditPoint'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target reference before the view fields, so calling unbind a second time throws
    // instead of repeating the work.
    MeasureRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the ten form views, so any later use of
    // them sees null.
    target.mEditUserName = null;
    target.mEditUserPhone = null;
    target.mTvUserCity = null;
    target.mEditUserAddress = null;
    target.mEditRoomArea = null;
    target.mTvHouseType = null;
    target.mBtnSave = null;
    target.mBtnUploadPhoto = null;
    target.mEditMemo = null;
    target.mEditPoint = null;
  }
}
