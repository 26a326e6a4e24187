/*
 * Shows the withdrawable and frozen amounts and the bound bank card, checks an entered amount, and
 * runs a verification-code countdown before a withdrawal is submitted. requestData asks the
 * presenter for card data, and showData fills the views from the reply. The confirm button
 * validates the input, shows the dialog and calls countTime, and the dialog's Positive callback
 * submits the amount, BankID, the code and the stored serial number. The fields countDownTime,
 * timer, mputForawrdDialog and BankID are shared across these paths, and countDownTime equal to
 * DEFAULT_COUNT_TIME is read as "no countdown underway".
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.UIUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.GetUserBankListBean;
import com.ralvomex.enterprise.bean.PresentBalanceBean;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.bean.WithdrawalsBean;
import com.ralvomex.enterprise.contract.PutForwardContract;
import com.ralvomex.enterprise.event.PutForwardEvent;
import com.ralvomex.enterprise.presenter.PutForwardPresenter;
import com.ralvomex.enterprise.utils.CashInputFilter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.DrawableUtil;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.widget.PutForawrdDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/Main/PutForwardActivity")
public class PutForwardActivity extends BaseActivity<PutForwardPresenter> implements PutForwardContract.PutForwardContractView {
    /**
     * Countdown length of 60,000 ms, also used as the sentinel meaning the countdown is at full
     * length and a new code must be requested.
     */
    public final static long DEFAULT_COUNT_TIME = 60 * 1000L;
    /**
     * Milliseconds left, updated on every tick so a restarted timer resumes where the old one
     * stopped; reset to the default on finish, on a successful withdrawal or when the card's phone
     * number changes.
     */
    private long countDownTime =DEFAULT_COUNT_TIME;
    /**
     * The one active timer; each path that starts or ends a countdown cancels it first so two
     * timers never drive the dialog at once.
     */
    private CountDownTimer timer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gtv_reference_amount)
    TextView gtvReferenceAmount;
    @BindView(R.id.gtv_statistical_amount)
    TextView gtvStatisticalAmount;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_cardholder)
    TextView tvCardholder;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_money)
    EditText EtMoney;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_maximum)
    TextView tvMaximum;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.bt_ture)
    Button btTure;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.ll_put_forward)
    LinearLayout ll_put_forward;
    @BindView(R.id.tv_add_bank_card)
    TextView tv_add_bank_card;
    /**
     * Card id sent with both the code request and the withdrawal; set by showData, or by
     * onActivityResult before the reload.
     */
    private int BankID;
    /**
     * Built lazily on the first valid confirm and then reused; showData sets it to null when the
     * phone number changes, so the next confirm builds one showing the new number.
     */
    private PutForawrdDialog mputForawrdDialog;
    private Context mcontext;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_forward;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected PutForwardPresenter loadPresenter() {
        return new PutForwardPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        showContentView();
        // Passes null rather than an id, while onActivityResult passes the chosen card's id as a
        // string.
        mPresenter.getUserBankData(null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needed for Event to receive PutForwardEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        mcontext = this;
        GradientDrawable mGradientDrawable = DrawableUtil.getDrawable(PutForwardActivity.this, UIUtils.dp2px(5), UIUtils.dp2px(1), R.color.bg_color_3285ff);
        tv_add_bank_card.setBackground(mGradientDrawable);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EtMoney.setText("");
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the displayed withdrawable amount as text; setText still runs the input
                // filters set below.
                EtMoney.setText(gtvReferenceAmount.getText().toString());
            }
        });
        tvDetailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/Main/DetailedActivity").withString("title", "提现明细").navigation(PutForwardActivity.this);
            }
        });
        // TextView filters apply to typed input and to setText calls alike, so the "all" and clear
        // actions go through CashInputFilter too.
        InputFilter[] filters = {new CashInputFilter()};
        EtMoney.setFilters(filters);
        btTure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty, below 1, above the withdrawable amount. With "50.00"
                // shown, input "0.5" fails the second check and "80" fails the third, since 50 <
                // 80.
                String putMConey = EtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(putMConey)) {
                    Toast.makeText(mcontext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    if (Float.valueOf(putMConey) < 1) {//判断提现金额小于1元
                        Toast.makeText(mcontext, "提现金额至少为1元", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both sides are parsed as floats from displayed text, so the limit is
                        // whatever showData last wrote into gtvReferenceAmount.
                        if (Float.valueOf(gtvReferenceAmount.getText().toString())<Float.valueOf(putMConey)){//可提现金额
                            Toast.makeText(mcontext, "提现金额不能大于可提现金额", Toast.LENGTH_SHORT).show();
                        }else {
                            //弹框
                            if (mputForawrdDialog == null) {
                                //初始化
                                mputForawrdDialog = PutForawrdDialog.getInstance("提现验证", tvPhoneNumber.getText().toString());
                                // The listener and the phone number shown in the dialog are set
                                // when the dialog is created. Later clicks reuse the same
                                // instance until the card's phone number changes.
                                mputForawrdDialog.setPutForawrdDialogListener(new PutForawrdDialog.PutForawrdDialogListener() {
                                    @Override
                                    public void Positive(PutForawrdDialog dialog, String code) {
                                        //获取全局serialNo
                                        String serialNo = UserLocalData.getPUT_FORWARD_SERIAL_NO(PutForwardActivity.this);
                                        // Reads the amount at the moment the code is confirmed,
                                        // not when the dialog opened; the serial number comes from
                                        // showgetVerificationData.
                                        mPresenter.getPresentBalanceData(EtMoney.getText().toString(), BankID, code, serialNo);
                                    }

                                    @Override
                                    public void Negative() {

                                    }
                                });
                            }
                            // Every valid confirm reshows the dialog and calls countTime, which
                            // only requests a code if no countdown is underway.
                            mputForawrdDialog.show(getSupportFragmentManager(), "PutForawrdDialog");
                            countTime();

                        }
                    }
                }
            }
        });
    }

    /**
     * Requests a code only when countDownTime is at full length, then replaces any timer with a
     * new one starting from the remaining time. Example: the dialog is closed with 42,000 ms left
     * and confirm is pressed again, so no request is sent and the countdown resumes at 42 s.
     */
    private void countTime() {
        if (countDownTime == DEFAULT_COUNT_TIME){
            mPresenter.getVerificationData(EtMoney.getText().toString(),BankID);
        }
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 10 ms, forwarding each remaining time to the dialog and storing it for a
        // later restart.
        timer =new CountDownTimer(countDownTime, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTime = millisUntilFinished;
                mputForawrdDialog.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Resetting here makes the next countTime send a fresh code request.
                countDownTime = DEFAULT_COUNT_TIME;
                mputForawrdDialog.onFinish();
            }
        };
        timer.start();
    }

    @Override
    protected View getHeadView() {

        ARouter.getInstance().inject(this);
        return null;
    }

    @OnClick(R.id.tv_add_bank_card)
    void tv_add_bank_card() {//跳转到绑卡
        // Opens the card screen for a result; the reply is handled in onActivityResult under the
        // same request code.
        ARouter.getInstance().build("/Main/BankCardActivity").withInt("type", BankCardActivity.ELECT_BANK_CARD_REQUEST_CODE).navigation(PutForwardActivity.this, BankCardActivity.ELECT_BANK_CARD_REQUEST_CODE);

    }

    @Override
    public void showData(PutForwardBean mBean) {
        // The amounts become strings by concatenation, and the confirm check later parses this
        // text back to a float.
        gtvReferenceAmount.setText(mBean.getUserAmount().getAmount() + "");
        gtvStatisticalAmount.setText(mBean.getUserAmount().getFrozenAmount() + "");
        // The withdrawal panel is hidden when there is no card info or its id is -1.
        if (mBean.getBankInfo() == null) {
            ll_put_forward.setVisibility(View.GONE);
        } else {
            if (mBean.getBankInfo().getBankID() == -1) {
                ll_put_forward.setVisibility(View.GONE);
            } else {
                ll_put_forward.setVisibility(View.VISIBLE);
                // A changed phone number drops the countdown and the dialog, because the dialog
                // keeps the number it was created with.
                if (!tvPhoneNumber.getText().toString().equals(mBean.getBankInfo().getBankMobile())) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    countDownTime = DEFAULT_COUNT_TIME;
                    mputForawrdDialog = null;
                }
                tvBank.setText(mBean.getBankInfo().getBankName());
                tvCardNumber.setText(mBean.getBankInfo().getBankNo());
                tvCardholder.setText(mBean.getBankInfo().getUserTrueName());
                tvPhoneNumber.setText(mBean.getBankInfo().getBankMobile());
                BankID = mBean.getBankInfo().getBankID();
                // Clears the amount on every reload, including the one after a successful
                // withdrawal.
                EtMoney.setText("");
            }
        }
    }

    @Override
    public void showgetVerificationData(WithdrawalsBean mBean) {
        // Saved so the dialog's Positive callback can send it with the code.
        UserLocalData.putPUT_FORWARD_SERIAL_NO(PutForwardActivity.this, mBean.getSerialNo());
    }

    @Override
    public void showgetPresentBalanceData(PresentBalanceBean mBeab) {
        // Closes the dialog, stops the countdown, confirms the request and reloads card data so
        // the balances refresh.
        mputForawrdDialog.dismiss();
        if (timer != null){
            timer.cancel();
            // Reset only inside this check, so with no timer the remaining time is left as it was.
            countDownTime = DEFAULT_COUNT_TIME;
        }
        //提现成功
        CircleDialogUtils.MessageDialog(this, "提现申请成功，你的资金预计36小时内到账", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPresenter.getUserBankData(null);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside a focused EditText the keyboard is hidden; the event is still
        // passed on in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's window position. For an EditText at left 40 and
     * width 200, x 100 is inside and keeps the keyboard, while x 240 is outside and returns true.
     * Edges use strict comparison, so a touch exactly on a border counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the dialog after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The request code used when opening the bank card screen. Only result code 1000
            // carries a chosen card.
            case BankCardActivity.ELECT_BANK_CARD_REQUEST_CODE:
                if (resultCode != 1000) {
                    // Any other result code returns without reading data.
                    return;
                }
                GetUserBankListBean.GetUserBankBean parcelableExtra = data.getParcelableExtra(BankCardActivity.KEY_DATA);
                if (parcelableExtra != null) {
                    BankID = parcelableExtra.getBankID();
                    // Reloads data for the chosen card; showData then applies its phone-number
                    // check.
                    mPresenter.getUserBankData(BankID + "");
                }
                break;

        }
    }

    /**
     * Delivered on the main thread, so the timer and views are touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PutForwardEvent event){
        // A resend requests a new code directly unless countTime will request it at full time.
        // countTime then restarts the countdown from the stored remaining time.
        if (event.isRetransmission() && countDownTime != DEFAULT_COUNT_TIME){
            mPresenter.getVerificationData(EtMoney.getText().toString(),BankID);
        }
        countTime();
    }
}
