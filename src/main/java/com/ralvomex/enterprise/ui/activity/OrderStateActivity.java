/*
 * Shows the stages of one order record in a refreshable list. The user can tick stages and submit
 * their IDs, or add a named acceptance notice through a dialog. mTitle and mData come from the
 * Intent through ARouter injection in getHeadView, and initView, requestData and the listeners
 * read them without null checks. Requests go to OrderStatePresenter, which answers through
 * showData, submitSuccess and submitNoticeAcceptSucceed. A successful notice triggers a fresh load
 * of the same record ID, and showData is the only place here that ends the pull-to-refresh
 * animation and shows the content view.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.android.baseproject.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.OrderStateAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.OrderStateBean;
import com.ralvomex.enterprise.bean.SingleElectionBean;
import com.ralvomex.enterprise.contract.OrderStateContract;
import com.ralvomex.enterprise.presenter.OrderStatePresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.ralvomex.enterprise.widget.OrderStateDialog;
import com.ralvomex.enterprise.widget.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

@Route(path = "/Main/OrderStateActivity")
public class OrderStateActivity extends BaseActivity<OrderStatePresenter> implements OrderStateContract.OrderStateView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_confirm)
    Button  mBtnConfirm;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.gtv_time_limit)
    GradualTextView mGtvTimeLimit;
    /**
     * Filled from the "title" extra. initView calls equals on it to decide whether the confirm
     * button shows, so a null value throws there.
     */
    @Autowired(name = "title")
    String mTitle;
    /**
     * The order record whose ID keys every presenter request made from this screen.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    /**
     * Created in initView. showData replaces its items, and the confirm handler reads their
     * checked flags.
     */
    OrderStateAdapter mOrderStateAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_state;
    }
    @OnClick(R.id.fab_add)
    void fab_add(){
        showDialog();
    }
    /**
     * Opens a one-input dialog. An empty entry only shows a toast and leaves the dialog open. A
     * non-empty entry is submitted with the record ID and closes the dialog;
     * submitNoticeAcceptSucceed then reloads the list.
     */
    private void showDialog() {
        OrderStateDialog dialog = OrderStateDialog.getInstance("添加通知验收");
        dialog.setOrderStateDialogListener(new OrderStateDialog.OrderStateDialogListener() {
            @Override
            public void Positive(OrderStateDialog dialog, String Content) {
                if(TextUtils.isEmpty(Content)){
                    ToastUtils.setToast("请填写通知验收名称");
                    return;
                }
                mPresenter.submitNoticeAcceptance(mData.getID(),Content);
                if(dialog!=null)
                    dialog.dismiss();
            }

            @Override
            public void Negative() {

            }
        });
        dialog.show(getSupportFragmentManager(),"OrderStateDialog");
    }
    @Override
    protected void requestData() {
        super.requestData();
        // Initial load for the injected record's ID, run after the base class's own requestData
        // work.
        mPresenter.requestData(mData.getID());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View button) {

    }

    @Override
    protected OrderStatePresenter loadPresenter() {
        return new OrderStatePresenter();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh shows a progress dialog and reloads the same record. The spinner stops
        // only when showData calls finishRefresh.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showProgressDialog();
                mPresenter.requestData(mData.getID());
            }
        });
    }

    @Override
    protected void initView() {
        // The confirm button is visible only when the injected title equals this exact literal.
        // For any other title it is GONE, and the stages can be ticked but not submitted.
        mBtnConfirm.setVisibility(mTitle.equals("订单状态")?View.VISIBLE:View.GONE);
        ViewHelper.setTextView(mTvStartTime,"开工时间："+mData.getStartTime());
        ViewHelper.setTextView(mGtvTimeLimit,mData.getDateRange());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Adds 1dp, converted to pixels, of spacing between rows, with the given colour argument.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(
                0,UIUtils.dp2px(1),0xF5F5F5));
        mOrderStateAdapter = new OrderStateAdapter();
        mOrderStateAdapter.bindToRecyclerView(mRecyclerView);
        // A tap toggles that row's checked flag in place and redraws only that position. The cast
        // assumes every item is a SingleElectionBean.
        mOrderStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SingleElectionBean bean= (SingleElectionBean) adapter.getData().get(position);
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        // Joins the IDs of checked items in list order with commas. For example, items with IDs 4,
        // 7 and 9, of which 4 and 9 are checked, give "4,9". A comma is added only when the
        // builder already holds text, so there is no leading or trailing separator.
        ViewHelper.throttleClick(mBtnConfirm,new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StringBuilder stageIDsBuilder = new StringBuilder();
                if(mOrderStateAdapter.getData()!=null){
                    for(int i=0;i<mOrderStateAdapter.getData().size();i++){
                        if(mOrderStateAdapter.getData().get(i).isChecked()){
                            if(!TextUtils.isEmpty(stageIDsBuilder))
                                stageIDsBuilder.append(",");
                            stageIDsBuilder.append(mOrderStateAdapter.getData().get(i).getID());
                        }
                    }
                }
                // If nothing is checked, or there is no data, the builder is empty, so only a
                // toast shows and nothing is submitted.
                if(TextUtils.isEmpty(stageIDsBuilder)){
                    ToastUtils.setToast("您还没选择");
                    return;
                }
                mPresenter.submitData(stageIDsBuilder.toString());
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Injects mTitle and mData from the Intent before the toolbar is built with mTitle. Every
        // later read of these fields relies on this call having run.
        ARouter.getInstance().inject(this);
        return  CommonUtils.getCommonToolBar(this,mTitle);
    }

    @Override
    public void showData(OrderStateBean bean) {
        // Replaces all rows with the new record list, so the checked state of previous rows is not
        // carried over by this code.
        mOrderStateAdapter.setNewData(bean.getRecord());
        mSmartRefreshLayout.finishRefresh();
        showContentView();
    }

    /**
     * Only confirms with a toast. Unlike a new notice, a stage submission does not reload the
     * list.
     */
    @Override
    public void submitSuccess() {
        ToastUtils.setToast("已通知验收");
    }

    @Override
    public void submitNoticeAcceptSucceed() {
        // Reloads the same record after a notice is added, so the new entry appears in the list.
        showProgressDialog();
        mPresenter.requestData(mData.getID());
    }
}
