/*
 * Shows the finance home screen: it puts the signed-in user's name, a fixed department label and
 * avatar at the top, and turns each finance row into a throttled click that opens another screen
 * by its ARouter path. initView does the real work, reading the stored user once and wiring every
 * listener. requestData only reveals the content, because this screen fetches nothing itself. The
 * @BindView fields are filled by FinanceActivity_ViewBinding from the activity's decor view.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.FinanceContract;
import com.ralvomex.enterprise.presenter.FinancePresenter;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;

import io.reactivex.functions.Consumer;

/**
 * Describe:财务
 */
@Route(path = "/Main/FinanceActivity")
public class FinanceActivity extends BaseActivity<FinancePresenter> implements FinanceContract.FinanceView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_news)
    ImageView mIvNews;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_department)
    TextView mTvUserDepartment;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.rl_balance)
    RelativeLayout mRLBalance;
    @BindView(R.id.rl_unsubscribe_money)
    RelativeLayout mRLUnsubscribeMoney;
    @BindView(R.id.rl_order)
    RelativeLayout mRLOrder;
    @BindView(R.id.rl_put_forward)
    RelativeLayout rl_put_forward;
    @BindView(R.id.rl_band_card)
    RelativeLayout rl_band_card;
    @BindView(R.id.rl_coin)
    RelativeLayout rl_coin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void requestData() {
        super.requestData();
        // No request is made for this screen, so the content view is shown straight after the base
        // request step.
        showContentView();
    }

    @Override
    protected FinancePresenter loadPresenter() {
        return new FinancePresenter();
    }

    @Override
    protected void initView() {
        // Taps go through ViewHelper.throttleClick, and the object its Consumer receives is
        // ignored in each handler here.
        ViewHelper.throttleClick(mIvBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        ViewHelper.throttleClick(mIvNews, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        //交易记录
        ViewHelper.throttleClick(mRLBalance, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Navigation is by route string only, so the target activity must declare this
                // exact path with @Route, as FinanceListActivity does with
                // /Main/FinanceListActivity.
                ARouter.getInstance().build("/Main/FinanceListActivity").navigation();
            }
        });
        //解除押金
        ViewHelper.throttleClick(mRLUnsubscribeMoney, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/UnsubscribeMoneyActivity").navigation();
            }
        });
        //用户订单
        ViewHelper.throttleClick(mRLOrder, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/OrderListActivity").navigation();
            }
        });
        // Precondition: a user is already stored locally, because its getters are called without a
        // null check.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        // TextUtils.isEmpty treats both null and an empty string as missing, so a user with no
        // real name sees their phone number in the name slot.
        if (TextUtils.isEmpty(user.getTrueName()))
            ViewHelper.setTextView(mTvUserName, user.getUserTel());
        else
            ViewHelper.setTextView(mTvUserName, user.getTrueName());
        // The department text is a fixed finance-department label and is not read from the user
        // record.
        ViewHelper.setTextView(mTvUserDepartment, "财务部");
        // The avatar is loaded from the stored user's image URL by ImageLoader.
        ImageLoader.loadAvatarImage(mIvUserAvatar, user.getUserUrl());
        ViewHelper.throttleClick(rl_put_forward, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/PutForwardActivity").navigation();
            }
        });
        ViewHelper.throttleClick(rl_band_card, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/BankCardActivity").navigation();
            }
        });
        ViewHelper.throttleClick(rl_coin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/CoinActivity").navigation();
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Returning null supplies no separate head view to the base class.
        return null;
    }

    @Override
    protected void initListener() {

    }
}
