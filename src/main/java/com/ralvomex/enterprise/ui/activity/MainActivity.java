/*
 * Shows the home screen for a logged-in user: a header filled from locally stored user and
 * organization data, four shortcut rows, and a three-column grid of menu icons, each shown only
 * when the stored menu ID string contains a given ID. MainPresenter is asked for fresh data on
 * start and on every resume, and its MainView callbacks update the header, the grid and the stored
 * menu IDs. showData signs the user out when the returned state is 0. goMain starts the screen
 * with push extras, which handleIntent parses to open a target screen. EventBus registration in
 * initData is paired with unregistration in onDestroy, and the two subscribers either refresh data
 * or show a toast.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ActivityUtils;
import com.android.baseproject.utils.PreferencesUtils;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MainMenuAdapter;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.GetDomainUrlBean;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.MainContract;
import com.ralvomex.enterprise.event.AddEmployeeEvent;
import com.ralvomex.enterprise.event.EventToast;
import com.ralvomex.enterprise.presenter.MainPresenter;
import com.ralvomex.enterprise.utils.AppUtil;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.utils.jpushUtils.TagAliasOperatorHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.InputDailog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route so other screens can open it through ARouter by path.
 */
@Route(path = "/Main/MainActivity")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Extra keys written by goMain and read back by handleIntent; both sides must use these
     * constants for push routing to work.
     */
    public static final String KEY_FROM_PUSH = "key_from_push";
    public static final String KEY_PUSH_EXTRA = "key_push_extra";
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this call work from a non-activity context. extra is expected to
     * be a JSON object string holding "id" and "type"; passing fromPush false makes handleIntent
     * ignore it.
     */
    public static void goMain(Context context, boolean fromPush, String extra) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_FROM_PUSH, fromPush);
        intent.putExtra(KEY_PUSH_EXTRA, extra);
        context.startActivity(intent);
    }
    @BindView(R.id.stv_news)
    SuperTextView mStvNews;
    @BindView(R.id.rv_menus)
    RecyclerView mRvMenus;
    @BindView(R.id.stv_setting)
    SuperTextView mStvSetting;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_employee_management)
    LinearLayout mIlEmployeeManagement;
    @BindView(R.id.ll_agent_management)
    LinearLayout mIlAgentManagement;
    @BindView(R.id.ll_user_entry)
    LinearLayout mIlUserEntry;
    @BindView(R.id.ll_distribution_shop)
    LinearLayout mIlDistributionShop;
    private static final String TAG = "MainActivity";
    /**
     * Grid adapter; initMenu and onLoadMessageCounts both use it, so it must be set in initView
     * before either runs.
     */
    private MainMenuAdapter mMenuAdapter;
    /**
     * Name input dialog, kept as a field so updateUserName can dismiss it once the presenter
     * reports the change.
     */
    private InputDailog dialog;
    /**
     * Latest domain data from showGetDomainUrlData; it stays null until the presenter delivers it,
     * and grid type 10 does nothing meanwhile.
     */
    private GetDomainUrlBean mGetDomainUrlBean;
    /**
     * Menu ID string tested with contains() for each permission; loaded from local storage in
     * initView and replaced in showData.
     */
    String mMenuIDs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A push launch is routed only after super.onCreate returns, so the target screen opens on
        // top of this one.
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Covers a push delivered to an instance that already exists, where onCreate does not run
        // again; without it, later notifications would not navigate.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Trace: extra {"id":"88","type":11} opens order detail for "88"; with an empty id, types 11,
     * 12 and 13 open the message list with keywords NewSend, TodayFollow and OrderAbandon. Types
     * 2, 3 and 4 open the notice, plan and month lists. Any other type does nothing, including the
     * 0 that optInt returns when "type" is missing.
     */
    private void handleIntent(Intent intent){
        boolean fromPush = intent.getBooleanExtra(KEY_FROM_PUSH, false);
        if(fromPush){
            String extra = intent.getStringExtra(KEY_PUSH_EXTRA);
            if(!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    String TaskID = jsonObject.optString("id");
                    int type = jsonObject.optInt("type");
                    switch (type){
                        case 11:
                            if(!TextUtils.isEmpty(TaskID)){
                                goOrderDetail(TaskID);
                            }else{
                                ARouter.getInstance().build("/Main/MessageNewSendOrderActivity")
                                        .withString("keyword", "NewSend").withString("title", "新派订单").navigation(MainActivity.this);
                            }
                            break;
                        case 12:
                            if(!TextUtils.isEmpty(TaskID)){
                                goOrderDetail(TaskID);
                            }else{
                                ARouter.getInstance().build("/Main/MessageNewSendOrderActivity")
                                        .withString("keyword", "TodayFollow").withString("title", "今日跟进提醒").navigation(MainActivity.this);
                            }
                            break;
                        case 13:
                            if(!TextUtils.isEmpty(TaskID)){
                                goOrderDetail(TaskID);
                            }else{
                                ARouter.getInstance().build("/Main/MessageNewSendOrderActivity")
                                        .withString("keyword", "OrderAbandon").withString("title", "订单加投处理").navigation(MainActivity.this);
                            }
                            break;
                        case 2:
                            ARouter.getInstance().build("/Main/MessageSystemNoticeListActivity")
                                    .withString("keyword", "SystemNotice").navigation(MainActivity.this);
                            break;
                        case 3:
                            ARouter.getInstance().build("/Main/MessagePlanListActivity")
                                    .withString("keyword", "Plan").withString("title", "推广计划").withInt("count", -1).navigation(MainActivity.this);
                            break;
                        case 4:
                            ARouter.getInstance().build("/Main/MessageMonthLeftActivity")
                                    .withString("keyword", "MonthLeft").withInt("order_count", -1).withInt("less_count", -1).navigation(MainActivity.this);
                            break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; no navigation happens and the home screen
                    // stays shown.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by push types 11, 12 and 13 whenever the payload carries a task ID.
     */
    private void goOrderDetail(String id) {
        ARouter.getInstance().build("/Main/OrderDetailActivity")
                .withString("id", id).navigation(MainActivity.this);
    }

    /**
     * 显示信息条数
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Role and message counts are re-requested each time the screen returns to the foreground,
        // so changes made on other screens show up here.
        mPresenter.GetUserRole();
        mPresenter.requestMessageCount();
    }


    @Override
    protected void requestData() {
        super.requestData();
        // No loading step: the content view is shown straight away.
        showContentView();
    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter loadPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; EventBus keeps a reference to each
        // registered subscriber until it is unregistered.
        EventBus.getDefault().register(this);
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        // Falls back to the stored phone number when no true name is set.
        if(!TextUtils.isEmpty(user.getTrueName())){
            ViewHelper.setTextView(mTvUserName, user.getTrueName());
        }else{
            ViewHelper.setTextView(mTvUserName, user.getUserTel());
        }
        ViewHelper.setTextView(mTvShopName, UserLocalData.getOrg(getApplication()).getOrgName());
        ImageLoader.loadAvatarImage(mIvUserAvatar, user.getUserUrl());
        // Role name is wrapped in parentheses, e.g. "(name)".
        ViewHelper.setTextView(mTvRoleName, String.format("(%s)",UserLocalData.getRoleName(ProApplication.getApplication())));
        ViewHelper.setTextView(mTvLevel, UserLocalData.getOrg(getApplicationContext()).getMarginLevel() + "级");
        //保证金
        ViewHelper.setTextView(mTvMoney, formatMoney(UserLocalData.getOrg(getApplication()).getMarginPrice()) + "元");
        // Domain data is fetched up front so it can be stored before the type 10 grid item is
        // tapped.
        mPresenter.GetDomainUrl();
        // Tapping the name opens an input dialog. The confirmed text goes to the presenter, and
        // updateUserName applies it on screen afterward.
        mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = InputDailog.getInstance("请输入名称", "确认");
                dialog.setConfirmDialogListener(new InputDailog.OnPositiveClickListen() {
                    @Override
                    public void positiveClick(String input) {
                        mPresenter.updateUserName(input);
                    }
                });
                dialog.show(getSupportFragmentManager(), "InputDailog");
            }
        });
        mPresenter.requestRecordPath();
    }


    /**
     * 1234显示成1.23千
     * 10500 显示1.05万
     */
    private String formatMoney(int money) {
        // Picks the largest unit the amount reaches (10000, 1000, 100) and prints whole multiples
        // without decimals. For example, 20000 gives "2万", 3000 gives "3千", 250 gives "2.50百", and
        // 99 falls through to "99", as do zero and negative amounts.
        if(money>=10000){
            if(money%10000==0){
                return (money/10000)+"万";
            }
            // A remainder forces two decimals, e.g. 15000 gives "1.50万". String.format uses the
            // default locale, so the decimal separator follows the device setting.
            return String.format("%.2f",money/10000f)+"万";
        }
        if(money>=1000){
            if(money%1000==0){
                return (money/1000)+"千";
            }
            return String.format("%.2f",money/1000f)+"千";
        }
        if(money>=100){
            if(money%100==0){
                return (money/100)+"百";
            }
            return String.format("%.2f",money/100f)+"百";
        }
        return money+"";
    }


    @Override
    protected void initView() {
        // Three-column grid; the adapter receives the tablet flag from ScreenAdapt.isPad.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvMenus.setLayoutManager(gridLayoutManager);
        mMenuAdapter = new MainMenuAdapter(ScreenAdapt.isPad(this));
        mMenuAdapter.setOnItemClickListener(this);
        mRvMenus.setAdapter(mMenuAdapter);
        mMenuIDs = UserLocalData.getMenuIDs(ProApplication.getApplication());
        // Null becomes "" so the contains() checks below cannot throw when nothing is stored.
        if(mMenuIDs==null) mMenuIDs = "";
        // Each shortcut row is shown only when its ID appears in the string. Visibility is set
        // here once, while the click handlers below re-test mMenuIDs at click time and so follow
        // whatever value showData stores later.
        if(!mMenuIDs.contains("2314")){
            mIlEmployeeManagement.setVisibility(View.GONE);
        }else {
            mIlEmployeeManagement.setVisibility(View.VISIBLE);
        }
        if(!mMenuIDs.contains("2349")){
            mIlDistributionShop.setVisibility(View.GONE);
        }else {
            mIlDistributionShop.setVisibility(View.VISIBLE);
        }
        if(!mMenuIDs.contains("2316")){
            mIlAgentManagement.setVisibility(View.GONE);
        }else {
            mIlAgentManagement.setVisibility(View.VISIBLE);
        }
        if(!mMenuIDs.contains("2455")){
            mIlUserEntry.setVisibility(View.GONE);
        }else {
            mIlUserEntry.setVisibility(View.VISIBLE);
        }
        // Built after mMenuIDs is loaded, since initMenu reads it.
        initMenu();
        UserLocalData.getOrg(ProApplication.getApplication());

        // Each handler is registered through ViewHelper.throttleClick with a Consumer and
        // navigates by ARouter path.
        ViewHelper.throttleClick(mStvSetting, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/SettingActivity").navigation(MainActivity.this);
            }
        });


        ViewHelper.throttleClick(mIlEmployeeManagement, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Without the ID, a permission toast is shown instead of navigating.
                if((mMenuIDs!=null)&& mMenuIDs.contains("2314")){
                    ARouter.getInstance().build("/Main/EmployeeManagementActivity").navigation(MainActivity.this);
                }else{
                    ToastUtils.setToast("你没有该权限");
                }
            }
        });

        ViewHelper.throttleClick(mIlDistributionShop, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if((mMenuIDs!=null)&& mMenuIDs.contains("2349")){
                    ARouter.getInstance().build("/Main/DistributionShopActivity").navigation(MainActivity.this);
                }else{
                    ToastUtils.setToast("你没有该权限");
                }
            }
        });

        ViewHelper.throttleClick(mIlAgentManagement, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if((mMenuIDs!=null)&& mMenuIDs.contains("2316")){
                    ARouter.getInstance().build("/Main/AgentManagementActivity").navigation(MainActivity.this);
                }else{
                    ToastUtils.setToast("你没有该权限");
                }
            }
        });

        ViewHelper.throttleClick(mIlUserEntry, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if((mMenuIDs!=null)&& mMenuIDs.contains("2455")){
                    ARouter.getInstance().build("/Main/UserEntryActivity").navigation(MainActivity.this);
                }else{
                    ToastUtils.setToast("你没有该权限");
                }
            }
        });

        ViewHelper.throttleClick(mStvNews, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Same ID check as grid type 0, which opens the same message center screen.
                if((mMenuIDs!=null)&& mMenuIDs.contains("2456")){
                    ARouter.getInstance().build("/Main/MessageCenterActivity").navigation(MainActivity.this);
                }else{
                    ToastUtils.setToast("你没有该权限");
                }

            }
        });


    }

    private void initMenu(){
        // Each allowed item becomes a map holding ItemImage (icon resource) and type (the loop
        // index), and onItemClick switches on type. Positions shift when items are hidden, so
        // clicks depend on type, not position. Types 10 and 11 are always added, and indices 12–19
        // match no case, so their maps stay empty and are skipped. For example, "2456,2321" yields
        // types 0, 8, 10 and 11.
        ArrayList<HashMap<String, Object>> imageData = new ArrayList<>();
        if(mMenuIDs!=null) {
            for (int i = 0; i < 20; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                switch (i){
                    case 0:// mIvMessageCenter
                        if (mMenuIDs.contains("2456")) {
                            map.put("ItemImage", R.mipmap.ic_main_message_center);
                            map.put("type", i);
                        }
                        break;
                    case 1://mIvSystemNotice
                        if (mMenuIDs.contains("2457")) {
                            map.put("ItemImage", R.mipmap.ic_main_system_notice);
                            map.put("type", i);
                        }
                        break;
                    case 2://mIvBossKanban
                        if (mMenuIDs.contains("2454")) {
                            map.put("ItemImage", R.mipmap.ic_main_boss_kanban);
                            map.put("type", i);
                        }
                        break;
                    case 3://mIvOperate
                        if (mMenuIDs.contains("2350")) {
                            map.put("ItemImage", R.mipmap.ic_main_order);
                            map.put("type", i);
                        }
                        break;
                    case 4://mIvDispatch
                        if (mMenuIDs.contains("2322")) {
                            map.put("ItemImage", R.mipmap.ic_main_dispatch);
                            map.put("type", i);
                        }
                        break;
                    case 5://mIvDesign
                        if (mMenuIDs.contains("2318")) {
                            map.put("ItemImage", R.mipmap.ic_main_design);
                            map.put("type", i);
                        }
                        break;
                    case 6: //mIvSupply
                        if (mMenuIDs.contains("2319")) {
                            map.put("ItemImage", R.mipmap.ic_main_supply_chain);
                            map.put("type", i);
                        }
                        break;
                    case 7: //mIvEngineer
                        if (mMenuIDs.contains("2320")) {
                            map.put("ItemImage", R.mipmap.ic_main_engineering);
                            map.put("type", i);
                        }
                        break;
                    case 8: //mIvFinance
                        if (mMenuIDs.contains("2321")) {
                            map.put("ItemImage", R.mipmap.ic_main_finance);
                            map.put("type", i);
                        }
                        break;
                    case 9:
                        if (mMenuIDs.contains("2458")) {
                            map.put("ItemImage", R.mipmap.ic_main_business_school);
                            map.put("type", i);
                        }
                        break;
                    case 10:
                            map.put("ItemImage", R.mipmap.ic_zcshop);
                            map.put("type", i);
                        break;
                    case 11:
                            map.put("ItemImage", R.mipmap.ic_craftsman);
                            map.put("type", i);
                        break;
                }
                if (!map.isEmpty()) {
                    imageData.add(map);
                }
            }
        }
        // setNewData replaces the adapter contents, so repeated calls from showData rebuild the
        // grid rather than append. A null mMenuIDs gives an empty list.
        mMenuAdapter.setNewData(imageData);
    }


    @Override
    protected void initListener() {
    }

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

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddEmployeeEvent event){
        mPresenter.GetUserRole();
        mPresenter.GetDomainUrl();
    }

    @Override
    public void showData(AddEmployeeBean bean) {
        // Applies fresh role data. The new menu IDs are saved locally so initView reads them on
        // the next launch, and the grid is rebuilt at once through initMenu.
        ViewHelper.setTextView(mTvRoleName, String.format("(%s)",bean.getRoleName()));
        mMenuIDs = bean.getMenuIDs();
        UserLocalData.putMenuIDs(this,mMenuIDs);
        //保证金
        ViewHelper.setTextView(mTvLevel, bean.getMarginLevel() + "级");
        //保证金
        ViewHelper.setTextView(mTvMoney, formatMoney(bean.getMarginPrice()) + "元");
        initMenu();
        // State 0 signs the user out. It clears the push alias, token, organization, user, menu
        // IDs and role name, closes all activities and opens login with NEW_TASK and CLEAR_TASK,
        // so Back cannot return here. The grid has already been rebuilt before this check.
        if(bean.getState()==0){
            ToastUtils.showShort("您没有权限，已退出");
            TagAliasOperatorHelper.getInstance().delAlias();
            UserLocalData.clearToken(ProApplication.getApplication());
            UserLocalData.clearOrg(ProApplication.getApplication());
            UserLocalData.clearUser(ProApplication.getApplication());
            UserLocalData.clearMenuIDs(ProApplication.getApplication());
            UserLocalData.clearRoleName(ProApplication.getApplication());
            ActivityUtils.removeAllActivity();
            ARouter.getInstance().build("/Main/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(MainActivity.this);
        }
    }

    @Override
    public void showGetDomainUrlData(GetDomainUrlBean bean) {
        // Only stores the bean for grid type 10; no view changes here.
        mGetDomainUrlBean = bean;
    }

    @Override
    public void updateUserName(String input) {
        // Relies on the dialog field set by the name click handler. After dismissing it, the new
        // name is shown and written into the stored user, so initData shows it on the next start.
        dialog.dismiss();
        mTvUserName.setText(input);
        UserBean.User user = UserLocalData.getUser(this);
        user.setTrueName(input);
        UserLocalData.putUser(this,user);
    }

    public void onLoadMessageCounts(MessageCenterBean bean){
        // Hands the message counts to the grid adapter.
        mMenuAdapter.setMessage(bean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HashMap<String, Object> map = mMenuAdapter.getItem(position);
        // Unboxes the Integer that initMenu stored under "type".
        int type = (int)map.get("type");
        switch (type){
            case 0:
                ARouter.getInstance().build("/Main/MessageCenterActivity").navigation(this);
                break;
            case 1:
                ARouter.getInstance().build("/Main/MessageSystemNoticeListActivity")
                        .withString("keyword", "SystemNotice").navigation(MainActivity.this);
                break;
            case 2:
                ARouter.getInstance().build("/Main/BossKanBanActivity").navigation(this);
                break;
            case 3:
                ARouter.getInstance().build("/Main/OperationDepartmentActivity").navigation(this);
                break;
            case 4:
                ARouter.getInstance().build("/Main/DistributeOrderListActivity").navigation(this);
                break;
            case 5:
                ARouter.getInstance().build("/Main/DesignerActivity").navigation(this);
                break;
            case 6:
                ARouter.getInstance().build("/Main/SupplyChainActivity").navigation(this);
                break;
            case 7:
                ARouter.getInstance().build("/Main/EngineeringDepartmentActivity").navigation(this);
                break;
            case 8:
                ARouter.getInstance().build("/Main/FinanceActivity").navigation(this);
                break;
            case 9:
                ARouter.getInstance().build("/Main/BusinessSchoolListActivity").navigation(this);
                break;
            case 10:
                // Does nothing until showGetDomainUrlData has stored the bean; after that,
                // getZCShop() is passed to CommonUtils.toWebViewActivity.
                if (mGetDomainUrlBean != null) {
                    CommonUtils.toWebViewActivity(this, mGetDomainUrlBean.getZCShop());
                }
                break;
            case 11:
                String ww = "com.ralvomex.homesirmaster";
                String cc = "com.ralvomex.homesirmaster" +
                        ".ui.activity.SplashActivity";
                // If the other app's package is installed, its splash activity is started by
                // explicit component. Otherwise a download page opens through ACTION_VIEW.
                if (AppUtil.checkAppExist(this, ww)) {
                    Intent intent = new Intent();
                    ComponentName cn = new ComponentName(ww, cc);
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse("http://download.example/downh5.ashx");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                break;
        }
    }
    /**
     * 录屏提示开启时显示提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverEvent(EventToast eventToast) {
        // The toast appears only when the "record_tip" preference is true; its default of false
        // keeps it silent.
        if(!PreferencesUtils.getBoolean(this, "record_tip",false))return;
        ToastUtils.showLong(eventToast.getMessage());
    }

}
