/*
 * Shows a pull-to-refresh list of system notices from MessageSystemNoticeListPresenter below a
 * fixed header row, and opens the notice detail route for a tapped item. initData passes the
 * intent's keyword to the presenter. requestData and every pull call the presenter's requestData.
 * Results come back through showData, showEmptyView or showErrorView, each of which ends the
 * refresh. getHeadView returns null here; the layout's rl_back view goes back through
 * onBackPressed. initView must create the adapter before showData runs.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MessageSystemNoticeListAdapter;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.contract.MessageSystemNoticeListContract;
import com.ralvomex.enterprise.presenter.MessageSystemNoticeListPresenter;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;

@Route(path = "/Main/MessageSystemNoticeListActivity")
public class MessageSystemNoticeListActivity extends BaseActivity<MessageSystemNoticeListPresenter> implements MessageSystemNoticeListContract.MessageSystemNoticeListView {

    @BindView(R.id.rv_list)
    RecyclerView mRvOrderList;
    /**
     * Created in initView; showData and the click handler depend on it.
     */
    private MessageSystemNoticeListAdapter mAdapter;
    @Autowired(name = "keyword")
    String keyword;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rl_back)
    View rlBack;

    @Override
    protected MessageSystemNoticeListPresenter loadPresenter() {
        return new MessageSystemNoticeListPresenter();
    }
    @Override
    protected void requestData() {
        // The base request step runs before the presenter load.
        super.requestData();
        mPresenter.requestData();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives null, which still goes to the presenter.
        keyword = getIntent().getStringExtra("keyword");
        mPresenter.setKeyword(keyword);
    }

    @Override
    protected void initListener() {
        // A pull uses the same presenter call as requestData. Only the presenter's reply through a
        // show method stops the indicator.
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
        mAdapter = new MessageSystemNoticeListAdapter();
        mRvOrderList.setAdapter(mAdapter);
        // Inflated with a null parent, so layout parameters from a parent are not applied. The
        // adapter then holds the view as a header above the notice rows.
        View view = LayoutInflater.from(this).inflate(R.layout.header_system_notice,null);
        mAdapter.addHeaderView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageSystemNoticeListBean.Item item = mAdapter.getItem(position);
                // The null check prevents navigation when no item backs the clicked position.
                if (item != null){
                    // The item goes under "data", the key that the detail activity reads in
                    // initData.
                    ARouter.getInstance().build("/Main/MessageSystemNoticeDetailActivity")
                            .withParcelable("data",item)
                            .navigation(MessageSystemNoticeListActivity.this);
                }
            }
        });
        // rlBack's clicks go through ViewHelper.throttleClick with a Consumer, and the Consumer's
        // accept calls onBackPressed.
        ViewHelper.throttleClick(rlBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });

    }


    @Override
    protected View getHeadView() {
        // Returns null; this screen's back control is the rl_back view bound from its own layout.
        return null;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }


    @Override
    public void showData(List<MessageSystemNoticeListBean.Item> result) {
        // setNewData swaps in the full list. setNoMoreData(true) marks the list complete, since
        // there is no paging.
        mAdapter.setNewData(result);
        mRefreshView.finishRefresh();
        mRefreshView.setNoMoreData(true);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // Stops the pull indicator when the result is empty.
        mRefreshView.finishRefresh();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Stops the pull indicator after an error.
        mRefreshView.finishRefresh();
    }
}
