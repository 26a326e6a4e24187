/*
 * Shows the payment items of one order in a list, lets the user add, edit or delete items or send
 * a reminder, and keeps a running total of their amounts. The order record and reference amount
 * come from route extras injected in getHeadView; requestData and initView read them, so they
 * depend on that injection having run. The presenter is asked for the list by the order's ID and
 * answers through the view callbacks, which change the adapter and then recompute the total. Edit,
 * delete and reminder requests carry the row position so the matching callback can update that
 * same row.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.OrderContractSecondAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.OrderContractSecondContract;
import com.ralvomex.enterprise.presenter.OrderContractSecondPresenter;
import com.ralvomex.enterprise.utils.BigDemicalUtil;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.ralvomex.enterprise.widget.OrderPaymentTermsDialog;
import com.ralvomex.enterprise.widget.RecipientAmountDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 订单 合同填写
 */
@Route(path = "/Main/OrderContractSecondActivity")
public class OrderContractSecondActivity extends BaseActivity<OrderContractSecondPresenter> implements OrderContractSecondContract.OrderContractSecondView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_add)
    GradualTextView mBtnAdd;
    @BindView(R.id.gtv_reference_amount)
    GradualTextView mGTVReferenceAmount;
    @BindView(R.id.gtv_statistical_amount)
    GradualTextView mGTVStatisticalAmount;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;

    /**
     * Order record from the "data" extra; its ID keys the list request and each added item, and
     * its state decides whether adding is shown.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    /**
     * Shown as passed, without being parsed as a number.
     */
    @Autowired(name = "referenceAmount")
    String mReferenceAmount;

    /**
     * Holds the item rows; positions handed to the presenter index into this adapter's data.
     */
    OrderContractSecondAdapter mOrderContractSecondAdapter;

    @Override
    protected void requestData() {
        super.requestData();
        // Loads the order's payment items; mData must be non-null here or this throws.
        mPresenter.requestData(mData.getID());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_contract_second;
    }

    @Override
    protected View getHeadView() {
        // Fills mData and mReferenceAmount from the launching Intent as a side step of building
        // the toolbar.
        ARouter.getInstance().inject(this);

        return CommonUtils.getCommonToolBar(this, "合同");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mOrderContractSecondAdapter = new OrderContractSecondAdapter();
        mOrderContractSecondAdapter.bindToRecyclerView(mRecyclerView);
        // One listener serves every row; it dispatches on the id of the clicked child view and
        // captures the row's record at click time.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderContractSecondBean.RecordBean recordBean = (OrderContractSecondBean.RecordBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.gtv_update_order://修改

                        OrderPaymentTermsDialog orderPaymentTermsDialog04 = OrderPaymentTermsDialog.getInstance("修改付款项");
                        orderPaymentTermsDialog04.setOrderPaymentTermsDialogListener(new OrderPaymentTermsDialog.OrderPaymentTermsDialogListener() {
                            @Override
                            public void Positive(OrderPaymentTermsDialog dialog, String paymentStage, String actualAmount) {
                                // Both fields must be non-empty; on failure a toast is shown and
                                // the dialog stays open for correction.
                                if (TextUtils.isEmpty(paymentStage)) {
                                    ToastUtils.setToast("请填写付款阶段");
                                    return;
                                }
                                if (TextUtils.isEmpty(actualAmount)) {
                                    ToastUtils.setToast("请填写实际金额");
                                    return;
                                }
                                // Passes the position so updateOrderPay can rewrite that row; the
                                // dialog closes once the request is sent, not after it succeeds.
                                mPresenter.updateOrderPay(recordBean.getID(), paymentStage, actualAmount, position);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void Negative() {

                            }
                        });
                        orderPaymentTermsDialog04.show(getSupportFragmentManager(), "OrderPaymentTermsDialog");
                        break;
                    case R.id.ll_delete://删除
                        // First listener belongs to the decline button and does nothing; only the
                        // confirm listener sends the delete.
                        CircleDialogUtils.AlertDialog(OrderContractSecondActivity.this, "是否删除订单", "否", "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.delOrderPay(recordBean.getID(), position);
                                    }
                                });

                        break;
                    case R.id.gtv_qr://收款二维码
                        // The label is the item name followed by a full-width colon; the dialog
                        // also gets the item ID, its real amount and its FX order ID.
                        RecipientAmountDialog.getInstance(recordBean.getID(), recordBean.getRealAmount(), recordBean.getFXOrderID(), recordBean.getName() + "：").show(getSupportFragmentManager(), "RecipientAmountDialog");
                        break;
                    case R.id.gtv_reminder_order://催单
                        CircleDialogUtils.AlertDialog(OrderContractSecondActivity.this, "是否催单", "否", "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.reminderOrder(recordBean.getID(), position);

                                    }
                                });
                        break;
                }

            }
        });

        // The reference amount is shown as the raw string from the extra.
        ViewHelper.setTextView(mGTVReferenceAmount, mReferenceAmount);

        ViewHelper.throttleClick(mBtnAdd, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                OrderPaymentTermsDialog orderPaymentTermsDialog04 = OrderPaymentTermsDialog.getInstance("添加付款项");
                orderPaymentTermsDialog04.setOrderPaymentTermsDialogListener(new OrderPaymentTermsDialog.OrderPaymentTermsDialogListener() {
                    @Override
                    public void Positive(OrderPaymentTermsDialog dialog, String paymentStage, String actualAmount) {
                        if (TextUtils.isEmpty(paymentStage)) {
                            ToastUtils.setToast("请填写付款阶段");
                            return;
                        }
                        if (TextUtils.isEmpty(actualAmount)) {
                            ToastUtils.setToast("请填写实际金额");
                            return;
                        }
                        // New items are tied to the order's ID; no position is passed because
                        // addOrderPay reloads the whole list.
                        mPresenter.addOrderPay(mData.getID(), paymentStage, actualAmount);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void Negative() {

                    }
                });
                orderPaymentTermsDialog04.show(getSupportFragmentManager(), "OrderPaymentTermsDialog");
            }
        });
        //状态小于100时才显示添加按钮
        if (Integer.parseInt(mData.getState()) < 100) {
            mLlAdd.setVisibility(View.VISIBLE);
        } else {
            mLlAdd.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected OrderContractSecondPresenter loadPresenter() {
        return new OrderContractSecondPresenter();
    }

    @Override
    public void showData(OrderContractSecondBean orderContractSecondBean) {

        // Replaces all rows, then recomputes the total before revealing the content.
        mOrderContractSecondAdapter.setNewData(orderContractSecondBean.getRecord());

        showGatheringAmount();

        showContentView();
    }


    @Override
    public void addOrderPay(StringBean stringBean) {
        // Refetches the full list rather than inserting a row, so the new item arrives as the
        // server returns it.
        mPresenter.requestData(mData.getID());
    }

    @Override
    public void updateOrderPay(String paymentStage, String actualAmount, int position) {
        // Edits the row in place with the values the user typed, without refetching.
        OrderContractSecondBean.RecordBean recordBean = mOrderContractSecondAdapter.getData().get(position);
        recordBean.setName(paymentStage);
        recordBean.setRealAmount(actualAmount);
        mOrderContractSecondAdapter.setData(position, recordBean);
        showGatheringAmount();
        ToastUtils.setToast("修改付款项成功");
    }

    @Override
    public void delOrderPay(int position) {
        // Removing shifts later rows up, so their positions change after this call.
        mOrderContractSecondAdapter.remove(position);
        showGatheringAmount();
        ToastUtils.setToast("删除付款项成功");
    }

    @Override
    public void reminderOrder(int position) {
        OrderContractSecondBean.RecordBean recordBean = mOrderContractSecondAdapter.getData().get(position);
        // Marks the row with state 10 locally; the total is recomputed even though no amount
        // changed.
        recordBean.setState(10);
        mOrderContractSecondAdapter.setData(position, recordBean);
        showGatheringAmount();
        ToastUtils.setToast("催单成功");
    }

    //统计收款金额
    private void showGatheringAmount() {
        // Sums each row's real amount, parsed as a double, through BigDemicalUtil.add; rows
        // "100.5" and "200" give 300.5, and an empty or null list leaves 0.0. A null or
        // non-numeric amount makes parseDouble throw.
        List<OrderContractSecondBean.RecordBean> data = mOrderContractSecondAdapter.getData();
        double d = 0.00;
        if (data != null) {
            for (int i = 0; i < mOrderContractSecondAdapter.getData().size(); i++) {
                d = BigDemicalUtil.add(d, Double.parseDouble(mOrderContractSecondAdapter.getData().get(i).getRealAmount()));

            }
        }
        ViewHelper.setTextView(mGTVStatisticalAmount, d);
    }

}
