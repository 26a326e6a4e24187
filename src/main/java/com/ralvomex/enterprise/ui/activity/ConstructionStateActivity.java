/*
 * Lists construction-state records for the designer record passed in as "data", with
 * pull-to-refresh and an empty-state view. getHeadView injects mData and builds a toolbar whose
 * "发表" button opens the photo upload screen with the record's ID. requestData and each refresh ask
 * the presenter for records by mData.getID(). showData puts the result in the adapter and ends the
 * refresh. Every ID use reads mData, which is set only by the injection in getHeadView.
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
import com.ralvomex.enterprise.adapter.ConstructionStateAdapter;
import com.ralvomex.enterprise.bean.ConstructionStateBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.contract.ConstructionStateContract;
import com.ralvomex.enterprise.presenter.ConstructionStatePresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 施工状态
 */
@Route(path = "/Main/ConstructionStateActivity")
public class ConstructionStateActivity extends BaseActivity<ConstructionStatePresenter> implements ConstructionStateContract.ConstructionStateView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ConstructionStateAdapter mConstructionStateAdapter;
    /**
     * Source of the ID used for loading, refreshing and the upload screen.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Inflated in initView and given to the adapter. The adapter shows it when the record list is
     * empty.
     */
    View NoDataView;
    @Override
    protected void requestData() {
        super.requestData();
        // Dereferences mData, so the "data" extra must be present and injected before this runs.
        mPresenter.requestData(mData.getID());
    }

    @Override
    protected ConstructionStatePresenter loadPresenter() {
        return new ConstructionStatePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Shows the progress dialog on top of the pull-down indicator, then reloads the
                // same ID. showData ends the indicator when the data arrives.
                showProgressDialog();
                mPresenter.requestData(mData.getID());
            }
        });
    }

    @Override
    protected void initView() {
        // A null parent means the empty view is inflated without layout params from any container.
        NoDataView =getLayoutInflater().inflate(R.layout.view_empty,null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mConstructionStateAdapter = new ConstructionStateAdapter(this);
        // Set before bindToRecyclerView, so the empty view is in place when the adapter attaches.
        mConstructionStateAdapter.setEmptyView(NoDataView);
        mConstructionStateAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_construction_state;
    }

    @Override
    protected View getHeadView() {
        // Runs before the button listener is created, so the click can read the injected mData.
        ARouter.getInstance().inject(this);
        View headView = CommonUtils.getCommonToolBar(this, "施工状态");
        MyToolBar toolBar = headView.findViewById(R.id.toolbar);
        toolBar.setRightButtonText("发表");
        toolBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record's ID as the "id" extra to the upload route.
                ARouter.getInstance().build("/Main/MeasureRoomUploadPhotoActivity")
                        .withString("id", mData.getID())
                        .navigation(ConstructionStateActivity.this);
            }
        });
        return headView;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(ConstructionStateBean constructionStateBean) {
        mConstructionStateAdapter.setNewData(constructionStateBean.getRecord());
        // Stops the pull-to-refresh indicator started by the listener in initListener.
        mSmartRefreshLayout.finishRefresh();
        showContentView();
    }
}
