/*
 * Shows a paged list of agents with pull-to-refresh and load-more, plus links to add, edit and
 * commission screens. requestData, the refresh listener and the load-more listener each set
 * currPage and mRefreshState before calling the presenter. showData hands both values and the
 * response to RefreshUtils, which applies the page to the adapter and the refresh layout. Row
 * child clicks either toggle an agent's permission through the presenter, whose success callbacks
 * update that row's state by position, or open other routes with the agent's ID.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.AgentManagementAdapter;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.contract.AgentManagementContract;
import com.ralvomex.enterprise.presenter.AgentManagementPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.Contants;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

@Route(path = "/Main/AgentManagementActivity")
public class AgentManagementActivity extends BaseActivity<AgentManagementPresenter>
        implements AgentManagementContract.AgentManagementView {
    View NoDataView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fab_add)
    ImageView mFabAdd;
    AgentManagementAdapter mAgentManagementAdapter;

    /**
     * 1-based page number: reset to 1 on the first load and on refresh, and incremented on load
     * more.
     */
    private int currPage = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * 0 for a first load, 1 for pull-to-refresh and 2 for load more; RefreshUtils reads it in
     * showData.
     */
    private int mRefreshState = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_management;
    }

    @Override
    protected View getHeadView() {
        View commonToolBar = CommonUtils.getCommonToolBar(this, "代理人管理");
        return commonToolBar;
    }

    @Override
    protected void requestData() {
        super.requestData();
        // A first load starts from page 1 in state 0, discarding any load-more progress.
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(currPage, pageSize);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ViewHelper.throttleClick(mFabAdd,new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Sends type 1 with no record; the edit link below sends type 2 with the record
                // and its ID.
                ARouter.getInstance().build("/Main/AddAgentManagementActivity")
                        .withInt("type", 1)
                        .navigation(AgentManagementActivity.this);
            }
        } );
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);//这里用线性显示 类似于listview
        mAgentManagementAdapter = new AgentManagementAdapter();
        mAgentManagementAdapter.setEmptyView(NoDataView);
        mAgentManagementAdapter.bindToRecyclerView(mRecyclerView);

        // Dispatches on which child view in the row was tapped. The position is passed to the
        // presenter so the success callbacks can update that same row.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {//绑定子控件点击事件
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
                AgentManagementBean.RecordBean item = (AgentManagementBean.RecordBean) adapter.getItem(position);
                switch (childView.getId()) {
                    case R.id.ctv_agreement:
                        // An agent whose state equals Contants.isTure gets the close request; any
                        // other state gets the open request.
                        if (item.getState() == Contants.isTure) {
                            mPresenter.closePermissions(item.getID(), position);
                        } else {
                            mPresenter.openPermissions(item.getID(), position);
                        }
                        break;
                    case R.id.tv_edit_message:
                        ARouter.getInstance().build("/Main/AddAgentManagementActivity")
                                .withInt("type", 2)
                                .withParcelable("data", item)
                                .withString("id", item.getID())
                                .navigation(AgentManagementActivity.this);
                        break;
                    case R.id.tv_edit_commission_setting:
                        // Opens the commission settings route with type 1 and the agent's ID.
                        ARouter.getInstance().build("/Main/CommissionSettingActivity")
                                .withInt("type", 1)
                                .withString("id", item.getID())
                                .navigation(AgentManagementActivity.this);
                        break;
                }
            }
        });
    }


    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    @Override
    protected AgentManagementPresenter loadPresenter() {
        return new AgentManagementPresenter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with state 1.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(currPage, pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多监听
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more advances currPage before requesting that page with state 2.
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(currPage, pageSize);

            }
        });
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(AgentManagementBean bean) {
        // RefreshUtils gets the requested page, the page number the server returned and the total
        // record count, along with the adapter and the refresh layout.
        RefreshUtils.showSmallRefreshData(mRefreshState, bean.getRecord(), currPage, bean.getPageNo(), bean.getRecordCount(), mAgentManagementAdapter, mSmartRefreshLayout);
        showContentView();
    }

    @Override
    public void openPermissionsSuccess(int position) {
        // Only the local row is changed after the server confirms; the list is not reloaded.
        AgentManagementBean.RecordBean item = mAgentManagementAdapter.getItem(position);
        item.setState(Contants.isTure);
        mAgentManagementAdapter.notifyItemChanged(position);
    }

    @Override
    public void closePermissionsSuccess(int position) {
        AgentManagementBean.RecordBean item = mAgentManagementAdapter.getItem(position);
        item.setState(Contants.isFalse);
        mAgentManagementAdapter.notifyItemChanged(position);
    }
}
