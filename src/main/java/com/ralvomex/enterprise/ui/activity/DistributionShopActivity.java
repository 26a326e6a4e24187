/*
 * Shows a paged list of distribution shops and lets the user edit a shop, open its commission
 * settings or delete it after a confirm dialog. Loading follows one path: listeners set currPage
 * and mRefreshState, call mPresenter.requestData, and the presenter answers through showData,
 * which hands the page to RefreshUtils. Deletion is asynchronous. On confirm, the shop id is
 * stored under a fresh integer token in mDeletingIds and both are sent to the presenter.
 * deleteShopSuccess later uses that token to find and remove the one matching row locally.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.DistributionShopAdapter;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.contract.DistributionShopContract;
import com.ralvomex.enterprise.presenter.DistributionShopPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

/**
 * 分销门店列表
 */
@Route(path = "/Main/DistributionShopActivity")
public class DistributionShopActivity extends BaseActivity<DistributionShopPresenter> implements DistributionShopContract.DistributionShopView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fab_add)
    ImageView mFabAdd;
    View NoDataView;

    /**
     * A 1-based page index. It resets to 1 on a fresh load or pull-to-refresh and rises by one on
     * each load-more.
     */
    private int currPage = 1;
    /**
     * The number of rows per page requested from the presenter.
     */
    private int pageSize = 10;
    // 0: normal load, 1: pull-to-refresh, 2: load more
    private int mRefreshState = 0;
    DistributionShopAdapter mDistributionShopAdapter;
    // Ids of shops whose delete request is pending, keyed by the token passed to the presenter.
    private final SparseArray<String> mDeletingIds = new SparseArray<>();
    /**
     * The counter that hands out delete tokens. Each confirm takes the current value and then
     * increments it, so tokens 0, 1, 2 and so on stay distinct while several deletes are pending.
     */
    private int mDeleteToken = 0;


    @Override
    protected DistributionShopPresenter loadPresenter() {
        return new DistributionShopPresenter();
    }

    @Override
    protected void requestData() {
        // Starts again at page 1 in normal mode, so the answer replaces the list rather than
        // extending it.
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(currPage, pageSize);
    }

    @Override
    protected int getLayoutId() {
        // Reuses a layout that holds the recycler view, refresh layout and add button bound by
        // this screen.
        return R.layout.activity_employee_management;
    }

    @Override
    protected View getHeadView() {
        // Returns a shared toolbar with a fixed title as the head view.
        return CommonUtils.getCommonToolBar(DistributionShopActivity.this, "分销门店");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }


    @Override
    protected void initListener() {
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Mode 1 with page 1 makes the answer replace the current rows.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(currPage, pageSize);
            }
        });
        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshState = 2;
                // The page is raised before the request, so after page 1 the request is for page
                // 2, which covers rows 11 to 20 at 10 per page.
                currPage++;
                mPresenter.requestData(currPage, pageSize);
            }
        });
    }


    @Override
    protected void initView() {
        // The add button is hidden here. Its click handler opens the add screen with type 1 only
        // while the button is visible.
        mFabAdd.setVisibility(View.GONE);
        ViewHelper.throttleClick(mFabAdd, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/AddDistributionShopActivity")
                        .withInt("type", 1)
                        .navigation(DistributionShopActivity.this);
            }
        });
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mDistributionShopAdapter = new DistributionShopAdapter();
        mDistributionShopAdapter.setEmptyView(NoDataView);
        mDistributionShopAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is final so the dialog's confirm listener can still use it after this
                // method returns.
                final DistributionShopBean.RecordBean item = (DistributionShopBean.RecordBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_edit_message:
                        // Sends type 2 together with the shop id, unlike the add button, which
                        // sends type 1 with no id.
                        ARouter.getInstance().build("/Main/AddDistributionShopActivity")
                                .withInt("type", 2)
                                .withString("id", item.getID())
                                .navigation(DistributionShopActivity.this);
                        break;
                    case R.id.tv_edit_commission_setting:
                        ARouter.getInstance().build("/Main/CommissionSettingActivity")
                                .withInt("type", 2)
                                .withString("id", item.getID())
                                .navigation(DistributionShopActivity.this);
                        break;
                    case R.id.tv_delete:
                        // Deletion runs only from the confirm button; the cancel listener does
                        // nothing. A token that maps to the shop id is passed through to
                        // deleteShopSuccess.
                        CircleDialogUtils.AlertDialog(DistributionShopActivity.this,
                                "是否删除" + item.getOrgName(),
                                "取消",
                                "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Post-increment means the first delete uses token 0 and
                                        // leaves the counter at 1.
                                        int token = mDeleteToken++;
                                        // The id is stored before the request goes out, so
                                        // deleteShopSuccess can look it up by token whenever the
                                        // answer arrives.
                                        mDeletingIds.put(token, item.getID());
                                        mPresenter.deleteShop(item.getID(), token);
                                    }
                                });
                        break;
                }
            }
        });
    }


    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(DistributionShopBean distributionShopBean) {
        // Passes the refresh mode, the requested page, the page the server returned, the record
        // count, the adapter and the refresh layout to RefreshUtils.
        RefreshUtils.showSmallRefreshData(mRefreshState,
                distributionShopBean.getRecord(),
                currPage,
                distributionShopBean.getPageNo(),
                distributionShopBean.getRecordCount(),
                mDistributionShopAdapter,
                mSmartRefreshLayout);
        showContentView();
    }

    @Override
    public void deleteShopSuccess(int token) {
        // Removes the row whose shop id matches the deleted one, without reloading the
        // list.
        String id = mDeletingIds.get(token);
        // The entry is dropped right away, so each token resolves at most once.
        mDeletingIds.remove(token);
        // When the token is unknown, id is null and the loop ends at once, so no row is removed
        // but the toast still shows. Matching by id rather than by clicked position removes the
        // right row even if positions shifted: a shop that moved from index 3 to index 1 after a
        // reload is removed at index 1.
        for (int i = 0; id != null && i < mDistributionShopAdapter.getData().size(); i++) {
            DistributionShopBean.RecordBean row = mDistributionShopAdapter.getItem(i);
            // TextUtils.equals copes with a null row id without throwing.
            if (row != null && TextUtils.equals(id, row.getID())) {
                // Only the first row with that id is removed.
                mDistributionShopAdapter.remove(i);
                break;
            }
        }
        ToastUtils.setToast("删除门店成功");
    }
}
