/*
 * Shows a pull-to-refresh list of business school items under a header row of sort tabs, and opens
 * a tapped item's link in a web view. The presenter returns results through showData,
 * showEmptyView or showErrorView, and each of these stops the refresh indicator; it sends the tabs
 * through showSort. The presenter also holds the current sort, which the activity reads and
 * writes. Pull-to-refresh, requestData and a tab tap all reload through mPresenter.requestData,
 * and a tap stores the new sort first. The sort container is set only in initView, so showSort and
 * updateSelected need initView to have run.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.BusinessSchoolListAdapter;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.contract.BusinessSchoolListContract;
import com.ralvomex.enterprise.presenter.BusinessSchoolListPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;

@Route(path = "/Main/BusinessSchoolListActivity")
public class BusinessSchoolListActivity extends
        BaseActivity<BusinessSchoolListPresenter> implements
        BusinessSchoolListContract.BusinessSchoolListView {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    private BusinessSchoolListAdapter mAdapter;
    /**
     * Flexbox inside the list header; showSort fills it with one inflated tab view per sort, and
     * each tab view holds a tv_sort text view.
     */
    private FlexboxLayout mSortContainer;
    @BindView(R.id.rl_back)
    View rlBack;

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected BusinessSchoolListPresenter loadPresenter() {
        return new BusinessSchoolListPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The result comes back through showData, showEmptyView or showErrorView, and each of
        // those stops the refresh indicator.
        mPresenter.requestData();
    }

    @Override
    protected void initListener() {
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Uses the same presenter call as requestData, so the sort held by the presenter
                // is kept across pulls.
                mPresenter.requestData();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrderList.setLayoutManager(manager);
        mAdapter = new BusinessSchoolListAdapter();
        mRvOrderList.setAdapter(mAdapter);
        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the items; its fbl_sort child is kept for showSort.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_business_school, null);
        mSortContainer = headerView.findViewById(R.id.fbl_sort);
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, and the check skips the
                // click in that case.
                BusinessSchoolListBean.Item item = mAdapter.getItem(position);
                if (item != null) {
                    CommonUtils.toWebViewActivity(BusinessSchoolListActivity.this, item.getLink());
                }
            }
        });
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_list_view, null);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header, and so the sort tabs, shown together with the empty view, so the user
        // can still switch sort when a sort has no items.
        mAdapter.setHeaderAndEmpty(true);

        ViewHelper.throttleClick(rlBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_school_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showData(List<BusinessSchoolListBean.Item> list) {
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(list);
        mRefreshView.finishRefresh();
        // No page is ever appended here, so the footer is marked as having no more data after each
        // load.
        mRefreshView.setNoMoreData(true);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        mRefreshView.finishRefresh();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        mRefreshView.finishRefresh();
    }

    /**
     * Rebuilds every tab from sortList. If the presenter has no sort yet, the first entry is
     * stored as the default. Example: for sorts A, B and C with no stored sort, A is stored and
     * highlighted while B and C get the normal style. If B was stored earlier, B is highlighted
     * instead. An empty list leaves no tabs and stores no default.
     */
    public void showSort(List<BusinessSchoolListBean.Sort> sortList) {
        mSortContainer.removeAllViews();
        BusinessSchoolListBean.Sort defaultSort = mPresenter.getSort();
        for (BusinessSchoolListBean.Sort sort : sortList) {
            View view = View.inflate(this, R.layout.item_business_school_sort, null);
            TextView tvSort = view.findViewById(R.id.tv_sort);
            tvSort.setText(sort.getName());
            mSortContainer.addView(view);
            if (defaultSort == null) {
                //第一次设置一个默认
                mPresenter.setSort(sort);
                defaultSort = sort;
            }
            // The match is by ID, not by object, so a sort stored from an earlier response still
            // matches the new object with the same ID.
            if (sort.getID().equals(mPresenter.getSort().getID())) {
                tvSort.setTextColor(getResources().getColor(R.color.white));
                tvSort.setBackgroundResource(R.drawable.business_school_sort_selected_bg);
            } else {
                tvSort.setTextColor(getResources().getColor(R.color.bg_color_4d4d4d));
                tvSort.setBackgroundResource(R.drawable.business_school_sort_normal_bg);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setSort runs before requestData, so the presenter already holds the tapped
                    // sort when the reload starts; the tabs are restyled at once without waiting
                    // for the response.
                    mPresenter.setSort(sort);
                    updateSelected(v);
                    mPresenter.requestData();
                }
            });
        }
    }

    /**
     * Restyles every child of the sort container, comparing each against v by identity. Only the
     * tapped tab gets the selected colours, and all the others get the normal ones.
     */
    private void updateSelected(View v) {
        int count = mSortContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = mSortContainer.getChildAt(i);
            TextView tvSort = view.findViewById(R.id.tv_sort);
            if (view == v) {
                tvSort.setTextColor(getResources().getColor(R.color.white));
                tvSort.setBackgroundResource(R.drawable.business_school_sort_selected_bg);
            } else {
                tvSort.setTextColor(getResources().getColor(R.color.bg_color_4d4d4d));
                tvSort.setBackgroundResource(R.drawable.business_school_sort_normal_bg);
            }
        }
    }
}
