/*
 * Shows an agent's personal-center screen and routes push notifications to the matching screens.
 * initData wires a throttled settings button and fills the header from locally stored user and
 * organization data, and the bound row clicks open other screens through ARouter. goProxyMain
 * launches the screen with a push flag and a JSON payload. handleIntent reads that payload on both
 * onCreate and onNewIntent and uses its "type" and "id" to pick a notice, order, plan or monthly
 * screen. Pressing back asks for confirmation before calling ActivityUtils.removeAllActivity.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ActivityUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.CustomerInfoProxyContract;
import com.ralvomex.enterprise.presenter.CustomerInfoProxyPresenter;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.GradualTextView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心 代理人
 */
@Route(path = "/Main/CustomerInfoProxyActivity")
public class CustomerInfoProxyActivity extends BaseActivity<CustomerInfoProxyPresenter> implements CustomerInfoProxyContract.View {

    /**
     * Intent extra key for the boolean that tells handleIntent the launch came from a push; when
     * it is absent, false is assumed.
     */
    public final static String KEY_FROM_PUSH = "key_from_push";
    /**
     * Intent extra key for the push payload, read as a JSON object string with an int "type" and
     * an optional string "id".
     */
    public final static String KEY_PUSH_EXTRA = "key_push_extra";
    @BindView(R.id.stv_news)
    ImageView mStvNews;
    @BindView(R.id.stv_setting)
    ImageView mStvSetting;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    GradualTextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_store)
    TextView mTvUserStore;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added so the call also works from a Context that is not an
     * Activity, which Android otherwise rejects for startActivity.
     */
    public static void goProxyMain(Context context, boolean fromPush, String extra) {
        Intent intent = new Intent(context, CustomerInfoProxyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_FROM_PUSH, fromPush);
        intent.putExtra(KEY_PUSH_EXTRA, extra);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_info_proxy;
    }

    @Override
    protected void initView() {

    }

    /**
     * Passes this activity as the navigation context, like the order-list row; the later rows call
     * navigation() without one.
     */
    @OnClick(R.id.rl_balance)
    void rl_balance() {
        ARouter.getInstance().build("/Main/UserEntryActivity").navigation(this);
    }

    @OnClick(R.id.rl_unsubscribe_money)
    void rl_unsubscribe_money() {
        ARouter.getInstance().build("/Main/OrderListProxyActivity").navigation(this);

    }

    @OnClick(R.id.rl_put_forward)
    void rl_put_forward() {
        //历史提现记录
        ARouter.getInstance().build("/Main/FinanceListActivity").navigation();

    }

    @OnClick(R.id.rl_order)
    void rl_order() {
        //提现
        ARouter.getInstance().build("/Main/PutForwardActivity").navigation();

    }

    @OnClick(R.id.rl_band_card)
    void rl_band_card() {
        //银行卡
        ARouter.getInstance().build("/Main/BankCardActivity").navigation();
    }

    /**
     * Push routing runs only after super.onCreate, so the base setup is done before any other
     * screen is opened on top.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    /**
     * setIntent is not called, so getIntent() still returns the first intent, and only the intent
     * passed here is routed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Does nothing unless KEY_FROM_PUSH is true and the payload is non-empty. optString and optInt
     * give "" and 0 for missing keys, so a payload without "type" matches no case and opens
     * nothing. Malformed JSON is caught and only printed, and the screen stays where it is.
     */
    private void handleIntent(Intent intent) {
        boolean fromPush = intent.getBooleanExtra(KEY_FROM_PUSH, false);
        if (fromPush) {
            String extra = intent.getStringExtra(KEY_PUSH_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jo = new JSONObject(extra);
                    String businessId = jo.optString("id");
                    int type = jo.optInt("type");
                    // Example: {"type":11,"id":"A1"} opens order detail "A1", while {"type":11}
                    // opens the new-order list with keyword "NewSend". Types 12 and 13 follow the
                    // same id-or-list pattern with their own keyword and title. Types 2, 3 and 4
                    // ignore the id, and any other type is ignored.
                    switch (type) {
                        case 2:
                            //跳转系统通知列表
                            ARouter.getInstance().build("/Main/MessageSystemNoticeListActivity").withString("keyword", "SystemNotice").navigation(this);
                            break;
                        case 11:
                            //新派订单详情
                            if (!TextUtils.isEmpty(businessId)) {
                                goOrderDetail(businessId);
                            } else {
                                //跳转到list
                                ARouter.getInstance().build("/Main/MessageNewSendOrderActivity").withString("keyword", "NewSend").withString("title", "新派订单").navigation(this);

                            }
                            break;
                        case 12:
                            if (!TextUtils.isEmpty(businessId)) {
                                goOrderDetail(businessId);
                            } else {
                                //跳转到list
                                ARouter.getInstance().build("/Main/MessageNewSendOrderActivity").withString("keyword", "TodayFollow").withString("title", "今日跟进提醒").navigation(this);

                            }
                            break;
                        case 13:
                            if (!TextUtils.isEmpty(businessId)) {
                                goOrderDetail(businessId);
                            } else {
                                //跳转到list
                                ARouter.getInstance().build("/Main/MessageNewSendOrderActivity").withString("keyword", "OrderAbandon").withString("title", "订单加投处理").navigation(this);

                            }
                            break;
                        case 3:
                            //推广计划列表
                            ARouter.getInstance().build("/Main/MessagePlanListActivity").withString("keyword", "Plan").withString("title", "推广计划").withInt("count", -1).navigation(this);
                            break;
                        case 4:
                            //跳往月度剩余详情
                            ARouter.getInstance().build("/Main/MessageMonthLeftActivity").withString("keyword", "MonthLeft").withInt("order_count", -1).withInt("less_count", -1).navigation(this);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by push types 11 to 13 and passes the payload id unchanged as the "id" string extra.
     */
    private void goOrderDetail(String id) {
        ARouter.getInstance().build("/Main/OrderDetailActivity").withString("id", id).navigation(this);
    }

    /**
     * Runs ARouter field injection on this activity as a side effect and returns null rather than
     * supplying a header view.
     */
    @Override
    protected View getHeadView() {
        ARouter.getInstance().inject(this);
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows the content view right after the base call, without waiting for any presenter result.
     */
    @Override
    protected void requestData() {
        super.requestData();
        showContentView();
    }


    @Override
    protected CustomerInfoProxyPresenter loadPresenter() {
        return new CustomerInfoProxyPresenter();
    }

    /**
     * The extras argument is not used. The settings button goes through ViewHelper.throttleClick
     * instead of a plain listener, and the header is filled at the end.
     */
    @Override
    protected void initData(Bundle extras) {
        ViewHelper.throttleClick(mStvSetting, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/SettingActivity").navigation(CustomerInfoProxyActivity.this);
            }
        });
        initUserInfo();
    }

    /**
     * Reads the user and organization from local storage, not the network. When the true name is
     * null or empty, the name line shows the phone number instead. The store line appends "(代理人)"
     * to the organization name, so an organization named "North" shows as "North(代理人)".
     */
    private void initUserInfo() {
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        if (!TextUtils.isEmpty(user.getTrueName())) {
            ViewHelper.setTextView(mTvUserName,user.getTrueName());
        }else{
            ViewHelper.setTextView(mTvUserName,user.getUserTel());
        }
        ViewHelper.setTextView(mTvUserPhone, user.getUserTel());
        ImageLoader.loadAvatarImage(mIvUserAvatar, user.getUserUrl());
        String store = UserLocalData.getOrg(ProApplication.getApplication()).getOrgName()+"(代理人)";
        ViewHelper.setTextView(mTvUserStore, store);

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Back never simply finishes this screen; it shows a confirm dialog. Only Positive calls
     * ActivityUtils.removeAllActivity, and Negative does nothing.
     */
    @Override
    public void onBackPressed() {
        ConfirmDialog dialog = ConfirmDialog.getInstance(null, "确定要退出应用程序？");
        dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Positive() {
                ActivityUtils.removeAllActivity();
            }

            @Override
            public void Negative() {

            }
        });
        dialog.show(getSupportFragmentManager(), "ConfirmDialog");
    }

}
