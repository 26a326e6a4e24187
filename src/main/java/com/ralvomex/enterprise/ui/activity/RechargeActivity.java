/*
 * Runs the recharge screen, where the user picks a package from a dialog, sets a quantity with a
 * NumberPicker, chooses balance or bank payment, and submits. initData asks the presenter for
 * data. showData builds the package dialog and shows the current balance. Picking a package stores
 * it and refreshes the amount to pay. Confirm checks the input and calls the presenter method for
 * the chosen payment type. Results return through the RechargeContract.View callbacks:
 * commitSucceed closes the screen, and the bank path opens a dialog whose submit queries the
 * payment state until bankSucceed dismisses it.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OnlinePayBean;
import com.ralvomex.enterprise.bean.RechargeBean;
import com.ralvomex.enterprise.contract.RechargeContract;
import com.ralvomex.enterprise.event.CoinEvent;
import com.ralvomex.enterprise.presenter.RechargePresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.widget.NumberPicker;
import com.ralvomex.enterprise.widget.RechargeBankDialog;
import com.ralvomex.enterprise.widget.RechargeSelectMealDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */

@Route(path = "/Main/RechargeActivity")
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {

    /**
     * Values for rechargeType, read by both btn_confirm and selectRecharge; any new type needs a
     * case in both switches.
     */
    public static final int RECHARGE_TYPE_BALANCE = 1;

    public static final int RECHARGE_TYPE_BANK = 2;

    @BindView(R.id.et_meal)
    EditText et_meal;

    @BindView(R.id.np_number)
    NumberPicker mNumberPicker;

    @BindView(R.id.tv_need_pay)
    TextView mNeedPayTv;

    @BindView(R.id.tv_balance_hint)
    TextView tv_balance_hint;

    @BindView(R.id.iv_balance)
    ImageView mBalanceIv;

    @BindView(R.id.iv_bank)
    ImageView mBankIv;

    /**
     * Starts as balance payment; the check icons are only redrawn by selectRecharge after the user
     * taps one of the two rows.
     */
    private int rechargeType = RECHARGE_TYPE_BALANCE;

    /**
     * Stays null until showData gets a non-null bean, so taps on the package row before then do
     * nothing.
     */
    private RechargeSelectMealDialog mRechargeSelectMealDialog;

    @OnClick(R.id.rl_select_meal)
    void rl_select_meal() {
        if (mRechargeSelectMealDialog != null) {
            mRechargeSelectMealDialog.show(getSupportFragmentManager(), "RechargeSelectMealDialog");
        }
    }

    @OnClick(R.id.rl_balance)
    void rl_balance() {
        rechargeType = RECHARGE_TYPE_BALANCE;
        selectRecharge();
    }

    @OnClick(R.id.rl_bank)
    void rl_bank() {
        rechargeType = RECHARGE_TYPE_BANK;
        selectRecharge();
    }

    private RechargeBankDialog mRechargeBankDialog;
    /**
     * 确认充值
     */
    @OnClick(R.id.btn_confirm)
    void btn_confirm() {
        // The package is only set by the selection dialog's positive callback, so confirming
        // before choosing one stops here.
        if (mPeanutMenuListBean == null) {
            toast("请选择花生币套餐");
            return;
        }
        if (mNumberPicker.getNumber() <= 0) {
            toast("套餐数量必须大于0");
            return;
        }
        // The package ID and quantity are passed as strings by appending them to an empty string.
        switch (rechargeType) {
            case RECHARGE_TYPE_BALANCE:
                //余额支付
                mPresenter.commitBalanceData(mPeanutMenuListBean.getID() + "", mNumberPicker.getNumber() + "");

                break;
            case RECHARGE_TYPE_BANK:
                //银行转账
                mPresenter.commitBankeData(mPeanutMenuListBean.getID() + "", mNumberPicker.getNumber() + "");

                break;
        }
    }

    /**
     * Shows exactly one of the two icons as selected, matching the current rechargeType.
     */
    private void selectRecharge() {
        switch (rechargeType) {
            case RECHARGE_TYPE_BALANCE:
                mBalanceIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                mBankIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
                break;
            case RECHARGE_TYPE_BANK:
                mBalanceIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
                mBankIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                break;

        }
    }

    private RechargeBean.PeanutMenuListBean mPeanutMenuListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        mNumberPicker.setNumberLimitListen(new NumberPicker.NumberLimitListen() {
            @Override
            public void isMinimum() {

            }

            @Override
            public void isMaximum() {

            }

            @Override
            public void changeNumber(int number) {
                if (mPeanutMenuListBean != null) {
                    // The price is the package amount times the quantity, cast to int, which drops
                    // any fraction: an amount of 9.9 with quantity 3 gives 29.7, shown as 29.
                    mNeedPayTv.setText("需支付：" + (int) (mPeanutMenuListBean.getAmount() * mNumberPicker.getNumber()) + "元");
                }
            }
        });
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "充值");
    }

    @Override
    protected RechargePresenter loadPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The response arrives later in showData.
        mPresenter.requestData();
    }


    @Override
    public void showData(RechargeBean bean) {
        if (bean == null)
            return;
        // The dialog is built only once, from the first package list; later showData calls keep
        // that list but replace the listener and refresh the balance text.
        if (mRechargeSelectMealDialog == null) {
            mRechargeSelectMealDialog = RechargeSelectMealDialog.getInstance(bean.getPeanutMenuList());
        }

        mRechargeSelectMealDialog.setProductStateFilterDialogListener(new RechargeSelectMealDialog.ProductStateFilterDialogListener() {
            @Override
            public void positive(RechargeBean.PeanutMenuListBean bean) {

                mPeanutMenuListBean = bean;

                // Shows the chosen package's title in the field; the payment amount uses the
                // picker's current quantity.
                et_meal.setText(bean.getTitle());
                if (mPeanutMenuListBean != null) {
                    mNeedPayTv.setText("需支付：" + (int) (mPeanutMenuListBean.getAmount() * mNumberPicker.getNumber()) + "元");
                }


            }
        });
        tv_balance_hint.setText("(余额：" + bean.getAmount() + "元)");
        showContentView();
    }

    @Override
    public void commitSucceed() {
        // Posts a CoinEvent to EventBus subscribers before closing, so other screens can react to
        // the completed recharge.
        EventBus.getDefault().post(new CoinEvent(1));
        finish();
    }

    @Override
    public void commitBankeDataSucceed(OnlinePayBean bean) {
        if (bean == null)
            return;
        // A new dialog is built from each OnlinePayBean unless the current one is still showing.
        if (mRechargeBankDialog == null || !mRechargeBankDialog.isVisible()) {
            mRechargeBankDialog = RechargeBankDialog.getInstance(bean);
            mRechargeBankDialog.setOnClickListen(new RechargeBankDialog.OnClickListen() {
                @Override
                public void submit(String id) {
                    // The id the dialog submits is passed to the presenter, and a confirmed
                    // payment comes back through bankSucceed.
                    mPresenter.queryBankPayState(id);
                }
            });
        }
        // Returns early instead of calling show on a DialogFragment that is already showing, which
        // would try to add it a second time.
        if (mRechargeBankDialog.isVisible()) {
            return;
        }
        mRechargeBankDialog.show(getSupportFragmentManager(), "RechargeBankDialog");
    }

    @Override
    public void bankSucceed() {
        // Guards against bankSucceed arriving before any bank dialog has been created.
        if (mRechargeBankDialog != null)
            mRechargeBankDialog.dismiss();
    }
}
