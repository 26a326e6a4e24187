/*
 * Shows a paged, pull-to-refresh list of employees and lets the user open an employee for editing,
 * add a new one, or switch an employee's permission on or off. Every fetch calls the presenter's
 * requestData with currPage and pageSize. Just before each fetch, mRefreshState is set so that
 * showData can tell RefreshUtils which kind of load produced the page it receives. Permission
 * toggles send the row position along to the presenter. The matching success callbacks then change
 * that row's state locally and redraw only that row.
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
import com.ralvomex.enterprise.adapter.EmployeeManagementAdapter;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.contract.EmployeeManagementContract;
import com.ralvomex.enterprise.presenter.EmployeeManagementPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.Contants;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

/**
 * 员工管理
 */

@Route(path = "/Main/EmployeeManagementActivity")
public class EmployeeManagementActivity extends BaseActivity<EmployeeManagementPresenter> implements EmployeeManagementContract.EmployeeManagementView {

    /**
     * Page number of the latest request; it starts at 1, full and pull-down loads put it back to
     * 1, and load-more raises it by one.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Has to be set before every requestData call, because showData reads it only when the
     * asynchronous response comes back.
     */
    private int mRefreshState = 0;//刷新状态：0 全部，1 下拉，2 上拉
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fab_add)
    ImageView mFabAdd;

    /**
     * Holds the employee rows; the permission callbacks change its items in place by position.
     */
    EmployeeManagementAdapter mEmployeeManagementAdapter;


    /**
     * Inflated with no parent and given to the adapter, which shows it when there are no rows.
     */
    View NoDataView;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    /**
     * Full reload: runs the base-class step first, then asks for page 1 with state 0.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(currPage, pageSize);
    }

    @Override
    protected void initListener() {
        // Pull-down goes back to page 1 with state 1, so the first page is fetched again.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(currPage, pageSize);
            }
        });
        // Load-more raises the page before the request, so after pages 1 and 2 have loaded the
        // next call asks for page 3 with state 2.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mEmployeeManagementAdapter = new EmployeeManagementAdapter();
        mEmployeeManagementAdapter.setEmptyView(NoDataView);
        // Attaching the adapter to the RecyclerView is what lets the child-click listener below
        // look up rows through the adapter it receives.
        mEmployeeManagementAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's record supplies the ID and state for both buttons in it.
                EmployeeManagementBean.RecordBean recordBean = (EmployeeManagementBean.RecordBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_edit_message:
                        // Edit opens the add-employee screen with type 2 and the record plus its
                        // ID; the add button further down passes type 1 and no record.
                        ARouter.getInstance().build("/Main/AddEmployeeActivity").withInt("type", 2).withParcelable("data", recordBean).withString("ID", recordBean.getID()).navigation(EmployeeManagementActivity.this);
                        break;
                    case R.id.ctv_agreement:
                        // A record whose state equals Contants.isTure gets the close call, and any
                        // other state gets the open call; the position goes along so the success
                        // callback can find the row.
                        if (recordBean.getState() == Contants.isTure) {
                            mPresenter.closePermissions(recordBean.getID(), position);
                        } else {
                            mPresenter.openPermissions(recordBean.getID(), position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The add button is throttled, so quick repeated taps do not open the screen several
        // times.
        ViewHelper.throttleClick(mFabAdd, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/AddEmployeeActivity").withInt("type", 1).navigation(EmployeeManagementActivity.this);
            }
        });
    }

    @Override
    protected EmployeeManagementPresenter loadPresenter() {
        return new EmployeeManagementPresenter();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_management;
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "员工管理");
    }


    /**
     * Hands the load state, the returned records, the requested page, the page number the server
     * reports, the total record count, the adapter and the refresh layout to RefreshUtils, then
     * switches to the content view.
     */
    @Override
    public void showData(EmployeeManagementBean bean) {
        RefreshUtils.showSmallRefreshData(mRefreshState, bean.getRecord(), currPage, bean.getPageNo(), bean.getRecordCount(), mEmployeeManagementAdapter, mSmartRefreshLayout);
        showContentView();
    }

    /**
     * Sets the row to Contants.isTure without fetching the list again and redraws only that row;
     * this relies on the position still pointing at the same record.
     */
    @Override
    public void openPermissionsSuccess(int position) {
        mEmployeeManagementAdapter.getItem(position).setState(Contants.isTure);
        mEmployeeManagementAdapter.notifyItemChanged(position);
    }

    /**
     * The same as above, but it sets Contants.isFalse after a successful close.
     */
    @Override
    public void closePermissionsSuccess(int position) {
        mEmployeeManagementAdapter.getItem(position).setState(Contants.isFalse);
        mEmployeeManagementAdapter.notifyItemChanged(position);
    }
}
