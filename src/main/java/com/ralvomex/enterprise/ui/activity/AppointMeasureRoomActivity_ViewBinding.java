/*
 * Binds the appointment screen's views to the activity's fields by id, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind may run only once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class AppointMeasureRoomActivity_ViewBinding implements Unbinder {
  private AppointMeasureRoomActivity target;

  @UiThread
  public AppointMeasureRoomActivity_ViewBinding(AppointMeasureRoomActivity target) {
    // Delegates to the two-argument form with the whole window hierarchy as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointMeasureRoomActivity_ViewBinding(AppointMeasureRoomActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and the fields must stay in step.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mRLMeasureRoomTime = Utils.findRequiredViewAsType(source, R.id.rl_measure_room_time, "field 'mRLMeasureRoomTime'", RelativeLayout.class);
    target.mTvMeasureRoomTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_room_time, "field 'mTvMeasureRoomTime'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", GradualTextView.class);
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMeasureRoomActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks this binding as spent. The fields below are then nulled so the
    // activity no longer holds its views.
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserAddress = null;
    target.mRLMeasureRoomTime = null;
    target.mTvMeasureRoomTime = null;
    target.mBtnSave = null;
    target.mBtnAdd = null;
    target.mBtnCheck = null;
  }
}
