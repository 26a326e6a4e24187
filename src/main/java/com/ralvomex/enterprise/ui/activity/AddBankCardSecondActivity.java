/*
 * Handles the second step of adding a bank card: entering the verification code. initView first
 * injects the five card values from the intent, then starts a 60-second countdown on the retry
 * button and shows a tip with the bound phone partly masked. Submit is enabled only while the code
 * field is non-empty. Submit sends the card values plus the trimmed code to the presenter's
 * UserBank, while retry sends them with a null code. The Success callback hands over to
 * ActivityUtils.finishToActivity for BankCardActivity, and setCodeCountdown restarts the
 * countdown.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ActivityUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.contract.AddBankCardSecondContract;
import com.ralvomex.enterprise.presenter.AddBankCardSecondPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

@Route(path = "/Main/AddBankCardSecondActivity")
public class AddBankCardSecondActivity extends BaseActivity<AddBankCardSecondPresenter> implements AddBankCardSecondContract.AddBankCardSecondView {
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.btn_retry_code)
    Button mBtnRetryCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Autowired(name = "BankNameID")
    String mBankNameID;
    @Autowired(name = "CardNo")
    String mCardNo;
    @Autowired(name = "CardBindPhone")
    String mBindPhone;
    @Autowired(name = "UserName")
    String mUserName;
    @Autowired(name = "UserId")
    String mUserId;

    @Override
    protected AddBankCardSecondPresenter loadPresenter() {
        return new AddBankCardSecondPresenter();
    }

    /**
     * Nothing is loaded here beyond what the base class does, so the content view is shown at
     * once.
     */
    @Override
    protected void requestData() {
        super.requestData();
        showContentView();
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "添加银行卡");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // This must run before the fields are read below; it fills the @Autowired fields from the
        // intent.
        ARouter.getInstance().inject(this);

        // The countdown starts as soon as the screen opens, with 60 as its length.
        CommonUtils.setCodeCountdown(mBtnRetryCode, 60);

        String phone = mBindPhone;
        // A number with at least 11 characters keeps its first three and the characters at indexes
        // 7 to 10, with the middle four replaced. For example, abcdefghijk becomes abc****hijk.
        // Anything after index 10 is dropped, and shorter numbers are shown unmasked.
        if (phone.length() >= 11) {
            phone = mBindPhone.substring(0, 3) + "****" + mBindPhone.substring(7, 11);
        }

        mTvTip.setText("请输入银行卡绑定手机号" + phone + "收到的验证码");

        RxTextView.textChanges(mEditVerificationCode)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        // textChanges emits the current text on subscribe, so Submit starts
                        // disabled while the field is empty.
                        return charSequence.length() > 0;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mBtnSubmit.setEnabled(aBoolean);
                    }
                });

        ViewHelper.throttleClick(mBtnSubmit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Only the code is trimmed; the other five values are passed exactly as they came
                // in the intent.
                mPresenter.UserBank(
                        mBankNameID,
                        mCardNo,
                        mBindPhone,
                        mUserName,
                        mUserId,
                        mEditVerificationCode.getText().toString().trim()
                );
            }
        });

        ViewHelper.throttleClick(mBtnRetryCode, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Retry makes the same call as the first screen's Next, with a null code.
                mPresenter.UserBank(
                        mBankNameID,
                        mCardNo,
                        mBindPhone,
                        mUserName,
                        mUserId,
                        null
                );
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card_second;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    /*--回调--*/

    @Override
    public void Success() {
        // Presenter callback after a successful submit.
        ActivityUtils.finishToActivity(BankCardActivity.class, false);
    }

    @Override
    public void setCodeCountdown() {
        // Restarts the same 60-length countdown that initView starts.
        CommonUtils.setCodeCountdown(mBtnRetryCode, 60);
    }
}
