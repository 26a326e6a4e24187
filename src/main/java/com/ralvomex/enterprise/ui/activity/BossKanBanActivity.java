package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.BossKanBanAdapter;
import com.ralvomex.enterprise.bean.BossKBNewDataBean;
import com.ralvomex.enterprise.contract.BossKanBanContract;
import com.ralvomex.enterprise.presenter.BossKanBanPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.widget.PickBossKBDateDialog;

import java.util.Locale;

/**
 * 老板看板: the order count of every node for one month, the current month at first. The date row
 * opens the month picker; an entry opens its order list for the month shown.
 */
@Route(path = "/Main/BossKanBanActivity")
public class BossKanBanActivity extends BaseActivity<BossKanBanPresenter> implements BossKanBanContract.BossKanBanView {

    TextView mTvDate;
    RecyclerView mRecyclerView;
    private BossKanBanAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_kan_ban;
    }

    @Override
    protected BossKanBanPresenter loadPresenter() {
        return new BossKanBanPresenter();
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "老板看板");
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The presenter takes the period from setYearAndMonth; the query type is not used.
        mPresenter.requestData("");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mTvDate = findViewById(R.id.tv_kb_date);
        mRecyclerView = findViewById(R.id.rv_kb_entries);
        showDate();
        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A week of -1 hides the week wheel, so only a year and a month are picked.
                new PickBossKBDateDialog(BossKanBanActivity.this, mPresenter.getYear(), mPresenter.getMonth(), -1,
                        new PickBossKBDateDialog.OnPickDateDelegate() {
                            @Override
                            public void onPickStatus(int year, int month, int week) {
                                mPresenter.setYearAndMonth(year, month);
                                showDate();
                                requestData();
                            }
                        }).show();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BossKanBanAdapter();
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, null));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BossKBNewDataBean.Item item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                ARouter.getInstance().build("/Main/BossHQSendOrderListActivity")
                        .withString(BossHQSendOrderListActivity.KEY_ID, item.getID())
                        .withInt(BossHQSendOrderListActivity.KEY_YEAR, mPresenter.getYear())
                        .withInt(BossHQSendOrderListActivity.KEY_MONTH, mPresenter.getMonth())
                        .withString(BossHQSendOrderListActivity.KEY_TITLE, item.getName())
                        .navigation(BossKanBanActivity.this);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View v) {

    }

    private void showDate() {
        mTvDate.setText(String.format(Locale.CHINA, "%d年%d月", mPresenter.getYear(), mPresenter.getMonth()));
    }

    /**
     * The content stays up for an empty month so that another month can still be picked; the list
     * then shows its empty view.
     */
    @Override
    public void showData(BossKBNewDataBean data) {
        mAdapter.setNewData(data.getBossKBNewData());
        showContentView();
    }
}
