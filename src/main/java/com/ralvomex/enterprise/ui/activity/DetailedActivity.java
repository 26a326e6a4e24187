/*
 * Shows a paged list of withdrawal records under a toolbar titled with the "title" route extra.
 * Loads go through mPresenter.getMWithdrawList with currPage and pageSize. The first load and
 * pull-to-refresh start at page 1, load-more asks for the next page, and mRefreshState records
 * which kind of load is pending. The presenter answers through showData, which passes rows, page
 * numbers and record count to RefreshUtils to update the adapter and refresh layout.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.DetailedAdapter;
import com.ralvomex.enterprise.bean.DetailedBean;
import com.ralvomex.enterprise.contract.DetailedContract;
import com.ralvomex.enterprise.presenter.DetailedPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * describe ：提现明细
 */
@Route(path = "/Main/DetailedActivity")
public class DetailedActivity extends BaseActivity<DetailedPresenter> implements DetailedContract.DetailedContractView {

    //默认第一页
    private int currPage = 1;
    //默认每页的条数
    private int pageSize = 10;
    //是否刷新：0 第一次进来加载数据，1 刷新，2 加载更多
    private int mRefreshState = 0;

    private DetailedAdapter detailedAdapter;

    /**
     * Set by ARouter injection from the "title" extra, and only once getHeadView has run.
     */
    @Autowired(name = "title")
    String mTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//列表控件

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;//下拉刷新与上拉加载更多库


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The first load fetches page 1 with the fixed page size.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mPresenter.getMWithdrawList(currPage, pageSize);
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected DetailedPresenter loadPresenter() {
        return new DetailedPresenter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                mRefreshState = 1;
                mPresenter.getMWithdrawList(currPage, pageSize);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more marks state 2 and requests the page after the last one asked for.
                mRefreshState = 2;
                currPage = currPage + 1;
                mPresenter.getMWithdrawList(currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //滚动条平滑计算
        manager.setSmoothScrollbarEnabled(true);
        //列表尺寸不随内容变化，允许RecyclerView进行一些优化。
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll gestures on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);


        detailedAdapter = new DetailedAdapter();
        detailedAdapter.bindToRecyclerView(recyclerView);
        detailedAdapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    @Override
    protected View getHeadView() {
        // Injection has to come first, because the next line reads mTitle to build the toolbar.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, mTitle);
    }

    @Override
    public void showData(DetailedBean detailedBean) {
        // Passes the load state, the requested page, the server's page number and the record count
        // with the rows. The content view is shown afterwards.
        RefreshUtils.showSmallRefreshData(mRefreshState, detailedBean.getWithdrawList(), currPage, detailedBean.getPageNo(), detailedBean.getRecordCount(),
                detailedAdapter, mSmartRefreshLayout);
        showContentView();
    }
}
