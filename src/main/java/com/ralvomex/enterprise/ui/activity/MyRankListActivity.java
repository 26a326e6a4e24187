/*
 * Shows the user's honour list ("我的荣誉") in a vertical RecyclerView inside a pull-to-refresh
 * layout. The base activity's requestData and each pull-down both call the presenter's
 * requestData. The presenter's answer arrives through showData, showEmptyView or showErrorView,
 * and each of these ends the refresh animation. Loading covers one page only: showData replaces
 * the whole list and marks that there is no more data.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MyRankListAdapter;
import com.ralvomex.enterprise.bean.MyRankListBean;
import com.ralvomex.enterprise.contract.MyRankListContract;
import com.ralvomex.enterprise.presenter.MyRankListPresenter;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @description 我的荣誉列表
 */
@Route(path = "/Main/MyRankListActivity")
public class MyRankListActivity extends BaseActivity<MyRankListPresenter> implements MyRankListContract.MyRankListView {

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    /**
     * Created in initView; showData replaces its contents.
     */
    private MyRankListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rank_list;
    }

    @Override
    protected MyRankListPresenter loadPresenter() {
        return new MyRankListPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // A pull-down reloads the full list through the same presenter call used at start.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                mPresenter.requestData();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOrderList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyRankListAdapter();
        mRvOrderList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected View getHeadView() {
        // Inflated without a parent and returned whole; the toolbar inside gets the title, a back
        // icon and a left button that calls onBackPressed.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.layout_toolbar, null, false);
        MyToolBar toolBar = (MyToolBar) inflate.findViewById(R.id.toolbar);
        toolBar.setTitle("我的荣誉");
        toolBar.setLeftButtonIcon(R.mipmap.ic_toolbar_back);
        toolBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return inflate;
    }

    @Override
    public void showData(List<MyRankListBean.RankData> list) {
        // setNewData replaces the list instead of appending to it, and setNoMoreData(true) after
        // the refresh ends keeps a load-more from starting.
        mAdapter.setNewData(list);
        mRefreshView.finishRefresh();
        mRefreshView.setNoMoreData(true);
    }

    @Override
    public void showEmptyView() {
        // The refresh is finished here too, so a pull-down that yields no data does not leave the
        // spinner running.
        super.showEmptyView();
        mRefreshView.finishRefresh();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        mRefreshView.finishRefresh();
    }
}
