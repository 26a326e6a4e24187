/*
 * Binds the four views used by MeasureRoomUploadPhotoActivity from the window's decor view, or
 * from a given root view, and clears them again on unbind. Each lookup is required and typed, so a
 * missing or mistyped view fails during binding rather than on first use.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;

public class MeasureRoomUploadPhotoActivity_ViewBinding implements Unbinder {
  private MeasureRoomUploadPhotoActivity target;

  @UiThread
  public MeasureRoomUploadPhotoActivity_ViewBinding(MeasureRoomUploadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureRoomUploadPhotoActivity_ViewBinding(MeasureRoomUploadPhotoActivity target,
      View source) {
    this.target = target;

    target.mEditMemo = Utils.findRequiredViewAsType(source, R.id.edit_memo, "field 'mEditMemo'", EditText.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    target.mFBLTakePhoto = Utils.findRequiredViewAsType(source, R.id.fbl_take_photo, "field 'mFBLTakePhoto'", FlexboxLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureRoomUploadPhotoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields, so the
    // binding can release its views only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditMemo = null;
    target.mIvTakePhoto = null;
    target.mFBLTakePhoto = null;
    target.mBtnSubmit = null;
  }
}
