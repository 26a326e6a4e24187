/*
 * Shows the detail of one promotion plan passed in as the "data" parcelable extra. initData sets
 * up a vertical list and then asks the presenter for the plan's detail and for a system-center
 * summary. requestData is empty, so all loading starts from initData. The detail result reaches
 * showDataList, which fills the adapter or shows the empty view.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MessagePlanDetailListAdapter;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.MessagePlanDetailItemBean;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.contract.MessagePlanDetailContract;
import com.ralvomex.enterprise.presenter.MessagePlanDetailPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.Calendar;

@Route(path = "/Main/MessagePlanDetailActivity")
public class MessagePlanDetailActivity extends BaseActivity<MessagePlanDetailPresenter>
        implements MessagePlanDetailContract.MessagePlanDetailView {

    @BindView(R.id.rv_message_center)
    RecyclerView mRvMessageCenter;


    private MessagePlanDetailListAdapter mAdapter;
    /**
     * The plan from the intent, kept for the activity's lifetime and handed to the presenter.
     */
    private MessagePlanListBean.Item mData;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_plan_detail;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected MessagePlanDetailPresenter loadPresenter() {
        return new MessagePlanDetailPresenter();
    }

    /**
     * Left empty so that loading happens only once, from initData.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Precondition: the extra must be present and its create time must be parseable by
        // CommonUtils.parseDate. Both results are dereferenced on the next line.
        mData = getIntent().getParcelableExtra("data");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(CommonUtils.parseDate(mData.getCreateTime()).getTime());
        int maxDate = calendar.getActualMaximum(Calendar.DATE);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        // The adapter and layout manager are attached before loadDetail, because showDataList
        // writes into mAdapter.
        mAdapter = new MessagePlanDetailListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMessageCenter.setLayoutManager(layoutManager);
        mRvMessageCenter.setAdapter(mAdapter);
        mPresenter.loadDetail(mData);
        mPresenter.loadSystemCenter();
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "推广计划详情");
    }

    /**
     * A non-empty list replaces the adapter data and shows the content. A null or empty list shows
     * the empty view, but data itself must not be null.
     */
    public void showDataList(MessagePlanDetailItemBean data) {
        if (data.getList() != null && data.getList().size() > 0) {
            mAdapter.setNewData(data.getList());
            showContentView();
        } else {
            showEmptyView();
        }
    }

    public void showData(MessageCenterBean data) {

    }

}
