/*
 * Screen for entering a new phone number plus a verification code, reached from the step that
 * verifies the current number. initView wires the inputs so that the code button enables once a
 * number is typed, and the bind button enables only when both fields hold text. The presenter
 * drives the view back through setCodeCountdown and updatePhoneSuccess. The second of these saves
 * the number into the locally stored user and returns to the settings screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.BindNewMobileContract;
import com.ralvomex.enterprise.presenter.BindNewMobilePresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

@Route(path = "/Main/BindNewMobileActivity")
public class BindNewMobileActivity extends BaseActivity<BindNewMobilePresenter> implements BindNewMobileContract.BindNewMobileView {

    @BindView(R.id.edit_user_phone)
    EditText mEditUserPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.btn_validation_code)
    Button mBtnValidationCode;
    @BindView(R.id.btn_bind_phone)
    Button mBtnBindPhone;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_mobile;
    }

    @Override
    protected BindNewMobilePresenter loadPresenter() {
        return new BindNewMobilePresenter();
    }

    @Override
    protected void initView() {
        // combineLatest emits only after both text streams have emitted. textChanges emits the
        // current text on subscribe, so both buttons get their initial state as soon as initView
        // runs. The function also toggles the code button as a side effect, because that button
        // depends only on the phone field.
        Observable.combineLatest(RxTextView.textChanges(mEditUserPhone), RxTextView.textChanges(mEditVerificationCode), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence phone, CharSequence verificationCode) throws Exception {
                mBtnValidationCode.setEnabled(phone.length() > 0);
                // Example: phone "1" with an empty code gives false, so the bind button stays
                // disabled while the code button is already enabled.
                boolean canSubmit = phone.length() > 0 && verificationCode.length() > 0;
                return canSubmit;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnBindPhone.setEnabled(aBoolean);
            }
        });
        ViewHelper.throttleClick(mBtnValidationCode, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The code is requested for the phone number typed above, with purpose code 4.
                mPresenter.validationCode(mEditUserPhone.getText().toString().trim(), 4);
            }
        });
        ViewHelper.throttleClick(mBtnBindPhone, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Both fields are trimmed before sending, and the same purpose value 4 is passed
                // as in the code request above.
                mPresenter.updatePhone(mEditUserPhone.getText().toString().trim(), mEditVerificationCode.getText().toString().trim(), 4);
            }
        });


    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {
        super.requestData();
        showContentView();
    }


    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "绑定手机号");
    }

    @Override
    public void setCodeCountdown() {
        CommonUtils.setCodeCountdown(mBtnValidationCode, 60);
    }

    @Override
    public void updatePhoneSuccess(String userPhone) {
        // Reads the stored user, replaces only its phone, and writes it back, so later reads of
        // UserLocalData see the new number.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        user.setUserTel(userPhone);
        UserLocalData.putUser(ProApplication.getApplication(), user);
        CircleDialogUtils.MessageDialog(this, "绑定成功！", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a settings screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
                // activities above it, so this screen and the earlier binding steps close instead
                // of staying on the back stack.
                ARouter.getInstance().build("/Main/SettingActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(BindNewMobileActivity.this);
            }
        });
    }

}
