/*
 * Shows a paged list of transactions with a total amount, filtered by a chosen time span. Every
 * request goes to the presenter with the current begin and end dates, page number and page size,
 * and the presenter answers through showData. Four paths start a request: the first requestData, a
 * choice in the time popup, pull-to-refresh and load-more. Each sets currPage and mRefreshState
 * first, and showData reads both, with the returned paging numbers, to let RefreshUtils update the
 * adapter and the refresh layout for that kind of request.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.UIUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.FinanceListAdapter;
import com.ralvomex.enterprise.bean.FinanceListBean;
import com.ralvomex.enterprise.contract.FinanceListContract;
import com.ralvomex.enterprise.presenter.FinanceListPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ActionItem;
import com.ralvomex.enterprise.widget.TitlePopup;
import com.ralvomex.enterprise.widget.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

/**
 * Describe:交易列表
 */
@Route(path = "/Main/FinanceListActivity")
public class FinanceListActivity extends BaseActivity<FinanceListPresenter> implements FinanceListContract.FinanceListView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.stv_time)
    SuperTextView mStvTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    /**
     * Built in initView; it stays null if the TitlePopup constructor throws, which is why the
     * time-label click checks it.
     */
    TitlePopup mSelectTimePopup;
    FinanceListAdapter mFinanceListAdapter;
    View NoDataView;
    /**
     * Both dates are null when all records are wanted; the popup handler sets them together, and
     * they are sent with every request.
     */
    private String CreateTimeBegin;//开始时间
    private String CreateTimeEnd;//结束时间
    /**
     * 1-based page index: each fresh load resets it to 1 and load-more raises it, and showData
     * passes it on beside the page number the server returns.
     */
    private int currPage = 1;//第一页为1
    private int pageSize = 10;
    /**
     * A value of 0 marks the first load and a filter reload; showData hands the value on to
     * RefreshUtils unchanged.
     */
    private int mRefreshState = 0;//加载上啦还是下拉 1下拉 2上拉
    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_list;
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
        // Starts again from page 1 with the current filter; on first entry both dates are still
        // null, so all records are requested.
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
    }


    private void reFreshRequest() {
        // Unlike requestData, this path shows a progress dialog before asking for the first page.
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
    }

    @Override
    protected FinanceListPresenter loadPresenter() {
        return new FinanceListPresenter();
    }

    @Override
    protected void initListener() {
//下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1 and keeps the current date filter.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
            }
        });
        //上啦加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshState = 2;
                // currPage is raised before the request, so it already holds the requested page
                // when showData runs; e.g. after pages 1 and 2, a load-more asks for page 3.
                currPage++;
                mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        //选择时间
        try {
            // The whole popup setup sits inside try, so an exception in the TitlePopup constructor
            // leaves mSelectTimePopup null instead of stopping initView.
            mSelectTimePopup = new TitlePopup(this, UIUtils.layX2dp(440), ViewGroup.LayoutParams.WRAP_CONTENT);
            mSelectTimePopup.setOutsideTouchable(false);
            mSelectTimePopup.addAction(new ActionItem(null, "全部"));
            mSelectTimePopup.addAction(new ActionItem(null, "近一周"));
            mSelectTimePopup.addAction(new ActionItem(null, "近一个月"));
            mSelectTimePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                @Override
                public void onItemClick(ActionItem item, int position) {
                    // The chosen title becomes the label of the time selector.
                    mStvTime.setCenterString(item.mTitle);
                    Calendar calendar = Calendar.getInstance();
                    // The end date is set to now before the switch; the all-records case then
                    // clears it, and the other two cases keep it.
                    CreateTimeEnd = CommonUtils.formatDate(calendar.getTime());
                    // Matches the exact titles added above, so renaming an item means changing its
                    // case too.
                    switch (item.mTitle.toString()) {
                        case "全部":
                            CreateTimeBegin = null;
                            CreateTimeEnd = null;
                            break;
                        case "近一周":
                            // E.g. on the 20th this gives the 13th at the same time of day,
                            // formatted by CommonUtils.formatDate.
                            calendar.add(Calendar.DAY_OF_MONTH, -7);
                            CreateTimeBegin = CommonUtils.formatDate(calendar.getTime());
                            break;
                        case "近一个月":
                            // Calendar clamps to the last valid day, so the 31st of a month that
                            // follows a 30-day month gives the 30th.
                            calendar.add(Calendar.MONTH, -1);
                            CreateTimeBegin = CommonUtils.formatDate(calendar.getTime());
                            break;
                    }
                    // Every choice, including picking the same one again, reloads from page 1.
                    reFreshRequest();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        ViewHelper.throttleClick(mIvBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        ViewHelper.throttleClick(mStvTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The null check covers the case where building the popup failed in the try block
                // above.
                if (mSelectTimePopup != null) mSelectTimePopup.show(mStvTime);
            }
        });
        // The empty view is inflated with no parent; the adapter shows it whenever the list has no
        // items.
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        //定义一个线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, UIUtils.dp2px(1), 0xf5f5f5));
        mFinanceListAdapter = new FinanceListAdapter();
        mFinanceListAdapter.setEmptyView(NoDataView);
        // Once bound, the adapter is the RecyclerView's adapter, so showData only has to update
        // mFinanceListAdapter.
        mFinanceListAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void showData(FinanceListBean bean) {
        // The total is shown as the server returns it, whichever page arrived.
        ViewHelper.setTextView(mTvTotalPrice, bean.getAmount());
        // The refresh state, the requested page, and the server's page number and record count
        // decide inside RefreshUtils how the records are applied and how the refresh layout
        // finishes.
        RefreshUtils.showSmallRefreshData(mRefreshState, bean.getRecord(), currPage, bean.getPageNo(), bean.getRecordCount(), mFinanceListAdapter, mSmartRefreshLayout);
        // The content view is shown only after the first data arrives.
        showContentView();
    }

    @Override
    protected View getHeadView() {
        return null;
    }
}
