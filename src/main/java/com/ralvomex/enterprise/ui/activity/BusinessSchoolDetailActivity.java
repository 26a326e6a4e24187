/*
 * Lists the business-school courses loaded by the presenter and opens a tapped course's link.
 * requestData asks the presenter to load, and the presenter hands the items to showData, which
 * puts them in the adapter. A tap reads the item at that position from the adapter and passes its
 * link to CommonUtils.toWebViewActivity, which starts WebViewActivity with the link as its URL
 * extra.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.BusinessSchoolListAdapter;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.contract.BusinessSchoolDetailContract;
import com.ralvomex.enterprise.presenter.BusinessSchoolDetailPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.List;

/**
 * 商学院详情: the first page of courses of every sort, as the presenter loads it. A course opens its
 * link in the web view.
 */
@Route(path = "/Main/BusinessSchoolDetailActivity")
public class BusinessSchoolDetailActivity extends BaseActivity<BusinessSchoolDetailPresenter> implements BusinessSchoolDetailContract.BusinessSchoolDetailView {

    RecyclerView mRecyclerView;
    private BusinessSchoolListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_school_detail;
    }

    @Override
    protected BusinessSchoolDetailPresenter loadPresenter() {
        return new BusinessSchoolDetailPresenter();
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "商学院");
    }

    @Override
    protected void requestData() {
        // The base class's step runs before the presenter is asked for the courses.
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_school_list);
        // One course per row, top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BusinessSchoolListAdapter();
        // Binding gives the adapter its list, which the click listener below depends on for its
        // positions.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the current data, so a tap that
                // arrives while the data is being replaced does nothing.
                BusinessSchoolListBean.Item item = mAdapter.getItem(position);
                if (item != null) {
                    // This activity is the context, so no new-task flag is added and the web page
                    // opens in this task. A null link is passed on unchanged.
                    CommonUtils.toWebViewActivity(BusinessSchoolDetailActivity.this, item.getLink());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * The presenter shows the content view first; an empty page switches to the empty view.
     */
    public void showData(List<BusinessSchoolListBean.Item> list) {
        // The adapter gets the list even when it is empty, so rows from an earlier load are
        // cleared before the empty view takes over.
        mAdapter.setNewData(list);
        // Null and an empty list are both treated as no courses.
        if (list == null || list.isEmpty()) {
            showEmptyView();
        }
    }
}
