/*
 * Shows one bank card, loaded by the BankID extra, with the holder's name and phone partly masked.
 * It also lets the user unbind the card after a confirm dialog. requestData asks the presenter for
 * the card and showData renders it. deleteFinish, the callback for a finished delete, closes the
 * screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.contract.BankDetailContract;
import com.ralvomex.enterprise.presenter.BankDetailPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;

import io.reactivex.functions.Consumer;

@Route(path = "/Main/BankDetailActivity")
public class BankDetailActivity extends BaseActivity<BankDetailPresenter> implements BankDetailContract.BankDetailView {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_small_logo)
    ImageView mIvSmallLogo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_no)
    TextView mTvBankNo;
    @BindView(R.id.tv_bank_type)
    TextView mTvBankType;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Key of the card for both the load and the delete, set by injection in initView.
     */
    @Autowired(name = "BankID")
    int mBankID;

    @Override
    protected BankDetailPresenter loadPresenter() {
        return new BankDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.GetUserBankItem(mBankID);
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The cancel handler does nothing, so only the confirm button sends DeleteBank.
                AlertDialog("是否解除银行的绑定？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.DeleteBank(mBankID);
                    }
                });
            }
        });
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "银行卡详情");
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(PutForwardBean put) {
        PutForwardBean.BankInfoBean bankInfo = put.getBankInfo();
        ImageLoader.loadImage(BankDetailActivity.this, mIvBg, bankInfo.getBgImgUrl());
        ImageLoader.loadImage(BankDetailActivity.this, mIvSmallLogo, bankInfo.getImgUrl());
        mTvBankName.setText(bankInfo.getBankName());
        mTvBankNo.setText(bankInfo.getBankNo());
        // This label is fixed and does not come from the card data.
        mTvBankType.setText("储蓄卡");
        // Replaces the first character with an asterisk, so a three-character name ABC shows as
        // *BC. An empty name leaves the view as laid out.
        if (!TextUtils.isEmpty(bankInfo.getUserTrueName())) {
            String name = bankInfo.getUserTrueName();
            mTvUserName.setText("*" + name.substring(1, name.length()));
        }
        // Masks characters 4 to 7 of numbers at least 11 long, so 12345678901 becomes 123****8901.
        // Shorter or empty numbers are shown unmasked.
        if (!TextUtils.isEmpty(bankInfo.getBankMobile()) && bankInfo.getBankMobile().length() >= 11) {
            String mobile = bankInfo.getBankMobile();
            mTvUserPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
        } else {
            mTvUserPhone.setText(bankInfo.getBankMobile());
        }
        showContentView();
    }

    @Override
    public void deleteFinish() {
        // When opened from BankCardActivity, closing returns there, and its onResume reloads the
        // list.
        finish();
    }
}
