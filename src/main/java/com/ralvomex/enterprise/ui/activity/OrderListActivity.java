/*
 * Shows a paged list of orders, filtered by a type chosen with two radio buttons, a search text
 * and an optional creation-date range, and opens a route for the tapped item. Every filter change
 * goes through reFreshRequest, which restarts at page 1, while load-more advances currPage. All
 * three paths call the presenter with the same filter fields, and showData hands the reply to
 * RefreshUtils along with mRefreshState, the kind of request that was made. On a pad the date
 * popup opens from an in-layout SuperTextView; otherwise it opens from a toolbar button built in
 * getHeadView.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.OrderListAdapter;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.OrderListContract;
import com.ralvomex.enterprise.presenter.OrderListPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ActionItem;
import com.ralvomex.enterprise.widget.EditClearText;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.ralvomex.enterprise.widget.TitlePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * 订单列表
 */
@Route(path = "/Main/OrderListActivity")
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.OrderListView {
    @BindView(R.id.elt_search)
    EditClearText mELTSearch;

    /**
     * requestData and reFreshRequest reset this to 1, and load-more increments it before each
     * request, so after two load-mores the request carries page 3.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Search text and date bounds go with every request; bounds are null before any date choice
     * and after picking 全部.
     */
    String Search;
    private String CreateTimeBegin;
    private String CreateTimeEnd;
    private boolean mFirstRequest = true;
    View NoDataView;
    /**
     * Kind of the pending request, passed to RefreshUtils: 0 from requestData, 1 from a pull
     * refresh or filter change, 2 from load-more.
     */
    private int mRefreshState = 0;

    //订单类型
    public static final int TYPE_ALREADY_COMPLETED = 1;
    public static final int TYPE_UNDER_WAY = 2;
    /**
     * Starts as TYPE_ALREADY_COMPLETED; only the radio group listener changes it.
     */
    int mType = TYPE_ALREADY_COMPLETED;

    @BindView(R.id.rb_already_completed_order)
    RadioButton mRBAlreadyCompletedOrder;
    @BindView(R.id.rb_under_way_order)
    RadioButton mRBUnderWayOrder;
    @BindView(R.id.rgp_menu)
    RadioGroupPlus mRGPMenu;

    OrderListAdapter mOrderListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * This class assigns mToolbar only off a pad (in getHeadView) and mStvTime only on a pad (in
     * initView), which is why every use checks both for null.
     */
    TitlePopup mSelectTimePopup;
    MyToolBar mToolbar;
    SuperTextView mStvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    /**
     * Loads page 1 with the current type, search and date range. The first call, before any of them
     * is picked, sets the time labels to 全部.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        if (mFirstRequest) {
            mFirstRequest = false;
            // Each label is set only if its view already exists; a view created later keeps its
            // own text.
            if(mToolbar != null){
                mToolbar.setRightButtonText("全部");
            }
            if(mStvTime != null){
                mStvTime.setCenterString("全部");
            }
        }
        // Unlike reFreshRequest, this path shows no progress dialog of its own and marks the
        // request as kind 0.
        mRefreshState = 0;
        mPresenter.requestData(mType, Search, CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
    }

    private void reFreshRequest() {
        // Shows a progress dialog, restarts at page 1 and marks kind 1. Pull-to-refresh and every
        // filter change come here, so a new filter starts again from the first page.
        showProgressDialog();
        currPage = 1;
        mRefreshState = 1;
        mPresenter.requestData(mType, Search, CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
    }

    @Override
    protected OrderListPresenter loadPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                OrderListActivity.this.reFreshRequest();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same filters are reused with the next page number, so load-more continues
                // the current query.
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(mType, Search, CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        // On a pad the layout holds its own back button, user name and time selector; elsewhere
        // none of these are looked up, and the toolbar from getHeadView is used instead.
        if (ScreenAdapt.isPad(this)){
            ViewHelper.throttleClick(findViewById(R.id.iv_back), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    OrderListActivity.this.finish();
                }
            });
            UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
            TextView tv_user_name = findViewById(R.id.tv_user_name);
            // Shows the login name of the locally stored user.
            ViewHelper.setTextView(tv_user_name,user.getLoginName());
            mStvTime = findViewById(R.id.stv_time);
            ViewHelper.throttleClick(mStvTime, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    if(mSelectTimePopup != null){
                        mSelectTimePopup.show(mStvTime);
                    }
                }
            });
        }
        try {
            // Width comes from UIUtils.layX2dp(440). If building the popup throws, the exception
            // is printed and mSelectTimePopup stays null, which both show callbacks check for.
            mSelectTimePopup = new TitlePopup(this, UIUtils.layX2dp(440), WindowManager.LayoutParams.WRAP_CONTENT);
            mSelectTimePopup.setOutsideTouchable(false);
            mSelectTimePopup.addAction(new ActionItem(null, "全部"));
            mSelectTimePopup.addAction(new ActionItem(null, "近一周"));
            mSelectTimePopup.addAction(new ActionItem(null, "近一个月"));
            mSelectTimePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                @Override
                public void onItemClick(ActionItem item, int position) {
                    if(mToolbar != null){
                        mToolbar.setRightButtonText(item.mTitle);
                    }
                    if(mStvTime != null){
                        mStvTime.setCenterString(item.mTitle);
                    }
                    // CreateTimeEnd is formatted from the current time before the calendar is
                    // moved back, so a chosen range runs from the earlier date up to now; the 全部
                    // case then clears both bounds.
                    Calendar calendar = Calendar.getInstance();
                    CreateTimeEnd = CommonUtils.formatDate(calendar.getTime());
                    switch (item.mTitle.toString()){
                        case "全部":
                            CreateTimeBegin = null;
                            CreateTimeEnd = null;
                            break;
                        case "近一周":
                            // Calendar.add carries the 7-day step back across month and year
                            // boundaries.
                            calendar.add(Calendar.DAY_OF_MONTH,-7);
                            CreateTimeBegin = CommonUtils.formatDate(calendar.getTime());
                            break;
                        case "近一个月":
                            // Stepping MONTH back by one clamps the day when the earlier month is
                            // shorter, so a 31st lands on that month's last day.
                            calendar.add(Calendar.MONTH,-1);
                            CreateTimeBegin = CommonUtils.formatDate(calendar.getTime());
                            break;
                    }
                    // A title matching no case keeps the new end and the old begin; in every case
                    // the list is reloaded from page 1.
                    reFreshRequest();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and a hardware Enter release;
                // returning true marks the event as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    // The text is trimmed, so an all-space entry is sent as an empty string rather
                    // than null.
                    Search = mELTSearch.getText().toString().trim();
                    reFreshRequest();
                    return true;
                }

                return false;
            }
        });

        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText editText) {
                // Reads whatever the field holds when the clear callback fires and reloads from
                // page 1 with it.
                Search = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });

        mRGPMenu.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus groupPlus, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_already_completed_order:
                        mType = TYPE_ALREADY_COMPLETED;
                        break;
                    case R.id.rb_under_way_order:
                        mType = TYPE_UNDER_WAY;
                        break;
                    // Any other id keeps the current type, yet a refresh is still requested.
                    default:
                        break;
                }
                reFreshRequest();
            }

        });

        // Inflated with no parent and handed to the adapter as its empty view for a list with no
        // items.
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mOrderListAdapter = new OrderListAdapter();
        mOrderListAdapter.setEmptyView(NoDataView);
        mOrderListAdapter.bindToRecyclerView(mRecyclerView);

        mOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds only UnsubscribeMoneyBean.RecordBean items;
                // the item's ID is passed as FXOrderID to the pay-step list route.
                UnsubscribeMoneyBean.RecordBean item = (UnsubscribeMoneyBean.RecordBean) adapter.getItem(position);
                ARouter.getInstance().build("/Main/OrderPayStepListActivity").withString("FXOrderID", item.getID()).navigation();
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Returning null on a pad leaves mToolbar unset, because that layout carries its own
        // header views.
        if (ScreenAdapt.isPad(this)){
            return null;
        }
        View mToolBarView = CommonUtils.getCommonToolBar(this, "订单");
        mToolbar = (MyToolBar) mToolBarView.findViewById(R.id.toolbar);

        // The button shows 选择时间 until the first requestData sets it to 全部 or a popup item is
        // picked.
        mToolbar.setRightButtonText("选择时间");
        mToolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSelectTimePopup != null){
                    mSelectTimePopup.show(mToolbar.getRightButton());
                }
            }
        });
        return mToolBarView;
    }

    @Override
    protected void otherViewClick(View view) {
    }

    /**
     * 请求刷新管理
     */
    @Override
    public void showData(UnsubscribeMoneyBean bean) {
        // RefreshUtils receives the request kind, the returned records, the page that was asked
        // for, the bean's own page number and total record count, plus the adapter and refresh
        // layout.
        RefreshUtils.showSmallRefreshData(mRefreshState,bean.getRecord(),currPage,bean.getPageNo(),
                bean.getRecordCount(),mOrderListAdapter,mSmartRefreshLayout);
        // The content view is shown after the data is handed over, whatever number of records came
        // back.
        showContentView();
    }
}
