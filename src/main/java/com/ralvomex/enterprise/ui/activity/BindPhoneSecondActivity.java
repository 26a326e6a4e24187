/*
 * Middle step of the phone change, which confirms the number currently stored locally before
 * moving on. Both the code request and the check use the stored number, never typed input; only
 * the code is entered on this screen. The presenter drives the view through setCodeCountdown and
 * toBindNewMobileActivity. The second of these opens the screen for entering the new number.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.BindPhoneSecondContract;
import com.ralvomex.enterprise.presenter.BindPhoneSecondPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

@Route(path = "/Main/BindPhoneSecondActivity")
public class BindPhoneSecondActivity extends BaseActivity<BindPhoneSecondPresenter> implements BindPhoneSecondContract.BindPhoneSecondView {

    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.btn_validation_code)
    Button mBtnValidationCode;
    @BindView(R.id.btn_validation)
    Button mBtnValidation;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_second;
    }

    @Override
    protected BindPhoneSecondPresenter loadPresenter() {
        return new BindPhoneSecondPresenter();
    }

    @Override
    protected void initView() {
        // Only the code field gates the validate button, since the phone comes from storage. The
        // initial emission of textChanges disables the button while the field is empty.
        RxTextView.textChanges(mEditVerificationCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                mBtnValidation.setEnabled(charSequence.length() > 0);
            }
        });
        ViewHelper.throttleClick(mBtnValidationCode, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                //获取个人信息
                UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
                // The stored user is read on each click rather than cached, and purpose 3 is
                // passed here as an int.
                mPresenter.validationCode(user.getUserTel(), 3);
            }
        });
        ViewHelper.throttleClick(mBtnValidation, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                //获取个人信息
                UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
                // The same purpose is sent as the string "3" to PhoneValidate, together with the
                // stored number and the trimmed code.
                mPresenter.PhoneValidate(user.getUserTel(), mEditVerificationCode.getText().toString().trim(), "3");
            }
        });

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {
        super.requestData();
        // Same eleven-digit masking as the first binding screen: 12345678901 is shown as
        // 123****8901.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        // 中间四位替换成星号
        ViewHelper.setTextView(mTvUserPhone, user.getUserTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        showContentView();
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "验证手机号");
    }

    @Override
    public void setCodeCountdown() {
        // Hands the code button to CommonUtils with the value 60, the same call used on the
        // new-number screen.
        CommonUtils.setCodeCountdown(mBtnValidationCode, 60);
    }

    @Override
    public void toBindNewMobileActivity() {
        // Called without a context, unlike the other routes in these screens, which pass the
        // activity.
        ARouter.getInstance().build("/Main/BindNewMobileActivity").navigation();
    }
}
