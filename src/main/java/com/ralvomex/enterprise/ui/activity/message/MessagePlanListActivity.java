/*
 * Shows a pull-to-refresh list of message plans loaded through MessagePlanListPresenter, and opens
 * the plan detail route for a tapped row. initData hands the intent's keyword to the presenter.
 * requestData and every pull gesture call the presenter's requestData. The presenter answers
 * through showData, showEmptyView or showErrorView, and each of them stops the refresh indicator.
 * initView creates the adapter, so it must run before showData or a click can use it.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MessagePlanListAdapter;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.contract.MessagePlanListContract;
import com.ralvomex.enterprise.presenter.MessagePlanListPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/Main/MessagePlanListActivity")
public class MessagePlanListActivity extends BaseActivity<MessagePlanListPresenter> implements MessagePlanListContract.MessagePlanListView {

    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    /**
     * Set in initView; showData and the item click handler dereference it.
     */
    private MessagePlanListAdapter mAdapter;
    /**
     * The field is marked for router injection under "keyword". initData reads the same extra
     * directly, so the presenter gets the value whether or not injection ran.
     */
    @Autowired(name = "keyword")
    String keyword;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;

    @Override
    protected MessagePlanListPresenter loadPresenter() {
        return new MessagePlanListPresenter();
    }
    @Override
    protected void requestData() {
        // The base request step runs first, then the presenter is asked to load.
        super.requestData();
        mPresenter.requestData();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra yields null, and that null is passed to the presenter unchanged.
        keyword = getIntent().getStringExtra("keyword");
        mPresenter.setKeyword(keyword);
    }

    @Override
    protected void initListener() {
        // A pull reloads through the same presenter call as requestData. The indicator stops only
        // when the presenter reports back through one of the three show methods.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestData();
            }
        });
    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOrderList.setLayoutManager(layoutManager);
        mAdapter = new MessagePlanListAdapter();
        mRvOrderList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessagePlanListBean.Item item = mAdapter.getItem(position);
                // The null check stops a position with no backing item from opening the detail
                // screen.
                if (item != null){
                    // Copies the intent's "count" int extra (0 when absent) into the tapped item
                    // before it is parcelled. The detail screen therefore receives the count
                    // inside the "data" parcel. The change also stays on the item held by the
                    // adapter.
                    item.setTotalLessCount(getIntent().getIntExtra("count",0));
                    ARouter.getInstance().build("/Main/MessagePlanDetailActivity")
                            .withParcelable("data",item)
                            .navigation(MessagePlanListActivity.this);
                }
            }
        });
    }


    @Override
    protected View getHeadView() {
        // The toolbar title is the launching intent's "title" extra.
        final View view = CommonUtils.getCommonToolBar(this, getIntent().getStringExtra("title"));
        final MyToolBar toolbar = view.findViewById(R.id.toolbar);
        return view;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_plan_list;
    }


    @Override
    public void showData(List<MessagePlanListBean.Item> result) {
        // setNewData replaces the whole list. setNoMoreData(true) marks the list as complete,
        // because one load delivers everything and nothing is paged in.
        mAdapter.setNewData(result);
        mRefreshView.finishRefresh();
        mRefreshView.setNoMoreData(true);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // Ends the pull indicator so an empty result does not leave it spinning.
        mRefreshView.finishRefresh();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Ends the pull indicator after a failed load as well.
        mRefreshView.finishRefresh();
    }
}
