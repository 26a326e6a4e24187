/*
 * Shows a vertical list of order items loaded by the presenter. initData gives the presenter the
 * node id and the period from the intent, and requestData asks it to load. The presenter returns
 * the rows through showData, which hands them to the adapter. The activity keeps no order state of
 * its own beyond the adapter's rows.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.BossHQSendOrderListAdapter;
import com.ralvomex.enterprise.bean.BossKBOrderListBean;
import com.ralvomex.enterprise.contract.BossHQSendOrderListContract;
import com.ralvomex.enterprise.presenter.BossHQSendOrderListPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.List;

/**
 * 总部派单 列表: the orders behind one dashboard entry in one month. The entry's node id, the year
 * and the month come as plain intent extras (KEY_ID, KEY_YEAR, KEY_MONTH); KEY_TITLE, when given,
 * names the entry in the toolbar.
 */
@Route(path = "/Main/BossHQSendOrderListActivity")
public class BossHQSendOrderListActivity extends BaseActivity<BossHQSendOrderListPresenter> implements BossHQSendOrderListContract.BossHQSendOrderListView {
    /**
     * Callers must put these keys with matching types. KEY_ID is read as a String, and KEY_YEAR
     * and KEY_MONTH as ints. An extra stored under another type is not found and falls back to
     * null or 0.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_TITLE = "title";

    RecyclerView mRecyclerView;
    private BossHQSendOrderListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_hq_send_order_list;
    }

    @Override
    protected BossHQSendOrderListPresenter loadPresenter() {
        return new BossHQSendOrderListPresenter();
    }

    @Override
    protected View getHeadView() {
        // getStringExtra gives null when no title was passed, and TextUtils.isEmpty treats null
        // and "" alike, so either shows the default heading.
        String title = getIntent().getStringExtra(KEY_TITLE);
        return CommonUtils.getCommonToolBar(this, TextUtils.isEmpty(title) ? "总部派单" : title);
    }

    @Override
    protected void requestData() {
        // The base class's step runs first, then the presenter loads using the id and period set
        // in initData.
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_order_items);
        // A vertical list that is not reversed, so the first order is at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BossHQSendOrderListAdapter();
        // bindToRecyclerView both sets the adapter on the list and gives the adapter the list it
        // belongs to.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set before the first request, which onResume sends.
        mPresenter.setID(getIntent().getStringExtra(KEY_ID));
        // getIntExtra yields 0 for a missing year or month, and that 0 is passed on as is.
        mPresenter.setYearAndMonth(getIntent().getIntExtra(KEY_YEAR, 0), getIntent().getIntExtra(KEY_MONTH, 0));
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(List<BossKBOrderListBean.OrderItem> data) {
        // setNewData replaces every row with the new list rather than appending.
        mAdapter.setNewData(data);
    }
}
