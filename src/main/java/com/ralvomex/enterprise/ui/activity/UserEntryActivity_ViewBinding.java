/*
 * Binds UserEntryActivity's view fields: the constructor looks up each view by id under a root
 * view and stores it in the matching field, and unbind clears those fields again. unbind can run
 * only once per binding object.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class UserEntryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; set to null by unbind.
     */
    private UserEntryActivity target;

    @UiThread
    public UserEntryActivity_ViewBinding(UserEntryActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEntryActivity_ViewBinding(UserEntryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted field name appears in that error.
        target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
        target.mTvUserFavourable = Utils.findRequiredViewAsType(source, R.id.tv_user_favourable, "field 'mTvUserFavourable'", TextView.class);
        target.mLlUserFavourable = Utils.findRequiredViewAsType(source, R.id.ll_user_favourable, "field 'mLlUserFavourable'", LinearLayout.class);
        target.mEditUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'mEditUserPhone'", EditText.class);
        target.mEditUserValidation = Utils.findRequiredViewAsType(source, R.id.edit_user_validation, "field 'mEditUserValidation'", EditText.class);
        target.mBtnValidationCode = Utils.findRequiredViewAsType(source, R.id.btn_validation_code, "field 'mBtnValidationCode'", Button.class);
        target.mLLUserValidation = Utils.findRequiredViewAsType(source, R.id.ll_user_validation, "field 'mLLUserValidation'", LinearLayout.class);
        target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
        target.mRLUserAddress = Utils.findRequiredViewAsType(source, R.id.rl_user_address, "field 'mRLUserAddress'", RelativeLayout.class);
        target.mEditUserRemark = Utils.findRequiredViewAsType(source, R.id.edit_user_remark, "field 'mEditUserRemark'", EditText.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
        target.rlDetailedAddress = Utils.findRequiredViewAsType(source, R.id.rl_detailed_address, "field 'rlDetailedAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserEntryActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later call takes the throw path
        // above.
        this.target = null;

        // Nulls every bound field so the activity holds no views after unbinding.
        target.mEditUserName = null;
        target.mTvUserFavourable = null;
        target.mLlUserFavourable = null;
        target.mEditUserPhone = null;
        target.mEditUserValidation = null;
        target.mBtnValidationCode = null;
        target.mLLUserValidation = null;
        target.mTvUserAddress = null;
        target.mRLUserAddress = null;
        target.mEditUserRemark = null;
        target.mBtnConfirm = null;
        target.etUserAddress = null;
        target.rlDetailedAddress = null;
    }
}
