/*
 * Shows a paged list of orders that can be filtered by a search keyword and a creation-time range,
 * and opens a customer screen for a tapped row. Every load calls mPresenter.requestData with the
 * shared fields Search, CreateTimeBegin, CreateTimeEnd, currPage and pageSize, and the presenter
 * answers through showData. These fields, along with mRefreshState, must be set before each
 * request, because showData reads currPage and mRefreshState when the reply arrives. On a pad the
 * time picker is a SuperTextView in the page; otherwise it is the toolbar's right button built in
 * getHeadView. Both open the same TitlePopup, whose choice resets the range and reloads page 1.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.ralvomex.enterprise.adapter.OrderListProxyAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.OrderListProxyBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.OrderListProxyContract;
import com.ralvomex.enterprise.presenter.OrderListProxyPresenter;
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

@Route(path = "/Main/OrderListProxyActivity")
public class OrderListProxyActivity extends BaseActivity<OrderListProxyPresenter> implements OrderListProxyContract.View {
    @BindView(R.id.elt_search)
    EditClearText mELTSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    OrderListProxyAdapter orderListProxyAdapter;
    View NoDataView;
    /**
     * Keyword sent to the presenter; it stays null until the user submits a search or clears the
     * field.
     */
    String Search;
    /**
     * One-based page number: every fresh load resets it to 1, and load more increases it by one.
     */
    private int currPage = 1;
    private int pageSize = 10;
    // 0: initial load, 1: pull to refresh, 2: load more
    private int mRefreshState = 0;
    /**
     * Range bounds hold dates formatted by CommonUtils.formatDate; both are null when "全部" is
     * chosen and before any choice.
     */
    private String CreateTimeBegin;
    private String CreateTimeEnd;
    /**
     * Lets only the first requestData write "全部" into the time control, so later reloads keep the
     * label the user picked.
     */
    private boolean mFirstRequest = true;
    TitlePopup mSelectTimePopup;
    /**
     * Set only by getHeadView on non-pad screens, while mStvTime is set only in initView on pads,
     * so either one may be null and is checked before use.
     */
    MyToolBar mToolbar;
    SuperTextView mStvTime;

    @Override
    protected void requestData() {
        // Reloads the first page with the current keyword and time range. The first call, before
        // any of them is set, shows "全部" in whichever time control exists.
        super.requestData();
        currPage = 1;
        if (mFirstRequest) {
            mFirstRequest = false;
            if (mToolbar != null)
                mToolbar.setRightButtonText("全部");
            if (mStvTime != null)
                mStvTime.setCenterString("全部");
        }
        mRefreshState = 0;
        // State 0 tells RefreshUtils in showData that this reply is an initial load rather than a
        // refresh or an appended page.
        mPresenter.requestData(Search, CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
    }

    /**
     * Used for pull-to-refresh, a new time range, a search and a clear: it shows a progress dialog
     * and reloads page 1 with state 1.
     */
    private void reFreshRequest() {
        showProgressDialog();
        currPage = 1;
        mRefreshState = 1;
        mPresenter.requestData(Search, CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
    }

    @Override
    protected OrderListProxyPresenter loadPresenter() {
        return new OrderListProxyPresenter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFreshRequest();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // State 2 makes showData treat the reply as an extra page; the page is raised
                // before the request, so after page 1 the next call asks for page 2 of 10 rows.
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(Search, CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        // The pad layout has its own back button, user name and time control, because getHeadView
        // gives pads no toolbar.
        if (ScreenAdapt.isPad(this)) {
            ViewHelper.throttleClick(findViewById(R.id.iv_back), new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    finish();
                }
            });
            UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
            // The stored user is dereferenced directly, so this path needs a user already saved in
            // local data.
            ViewHelper.setTextView(((TextView) findViewById(R.id.tv_user_name)), user.getLoginName());
            mStvTime = (SuperTextView) findViewById(R.id.stv_time);
            ViewHelper.throttleClick(mStvTime, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The popup is built in the try block below; if building it throws, the field
                    // stays null and a click does nothing.
                    if (mSelectTimePopup != null) {
                        mSelectTimePopup.show(mStvTime);
                    }
                }
            });
        }
        try {
            // The width is 440 layout units, converted by UIUtils.layX2dp; the height wraps the
            // three choices.
            mSelectTimePopup = new TitlePopup(this, UIUtils.layX2dp(440), ViewGroup.LayoutParams.WRAP_CONTENT);
            mSelectTimePopup.setOutsideTouchable(false);
            mSelectTimePopup.addAction(new ActionItem(null, "全部"));
            mSelectTimePopup.addAction(new ActionItem(null, "近一周"));
            mSelectTimePopup.addAction(new ActionItem(null, "近一个月"));
            mSelectTimePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                @Override
                public void onItemClick(ActionItem item, int position) {
                    if (mToolbar != null)
                        mToolbar.setRightButtonText(item.mTitle);
                    if (mStvTime != null)
                        mStvTime.setCenterString(item.mTitle);
                    // CreateTimeEnd is set to now for every choice, and only the "全部" case clears
                    // it again together with CreateTimeBegin.
                    Calendar calendar = Calendar.getInstance();
                    CreateTimeEnd = CommonUtils.formatDate(calendar.getTime());
                    switch (item.mTitle.toString()) {
                        case "全部":
                            CreateTimeBegin = null;
                            CreateTimeEnd = null;
                            break;
                        case "近一周":
                            // For example, a choice made on the 15th sets the start to the 8th;
                            // the month case below moves back one calendar month instead.
                            calendar.add(Calendar.DAY_OF_MONTH, -7);
                            CreateTimeBegin = CommonUtils.formatDate(calendar.getTime());
                            break;
                        case "近一个月":
                            calendar.add(Calendar.MONTH, -1);
                            CreateTimeBegin = CommonUtils.formatDate(calendar.getTime());
                            break;
                    }
                    // Reloads from page 1 so the new range never mixes with pages loaded under the
                    // old one.
                    reFreshRequest();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key release, and returns
                // true so the event is consumed; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    Search = mELTSearch.getText().toString().trim();
                    reFreshRequest();
                    return true;
                } else {
                    return false;
                }
            }
        });
        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText view) {
                // Re-reads the field after it is cleared and reloads from page 1, so the keyword
                // filter follows the field's current text.
                Search = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });

        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // when the list has no rows.
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        orderListProxyAdapter = new OrderListProxyAdapter();
        orderListProxyAdapter.setEmptyView(NoDataView);
        orderListProxyAdapter.bindToRecyclerView(mRecyclerView);
        orderListProxyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row's data is cast to DesignerBean.RecordBean and passed as the Parcelable
                // extra "data" to the customer information route.
                DesignerBean.RecordBean recordBean = (DesignerBean.RecordBean) adapter.getData().get(position);
                ARouter.getInstance().build("/Main/CustomerInformationDesignerActivity").
                        withParcelable("data", recordBean).
                        navigation(OrderListProxyActivity.this);
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Returning null leaves pads without a toolbar, so mToolbar stays null there.
        if (ScreenAdapt.isPad(this)) {
            return null;
        }
        View view = CommonUtils.getCommonToolBar(this, "订单");
        mToolbar = (MyToolBar) view.findViewById(R.id.toolbar);
        // This label stays only until the first requestData, which overwrites it with "全部" if the
        // toolbar exists by then.
        mToolbar.setRightButtonText("选择时间");
        mToolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectTimePopup != null) {
                    mSelectTimePopup.show(mToolbar.getRightButton());
                }
            }
        });
        return view;
    }

    @Override
    public void showData(OrderListProxyBean orderListProxyBean) {
        // Passes the request state, the page that was asked for and the page and count the server
        // returned, so RefreshUtils can replace or append rows and end the refresh or load-more.
        RefreshUtils.showSmallRefreshData(mRefreshState, orderListProxyBean.getRecord(), currPage, orderListProxyBean.getPageNo(), orderListProxyBean.getRecordCount(), orderListProxyAdapter, mSmartRefreshLayout);
        showContentView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_proxy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }


}
