/*
 * Screen where the user writes a reason for one order action and submits it. The KEY_TYPE extra
 * picks the action, which sets both the wording and which presenter calls run. getHeadView injects
 * the route extras, maps mType to mTitle and builds the toolbar. initView then uses mTitle for the
 * reason label and hint and wires the submit button. TYPE_CANCEL_ORDER loads through
 * requestDataCanCleOrder and is answered in showDataCancle, while every other type uses
 * requestData and showData. After a successful submit, a dialog confirms it and closing the dialog
 * finishes the screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DiscardedOrderBean;
import com.ralvomex.enterprise.contract.DiscardedOrderContract;
import com.ralvomex.enterprise.presenter.DiscardedOrderPresenter;
import com.ralvomex.enterprise.presenter.T_MFXOrderUpdateCloseMemoBean;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

/**
 * 废单
 */
@Route(path = "/Main/DiscardedOrderActivity")
public class DiscardedOrderActivity extends BaseActivity<DiscardedOrderPresenter> implements DiscardedOrderContract.DiscardedOrderView {

    /**
     * The four codes arrive in the KEY_TYPE extra; getHeadView turns each into mTitle, and only
     * TYPE_CANCEL_ORDER switches loading and submitting to the cancel-order presenter calls.
     */
    public static final int TYPE_DISCARD = 1; /*原因描述专用（废单）*/

    public static final int TYPE_VALID = 2; /*原因描述专用（有效）*/

    public static final int TYPE_INVALID = 3; /*原因描述专用（无效）*/

    public static final int TYPE_CANCEL_ORDER = 4; /*原因描述专用（取消订单）*/

    public static final String KEY_TYPE = "KEY_TYPE"; /*类型参数*/

    /**
     * Stays 0 when the launcher passes no KEY_TYPE, so it matches no case in getHeadView and is
     * handled as a non-cancel type by requestData and the submit handler.
     */
    @Autowired(name = KEY_TYPE)
    int mType;

    @Autowired(name = "id")
    String mID;

    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_reason_title)
    TextView mTvReasonTitle;
    @BindView(R.id.edit_reason)
    EditText mEditReason;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Set only in getHeadView and left null for an unmatched type, in which case the string joins
     * in initView and submitSuccess print "null".
     */
    String mTitle;


    /*** 获取布局 */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_discarded_order;
    }


    /*** 初始化数据 */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        super.requestData();
        // Reads mID, which only the inject call in getHeadView fills.
        if (mType != TYPE_CANCEL_ORDER)
        mPresenter.requestData(mID);
        else
            mPresenter.requestDataCanCleOrder(mID);

    }

    @Override
    protected DiscardedOrderPresenter loadPresenter() {
        return new DiscardedOrderPresenter();
    }

    /*** 初始化控件 */
    @Override
    protected void initView() {
        // Needs mTitle from getHeadView; with TYPE_VALID, for example, the label reads "有效理由" and
        // the hint "请填写您的有效理由...".
        mTvReasonTitle.setText(mTitle + "理由");
        mEditReason.setHint("请填写您的" + mTitle + "理由...");
        RxTextView.textChanges(mEditReason)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Any non-empty text enables the button, so a reason of only spaces
                        // enables it even though the submit handler trims it to an empty string.
                        mBtnSubmit.setEnabled(charSequence.length() > 0);
                    }
                });

        // Sends the trimmed reason with mID, to the cancel-order call for type 4 and to submitData
        // for every other type.
        ViewHelper.throttleClick(mBtnSubmit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mType != TYPE_CANCEL_ORDER)
                mPresenter.submitData(mID, mEditReason.getText().toString().trim());
                else
                    mPresenter.submitDataCanCleOrder(mID, mEditReason.getText().toString().trim());

            }
        });
    }


    /*** 初始化ToolBar */
    @Override
    protected View getHeadView() {
        // Injection has to come before the switch, because mType keeps its field default until the
        // extras are copied in.
        ARouter.getInstance().inject(this);

        switch (mType) {

            case TYPE_DISCARD:
                mTitle = "废单";
                break;

            case TYPE_VALID:
                mTitle = "有效";
                break;

            case TYPE_INVALID:
                mTitle = "无效";
                break;

            case TYPE_CANCEL_ORDER:
                mTitle = "取消订单";
                break;
        }

        // An unmatched mType leaves mTitle null here, so the toolbar gets a null title.
        return CommonUtils.getCommonToolBar(this, mTitle);
    }


    /*** 初始化事件 */
    @Override
    protected void initListener() {

    }

    /*** 其他控件事件 */
    @Override
    protected void otherViewClick(View v) {

    }


    /***
     * 返回数据
     */
    @Override
    public void showData(DiscardedOrderBean info) {
        // Only name, phone and city ID are shown, the last one in the address view; the avatar is
        // not touched on this path.
        if (info.getBindValue()!=null){
            ViewHelper.setTextView(mTvUserName, info.getBindValue().getUserName());
            ViewHelper.setTextView(mTvUserPhone, info.getBindValue().getUserTel());
            ViewHelper.setTextView(mTvUserAddress, info.getBindValue().getCityID());
        }
        // Runs even when the bean has no bound value, which leaves the user views as laid out.
        showContentView();
    }


    /***
     * 提交数据返回
     */
    @Override
    public void submitSuccess() {
        // The message starts with mTitle, for example "废单理由提交成功" for a discard.
        CircleDialogUtils.MessageDialog(this, mTitle+"理由提交成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only valid, invalid and cancel-order hand the type back, under result code
                // VALID_RESULT_CODE. A discard just closes.
                if(mType==DiscardedOrderActivity.TYPE_VALID||
                        mType==DiscardedOrderActivity.TYPE_INVALID||mType==TYPE_CANCEL_ORDER){
                    Intent intent = new Intent();
                    intent.putExtra(KEY_TYPE, mType);
                    setResult(OrderDetailActivity.VALID_RESULT_CODE, intent);
                }
                finish();
            }
        });
    }

    /***
     * 返回数据
     */
    @Override
    public void showDataCancle(T_MFXOrderUpdateCloseMemoBean info) {
        if (info.getBindValue()!=null){
            ViewHelper.setTextView(mTvUserName, info.getBindValue().getF2753_FXOrderBaseInfo_UserName());
            ViewHelper.setTextView(mTvUserPhone, info.getBindValue().getF2753_FXOrderBaseInfo_UserTel());
            ViewHelper.setTextView(mTvUserAddress, info.getBindValue().getF2753_FXOrderBaseInfo_CityID());
            // Unlike showData, this path also loads the avatar.
            ImageLoader.loadAvatarImage(mIvUserAvatar,info.getBindValue().getF2753_User_HeadImgUrl());
        }
        showContentView();
    }
}
