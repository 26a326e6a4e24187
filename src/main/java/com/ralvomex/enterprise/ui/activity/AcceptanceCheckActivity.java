/*
 * Shows the list of entries for one order, loaded by the record ID carried in mData, and lets the
 * user tick entries and submit their IDs. getHeadView injects the intent extras, and initView
 * builds the list, the row toggling and the confirm handler. requestData or a pull to refresh asks
 * the presenter to load, and the presenter answers through showData, which fills the adapter and
 * ends the refresh. A successful submit, reported through submitSuccess, reloads the same list.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.android.baseproject.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.AcceptanceCheckAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.OrderStateBean;
import com.ralvomex.enterprise.bean.SingleElectionBean;
import com.ralvomex.enterprise.contract.AcceptanceCheckContract;
import com.ralvomex.enterprise.presenter.AcceptanceCheckPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.ralvomex.enterprise.widget.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

/**
 * @description 订单状态/验收审核
 */

@Route(path = "/Main/AcceptanceCheckActivity")
public class AcceptanceCheckActivity extends BaseActivity<AcceptanceCheckPresenter> implements AcceptanceCheckContract.AcceptanceCheckView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    AcceptanceCheckAdapter mOrderStateAdapter;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.gtv_time_limit)
    GradualTextView mGtvTimeLimit;
    @BindView(R.id.fab_add)
    ImageView mImageView;
    /**
     * Filled from the "title" extra only by the inject call in getHeadView. It decides whether the
     * confirm button shows and is also handed to the adapter.
     */
    @Autowired(name = "title")
    String mTitle;
    /**
     * Also filled only in getHeadView. Its ID keys every load, and its start time and date range
     * fill the header texts.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;

    @Override
    protected void requestData() {
        super.requestData();
        // Loads use the ID of the passed record, so mData must already have been injected by
        // getHeadView when this runs.
        mPresenter.requestData(mData.getID());
    }

    @Override
    protected AcceptanceCheckPresenter loadPresenter() {
        return new AcceptanceCheckPresenter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout mRefreshLayout) {
                // Repeats the load that requestData makes; showData ends the refresh animation
                // when the response arrives.
                showProgressDialog();
                mPresenter.requestData(mData.getID());
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The confirm button appears only when the title equals "订单状态" exactly; any other title
        // leaves the list without a submit action.
        mBtnConfirm.setVisibility(mTitle.equals("订单状态") ? View.VISIBLE : View.GONE);
        mImageView.setVisibility(View.GONE);
        ViewHelper.setTextView(mTvStartTime, "开工时间：" + mData.getStartTime());
        ViewHelper.setTextView(mGtvTimeLimit, mData.getDateRange());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, UIUtils.dp2px(1), 0xF5F5F5));
        mOrderStateAdapter = new AcceptanceCheckAdapter();
        mOrderStateAdapter.bindToRecyclerView(mRecyclerView);
        mOrderStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SingleElectionBean mRecordBean = ((SingleElectionBean) adapter.getData().get(position));
                // Toggles only the tapped row, so any number of rows can be ticked, and redraws
                // just that row.
                mRecordBean.setChecked(!mRecordBean.isChecked());
                adapter.notifyItemChanged(position);
            }
        });


        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Joins the IDs of ticked rows in list order, separated by commas and with no
                // trailing comma; for example, ticked rows with IDs 3 and 7 yield "3,7".
                StringBuilder ids = new StringBuilder();
                if (mOrderStateAdapter.getData() != null) {
                    for (int i = 0; i < mOrderStateAdapter.getData().size(); i++) {
                        if (mOrderStateAdapter.getData().get(i).isChecked()) {
                            // A comma is added only once ids already holds text, so the first ID
                            // has nothing before it.
                            if (!TextUtils.isEmpty(ids)) {
                                ids.append(",");
                            }
                            ids.append(mOrderStateAdapter.getData().get(i).getID());
                        }
                    }
                }
                // If nothing is ticked, ids stays empty, a hint is shown and the presenter is not
                // called.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.setToast("您还没选择");
                } else {
                    mPresenter.submitData(ids.toString());
                }
            }
        });
        mOrderStateAdapter.setTitle(mTitle);
    }

    @Override
    protected View getHeadView() {
        // Fills mTitle and mData from the intent before anything reads them; the title is needed
        // right here for the toolbar.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, mTitle);
    }


    @Override
    public void showData(OrderStateBean data) {
        // Replaces the whole list, so ticks made before a reload are dropped.
        mOrderStateAdapter.setNewData(data.getRecord());
        mSmartRefreshLayout.finishRefresh();
        showContentView();
    }

    @Override
    public void submitSuccess() {
        ToastUtils.setToast("已通知验收");
        // Reloads from the presenter after a submit; setNewData in showData then replaces the rows
        // and clears the ticks.
        showProgressDialog();
        mPresenter.requestData(mData.getID());

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_state;
    }
}
