/*
 * Shows the payment steps of one order, identified by mFXOrderID from the route's "FXOrderID"
 * extra. Both requestData and pull-to-refresh ask the presenter for that same id with no page
 * number. showData then replaces the whole list with the reply and ends the refresh.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.OrderPayStepListAdapter;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.contract.OrderPayStepListContract;
import com.ralvomex.enterprise.presenter.OrderPayStepListPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/Main/OrderPayStepListActivity")
public class OrderPayStepListActivity extends BaseActivity<OrderPayStepListPresenter> implements OrderPayStepListContract.OrderPayStepListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Filled by the ARouter.inject call in getHeadView; it stays null until then or if the extra
     * is missing.
     */
    @Autowired(name = "FXOrderID")
    String mFXOrderID;
    OrderPayStepListAdapter mOrderPayStepListAdapter;
    View NoDataView;

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData(mFXOrderID);
    }

    @Override
    protected OrderPayStepListPresenter loadPresenter() {
        return new OrderPayStepListPresenter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the full list for the same order; showData's finishRefresh stops
                // the pull animation when the reply arrives.
                showProgressDialog();
                mPresenter.requestData(mFXOrderID);
            }
        });
    }

    @Override
    protected void initView() {
        // The empty view, inflated without a parent, is shown by the adapter whenever the reply
        // has no records.
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mOrderPayStepListAdapter = new OrderPayStepListAdapter();
        mOrderPayStepListAdapter.setEmptyView(NoDataView);
        mOrderPayStepListAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected View getHeadView() {
        // Injection fills mFXOrderID here, and requestData reads that field, so it depends on this
        // call having run first.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, "支付详情");
    }

    @Override
    public void showData(OrderContractSecondBean bean) {
        // setNewData replaces all rows rather than appending, which fits a list that is never
        // paged.
        mOrderPayStepListAdapter.setNewData(bean.getRecord());
        // Runs on every reply, including the first load when no pull is in progress.
        mSmartRefreshLayout.finishRefresh();
        showContentView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_step_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View v) {

    }
}
