/*
 * An Android screen that lists orders page by page and lets the user act on each one. The source
 * menu sets mFromType. For source 25 a second group sets mPType, and that choice decides which of
 * two adapters shows the results. Every load goes through mPresenter.requestData with the current
 * filters, keyword, currPage and pageSize, and the presenter answers through showData or
 * showWechatData. Row buttons either open other routed screens or confirm and then call the
 * presenter, which answers through the *Success callbacks. Phone calls first pass a permission
 * check; mPendingItem holds the record waiting on that check.
 */
package com.ralvomex.enterprise.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.PreferencesUtils;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.OperationDepartmentAdapter;
import com.ralvomex.enterprise.adapter.OperationDepartmentWechatAdapter;
import com.ralvomex.enterprise.bean.GetWechatOrderListBean;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.bean.SelectBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.OperationDepartmentContract;
import com.ralvomex.enterprise.presenter.OperationDepartmentPresenter;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.PermissionHelper;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.EditClearText;
import com.ralvomex.enterprise.widget.PickOrderStateDialog;
import com.ralvomex.enterprise.widget.RadioGruopPlusAutoChangeLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Describe : 运营部页面
 */
@Route(path = "/Main/OperationDepartmentActivity")
public class OperationDepartmentActivity extends BaseActivity<OperationDepartmentPresenter> implements OperationDepartmentContract.OperationDepartmentView, OperationDepartmentAdapter.OnCallDelegate, OperationDepartmentWechatAdapter.OnCallDelegate {

    /**
     * Order-source codes. Each one becomes both the id and the tag of a menu radio button in
     * initMenu, and is sent to the presenter as the fromType filter.
     */
    public static final int ORDER_TYPE_RECYCLE = 60;
    public static final int ORDER_TYPE_APPLET = 25;
    public static final int Order_Type_All = 100;
    public static final int Order_Type_Headquarters = 10;
    public static final int Order_Type_Shared_Hall = 20;
    public static final int Order_Type_Peanut_Shop = 30;
    public static final int Order_Type_Agent_Entry = 50;
    /**
     * The invalid-marking screen is opened with VALID_REQUEST_CODE, and onActivityResult acts only
     * when it returns VALID_RESULT_CODE.
     */
    public static final int VALID_REQUEST_CODE = 10089;
    public static final int VALID_RESULT_CODE = 20301;

    /**
     * onRequestPermissionsResult handles only results that carry this request code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * The whole set is requested before either kind of phone call, not just CALL_PHONE, and
     * checkPermissions returns true only when every entry is granted.
     */
    private static String[] PERMISSIONS = {
            //获取通话记录
            Manifest.permission.READ_CALL_LOG,
            //文件读写权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //录音
            Manifest.permission.RECORD_AUDIO,
            //读取电话状态
            Manifest.permission.READ_PHONE_STATE,
            //监听去电
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            //拨号
            Manifest.permission.CALL_PHONE};


    /**
     * Secondary filter with two buttons whose ids and tags are 0 and 1. initMenu shows it only
     * while the source is ORDER_TYPE_APPLET.
     */
    @BindView(R.id.rgp_ptype)
    RadioGruopPlusAutoChangeLine mRGPPtype;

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
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.rgp_menu)
    RadioGruopPlusAutoChangeLine mRGPMenu;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.elt_search)
    EditClearText mELTSearch;
    @BindView(R.id.ly_state)
    View lyState;


    /**
     * Empty view for the main adapter. The WeChat adapter gets its own separately inflated empty
     * view in initView.
     */
    View NoDataView;

    //上拉加载时的页码
    private int currPage = 1;
    //每页加载数量
    private int pageSize = 10;
    //搜索关键字
    private String keyword = null;
    /**
     * Load mode passed to RefreshUtils.showSmallRefreshData: 0 is a fresh load after a filter,
     * search or reset; 1 is pull-to-refresh; 2 is load-more.
     */
    private int mRefreshState = 0;

    /**
     * Starts at 100 to match the first menu button, which initMenu checks by default.
     */
    private int mFromType = Order_Type_All;
    OperationDepartmentAdapter mOperationDepartmentAdapter;
    OperationDepartmentWechatAdapter mOperationDepartmentWechatAdapter;
    /**
     * mPosition and mRecordBean hold the row whose child button was last clicked. The valid dialog
     * and onActivityResult read them later, so each new click on another row replaces them.
     */
    private int mPosition = 0;
    private OperationDepartmentBean.RecordBean mRecordBean;
    /**
     * 0 sends results through showData and the main adapter; 1 sends them through showWechatData
     * and the WeChat adapter. Either is used only while mFromType is ORDER_TYPE_APPLET.
     */
    private int mPType = 0;

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    /**
     * Built with no Looper, so it posts to the thread that creates the activity. The permission
     * callbacks send what = 0 messages with a text, and this shows that text as a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtils.showShort(msg.obj.toString());
            }
        }
    };

    /**
     * Resets paging to page 1 and load mode 0, then loads with the current filters. Unlike
     * reFreshRequest, it shows no progress dialog.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
    }

    /**
     * Used by search, clearing the box and picking an order state. It shows a progress dialog,
     * then reloads from page 1.
     */
    private void reFreshRequest() {
        showProgressDialog();
        mRefreshState = 0;
        this.currPage = 1;
        mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_department;
    }

    @Override
    protected View getHeadView() {
        return null;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The state label starts from whatever state the presenter already holds.
        mTvOrderState.setText(mPresenter.getOrderStateStr());
    }

    @Override
    protected OperationDepartmentPresenter loadPresenter() {
        return new OperationDepartmentPresenter();
    }


    @Override
    protected void initListener() {
        // Pull-to-refresh keeps every filter and the keyword, and only restarts at page 1 in mode
        // 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
            }
        });

        // currPage is raised before the request. For example, with page 1 shown, the next pull
        // asks for page 2.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
            }
        });
    }


    @Override
    protected void initView() {

        ViewHelper.throttleClick(mIvBack, throttleClickConsumer -> finish());

        ViewHelper.throttleClick(mIvNews, throttleClickConsumer -> {
            ARouter.getInstance().build("/Main/MessageCenterActivity").navigation(OperationDepartmentActivity.this);
        });


        // The trimmed box text replaces the keyword, so an empty box sends an empty string, not
        // null.
        ViewHelper.throttleClick(mBtnSearch, throttleClickConsumer -> {
            //开始搜索
            keyword = mELTSearch.getText().toString().trim();
            reFreshRequest();
        });


        // The dialog gets the current source, sub-type and state. When the user picks one, the
        // grade goes to the presenter, the label shows the name and the list reloads from page 1.
        ViewHelper.throttleClick(mTvOrderState, throttleClickConsumer -> new PickOrderStateDialog(OperationDepartmentActivity.this, mFromType, mPType, mPresenter.getOrderState(), (grade, name) -> {
            mPresenter.setOrderState(grade);
            mTvOrderState.setText(name);
            reFreshRequest();
        }).show());


        mELTSearch.setOnEditorActionListener((textView, actionId, event) -> {
            // Reacts either to the keyboard's search action or to a hardware Enter on key-up.
            // Returning true consumes the event; any other action returns false and is left to the
            // system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                //开始搜索
                keyword = mELTSearch.getText().toString().trim();
                reFreshRequest();
                return true;
            }
            return false;
        });

        // The clear button re-reads the box and reloads, so the keyword follows whatever text
        // remains.
        mELTSearch.setClearListener(editClearText -> {
            keyword = mELTSearch.getText().toString().trim();
            reFreshRequest();
        });


        initMenu();

        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);

        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);


        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);

        // Both adapters are bound to the same RecyclerView. Which one is actually displayed is
        // decided later by setAdapter in showData or showWechatData.
        mOperationDepartmentWechatAdapter = new OperationDepartmentWechatAdapter(this);
        mOperationDepartmentWechatAdapter.setEmptyView(emptyView);
        mOperationDepartmentWechatAdapter.bindToRecyclerView(mRecyclerView);


        mOperationDepartmentAdapter = new OperationDepartmentAdapter(this);
        mOperationDepartmentAdapter.setEmptyView(NoDataView);
        mOperationDepartmentAdapter.bindToRecyclerView(mRecyclerView);

        // Shows the phone number when the stored true name is empty.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        if (TextUtils.isEmpty(user.getTrueName())) {
            ViewHelper.setTextView(mTvUserName, user.getUserTel());
        } else {
            ViewHelper.setTextView(mTvUserName, user.getTrueName());
        }

        ViewHelper.setTextView(mTvUserDepartment, "运营部");

        ImageLoader.loadAvatarImage(mIvUserAvatar, user.getUserUrl());

        // A tap on a row in the main list opens the order detail screen with that record's ID.
        mOperationDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            OperationDepartmentBean.RecordBean recordBean = (OperationDepartmentBean.RecordBean) adapter.getData().get(position);
            ARouter.getInstance().build("/Main/OrderDetailActivity").withString("id", recordBean.getID()).navigation(OperationDepartmentActivity.this);
        });

        // The listener sits on the RecyclerView itself, and it stores the clicked record and its
        // position before the switch so that later dialog and result callbacks can act on them.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mRecordBean = (OperationDepartmentBean.RecordBean) adapter.getData().get(position);
                mPosition = position;
                switch (view.getId()) {
                    // Opens the reassign screen with the record ID and a fixed RoleUserIDs value
                    // of 6.
                    case R.id.tv_dispatch_order://再分
                        ARouter.getInstance().build("/Main/DispatchOrderActivity").
                                withString("id", mRecordBean.getID()).
                                withInt("RoleUserIDs", 6).
                                navigation(OperationDepartmentActivity.this);
                        break;
                    case R.id.tv_discarded_order:
                        // In the recycle bin this button permanently deletes after a confirm
                        // dialog, and DeleteFXPreOrderSuccess then reloads. Under any other source
                        // it opens the discard screen with TYPE_DISCARD and expects no result
                        // back.
                        if (mFromType == ORDER_TYPE_RECYCLE) { //彻底删除
                            ConfirmDialog instance = ConfirmDialog.getInstance(null, "是否移除订单");
                            instance.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void Positive() {
                                    mPresenter.DeleteFXPreOrder(mRecordBean.getID());
                                }

                                @Override
                                public void Negative() {

                                }
                            });
                            instance.show(getSupportFragmentManager(), "ConfirmDialog");
                        } else {
                            ARouter.getInstance().build("/Main/DiscardedOrderActivity").
                                    withString("id", mRecordBean.getID()).
                                    withInt(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_DISCARD).
                                    navigation(OperationDepartmentActivity.this);
                        }

                        break;
                    // Started for a result; onActivityResult decides whether to mark the row
                    // invalid once the screen returns.
                    case R.id.gtv_invalid_order://无效
                        ARouter.getInstance()
                                .build("/Main/DiscardedOrderActivity")
                                .withString("id", mRecordBean.getID())
                                .withInt(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_INVALID)
                                .navigation(OperationDepartmentActivity.this, VALID_REQUEST_CODE);
                        break;
                    // Choosing "no" does nothing. Confirming sends the ID and the saved position,
                    // and validOrderSuccess later updates that row.
                    case R.id.gtv_valid_order://标识有效

                        CircleDialogUtils.AlertDialog(OperationDepartmentActivity.this, "是否设置为有效？", "否", "确定", v -> {

                        }, v -> {
                            mPresenter.validOrder(mRecordBean.getID(), mPosition);
                        });
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the invalid-marking screen, and only when it returns VALID_RESULT_CODE with
        // data. A missing KEY_TYPE defaults to TYPE_VALID, which does nothing. Only TYPE_INVALID
        // marks the row invalid.
        if (requestCode == VALID_REQUEST_CODE && resultCode == VALID_RESULT_CODE && data != null) {
            int type = data.getIntExtra(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_VALID);
            switch (type) {
                case DiscardedOrderActivity.TYPE_VALID:
                    break;
                case DiscardedOrderActivity.TYPE_INVALID:
                    // Relies on mRecordBean and mPosition still describing the row that was
                    // clicked before the invalid screen opened.
                    mPresenter.invalidOrder(mRecordBean.getID(), mPosition);
                    break;
            }
        }

    }

    /**
     * Builds the seven source buttons from the list above, using each value as both the button id
     * and its tag, so findViewById with the checked id finds the right button. For example, 回收站
     * gets id 60 and tag 60.
     */
    private void initMenu() {
        List<SelectBean.ItemsBean> mSelectBeanList = new ArrayList<>();
        mSelectBeanList.add(new SelectBean.ItemsBean("全部订单", Order_Type_All));
        mSelectBeanList.add(new SelectBean.ItemsBean("总部分配", Order_Type_Headquarters));
        mSelectBeanList.add(new SelectBean.ItemsBean("门店录单", Order_Type_Shared_Hall));
        mSelectBeanList.add(new SelectBean.ItemsBean("小程序", ORDER_TYPE_APPLET));
        mSelectBeanList.add(new SelectBean.ItemsBean("分销门店", Order_Type_Peanut_Shop));
        mSelectBeanList.add(new SelectBean.ItemsBean("代理人录入", Order_Type_Agent_Entry));
        mSelectBeanList.add(new SelectBean.ItemsBean("回收站", ORDER_TYPE_RECYCLE));
        for (int x = 0; x < mSelectBeanList.size(); x++) {
            LinearLayout mTypeLy = (LinearLayout) getLayoutInflater().inflate(R.layout.item_operation_department_menu_list, null);
            mRGPMenu.addView(mTypeLy);
            RadioButton mBtn = (RadioButton) mTypeLy.getChildAt(0);
            mBtn.setId(mSelectBeanList.get(x).getValue());
            mBtn.setText(mSelectBeanList.get(x).getText());
            mBtn.setTag(mSelectBeanList.get(x).getValue());
            // The first button is checked before the listener is registered, so this initial check
            // sends no request.
            mBtn.setChecked(x == 0);
        }


        // Changing the source resets the order state to -1 with the label 全部, and restarts at page
        // 1 in mode 0. The keyword and mPType are kept. The state row is hidden only for the
        // recycle bin, and the sub-type group is shown only for 25. For example, picking 25 while
        // mPType is 0 loads through showData.
        mRGPMenu.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) mRGPMenu.findViewById(group.getCheckedRadioButtonId());
            mFromType = (int) radioButton.getTag();
            currPage = 1;
            mRefreshState = 0;
            mPresenter.setOrderState(-1);
            mTvOrderState.setText("全部");
            if (mFromType == ORDER_TYPE_RECYCLE) {//回收站隐藏订单状态
                lyState.setVisibility(View.GONE);
            } else {
                lyState.setVisibility(View.VISIBLE);
            }
            mRGPPtype.setVisibility(mFromType == ORDER_TYPE_APPLET ? View.VISIBLE : View.GONE);
            mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
        });

        // The two sub-type buttons are built by hand with ids and tags 0 and 1.
        LinearLayout mTypeLy = (LinearLayout) getLayoutInflater().inflate(R.layout.item_operation_department_menu_list, null);
        mRGPPtype.addView(mTypeLy);
        RadioButton mBtn = (RadioButton) mTypeLy.getChildAt(0);
        mBtn.setId(0);
        mBtn.setText("预约单");
        mBtn.setTag(0);
        mBtn.setChecked(false);

        LinearLayout mTypeLy2 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_operation_department_menu_list, null);
        mRGPPtype.addView(mTypeLy2);
        RadioButton mBtn2 = (RadioButton) mTypeLy2.getChildAt(0);
        mBtn2.setId(1);
        mBtn2.setText("注册用户");
        mBtn2.setTag(1);
        mBtn2.setChecked(false);

        // check(0) runs before the listener is attached, so it starts no request; mPType is set to
        // match it directly.
        mRGPPtype.check(0);
        mPType = 0;
        // Switching the sub-type reloads from page 1 in mode 0 and keeps the source, keyword and
        // order state.
        mRGPPtype.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) mRGPPtype.findViewById(group.getCheckedRadioButtonId());
            mPType = (int) radioButton.getTag();
            currPage = 1;
            mRefreshState = 0;
            mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
        });


    }

    /**
     * Drops the response unless the filters are still source 25 with sub-type 1, so a reply meant
     * for another filter leaves the list alone. The full list is set at once, which is why
     * load-more is switched off here.
     */
    public void showWechatData(GetWechatOrderListBean wechatOrderListBean) {
        if (mFromType == ORDER_TYPE_APPLET && mPType == 1) {
            mRecyclerView.setAdapter(mOperationDepartmentWechatAdapter);
            mOperationDepartmentWechatAdapter.setNewData(wechatOrderListBean.getWeChatOrderData());
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setEnableLoadMore(false);
            showContentView();
        }
    }

    @Override
    public void showData(OperationDepartmentBean data) {
        // Accepts the response for every source except 25, and for 25 only when sub-type 0 is
        // chosen. The main adapter is reattached and told the current source, and RefreshUtils
        // applies the page according to mRefreshState.
        if (mFromType != ORDER_TYPE_APPLET || (mFromType == ORDER_TYPE_APPLET && mPType == 0)) {
            mRecyclerView.setAdapter(mOperationDepartmentAdapter);
            mOperationDepartmentAdapter.setFormType(mFromType);
            RefreshUtils.showSmallRefreshData(mRefreshState, data.getRecord(), currPage, data.getPageNo(),
                    pageSize, data.getRecordCount(), mOperationDepartmentAdapter, mSmartRefreshLayout);
            showContentView();
        }
    }

    @Override
    public void validOrderSuccess(int position) {
        // Sets the row's state to 10 and redraws only that position.
        mOperationDepartmentAdapter.getData().get(position)
                .setState(10);
        mOperationDepartmentAdapter.notifyItemChanged(position);
    }

    @Override
    public void invalidOrderSuccess(int position) {
        // Sets the row's state to 20 and redraws only that position.
        mOperationDepartmentAdapter.getData().get(position)
                .setState(20);
        mOperationDepartmentAdapter.notifyItemChanged(position);
    }


    @Override
    public void DeleteFXPreOrderSuccess() {
        // Reloads with the current filters from page 1 after a permanent delete.
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mFromType, mPType, keyword, currPage, pageSize);
    }

    /**
     * Does nothing when the WeChat order has no number. The denied callback and the rationale
     * callback both post the same toast through mHandler.
     */
    @Override
    public void onClickCallPhone(GetWechatOrderListBean.WeChatOrder item) {
        if (TextUtils.isEmpty(item.getTel()))
            return;

        PermissionHelper.CheckPermission(this, PERMISSIONS, new Action() {
            @Override
            public void onAction(Object data) {
                CommonUtils.callPhone(OperationDepartmentActivity.this,  item.getTel());
            }
        }, new Action() {
            @Override
            public void onAction(Object data) {
                mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
            }
        }, new Rationale() {
            @Override
            public void showRationale(Context context, Object data, RequestExecutor executor) {
                mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
            }
        });
    }

    @Override
    public void onClickSetHandled(GetWechatOrderListBean.WeChatOrder item) {
        // The presenter answers through SetWechatOrderHandledSuccess.
        mPresenter.requestSetHandled(item);
    }

    /**
     * The record waiting for permission. The grant callback in checkAndCall and
     * onRequestPermissionsResult both dial it.
     */
    private OperationDepartmentBean.RecordBean mPendingItem;

    @Override
    public void onClickCallPhone(OperationDepartmentBean.RecordBean item) {
        if (TextUtils.isEmpty(item.getUserTel()))
            return;

        // While the should_tip_record preference is true (its default), the tap shows a
        // call-recording tip instead of calling the customer. Confirming opens the dialer with no
        // number and clears the flag only if the dialer starts. Cancelling leaves the flag set, so
        // the tip appears again next time; once the flag is cleared, taps go to checkAndCall.
        if (PreferencesUtils.getBoolean(OperationDepartmentActivity.this, "should_tip_record", true)) {
            ConfirmDialog dialog = ConfirmDialog.getInstance("开启通话录音", "开启路径：电话设置→通话录音→自动录音。开启后将为您记录并上传从OHOS呼出给客户的全部通话。此功能不会上传OHOS外的通话，请放心使用。");
            dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Negative() {
                    dialog.dismiss();
                }

                @Override
                public void Positive() {
                    dialog.dismiss();
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DIAL");
                        startActivity(intent);
                        PreferencesUtils.putBoolean(OperationDepartmentActivity.this, "should_tip_record", false);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("无法打开电话~");
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "tip");
        } else {
            checkAndCall(item);
        }

    }

    /**
     * The item is stored before the check so that the asynchronous grant callback dials the right
     * record.
     */
    private void checkAndCall(OperationDepartmentBean.RecordBean item) {
        mPendingItem = item;
        PermissionHelper.CheckPermission(this, PERMISSIONS, new Action() {
            @Override
            public void onAction(Object data) {
                startCall(mPendingItem);
            }
        }, new Action() {
            @Override
            public void onAction(Object data) {
                mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
            }
        }, new Rationale() {
            @Override
            public void showRationale(Context context, Object data, RequestExecutor executor) {
                mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
            }
        });
    }

    private void startCall(OperationDepartmentBean.RecordBean item) {

        // The number and record ID are saved through PhoneRecordSpHelper before dialing starts.
        PhoneRecordSpHelper.setPendingCall(item.getUserTel(), item.getID());

        CommonUtils.callPhone(OperationDepartmentActivity.this, item.getUserTel());
    }

    /**
     * Returns false at the first permission not yet granted, and true only when all are granted.
     */
    private boolean checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denied permission whose rationale can no longer be shown stops the loop with a toast
        // naming that permission. Any other denial ends in a generic toast. The pending item is
        // dialed only when every result was granted. For example, the results {granted, denied}
        // with the rationale still showable give the generic toast and no call.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            boolean isDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true;

                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!showRequestPermission) {
                        ToastUtils.showShort("无法获取权限" + permissions[i] + "，请在应用管管理-应用详情中点击同意");
                        return;
                    }
                }
            }
            if (isDenied) {
                ToastUtils.showShort("无法获取相关权限~");
            }

            if (mPendingItem != null && !isDenied) {
                startCall(mPendingItem);
            }
        }
    }

    public void SetWechatOrderHandledSuccess(GetWechatOrderListBean.WeChatOrder item) {
        // Redraws the whole WeChat list instead of a single position.
        mOperationDepartmentWechatAdapter.notifyDataSetChanged();
        ToastUtils.showShort("设置成功");
    }
}
