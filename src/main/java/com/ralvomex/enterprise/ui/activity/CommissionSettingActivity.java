/*
 * Shows the commission tiers (an order amount and a percent) for an agency or shop, chosen by
 * mType, and lets the user add, edit or delete them. getHeadView runs the route injection that
 * sets mType and mID and picks the toolbar title from mType. requestData, the edit and delete row
 * actions and the add button all pass mType and mID to the presenter. The presenter returns the
 * list through showData, which fills the adapter. Add and edit use the same dialog and the same
 * input checks.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.ralvomex.enterprise.adapter.CommisonSettingAdapter;
import com.ralvomex.enterprise.bean.CommissionSettingBean;
import com.ralvomex.enterprise.contract.CommissionSettingContract;
import com.ralvomex.enterprise.presenter.CommissionSettingPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.CommisionAddDialog;
import com.ralvomex.enterprise.widget.GradualTextView;

import io.reactivex.functions.Consumer;

/**
 * 返佣设置
 */
@Route(path = "/Main/CommissionSettingActivity")
public class CommissionSettingActivity extends BaseActivity<CommissionSettingPresenter> implements CommissionSettingContract.View {
    /**
     * Values for mType. getHeadView matches on them to choose a title, and any other value gives
     * no header view.
     */
    public static final int TYPE_AGENCY_COMMISSION = 1;
    public static final int TYPE_SHOP_COMMISSION = 2;


    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.iv_user_type)
    GradualTextView mIvUserType;

    /**
     * Set only by the injection in getHeadView. It is the first argument of every presenter call
     * here.
     */
    @Autowired(name = "type")
    int mType;
    /**
     * Identifies the owner of the tier list. It is sent with every request, add, update and
     * delete.
     */
    @Autowired(name = "id")
    String mID;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initView and bound to mRecyclerView there. showData replaces its contents.
     */
    private CommisonSettingAdapter mCommisonSettingAdapter;

    @BindView(R.id.btn_add)
    GradualTextView mBtnAdd;
    @BindView(R.id.ll_add_agency_commission)
    LinearLayout mLLAddAgencyCommission;


    @Override
    protected CommissionSettingPresenter loadPresenter() {
        return new CommissionSettingPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Uses mType and mID, so it needs the injection done in getHeadView to have run first.
        mPresenter.requestData(mType, mID);
    }


    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommisonSettingAdapter = new CommisonSettingAdapter();
        mCommisonSettingAdapter.bindToRecyclerView(mRecyclerView);
        // Reacts to clicks on child views inside a row, not to clicks on the whole row. The view
        // id decides between edit and delete.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Declared final so the dialog callbacks below can use it after this method
                // returns. The cast assumes the adapter holds only RetPointItemBean rows.
                final CommissionSettingBean.RetPointItemBean item = (CommissionSettingBean.RetPointItemBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.gtv_update_order:
                        CommisionAddDialog instance = CommisionAddDialog.getInstance("修改");
                        instance.setOrderPaymentTermsDialogListener(new CommisionAddDialog.OrderPaymentTermsDialogListener() {
                            @Override
                            public void Positive(CommisionAddDialog dialog, String orderAmout, String percent) {
                                // A failed check shows a toast and returns before dismiss, so the
                                // dialog stays open for the user to correct the input.
                                if (TextUtils.isEmpty(orderAmout)) {
                                    ToastUtils.setToast("请填写订单金额");
                                    return;
                                }
                                if (TextUtils.isEmpty(percent)) {
                                    ToastUtils.setToast("请填写比例");
                                    return;
                                }
                                // Integer.valueOf accepts only whole-number text; anything else,
                                // such as "12.5", throws NumberFormatException.
                                int percentInt = Integer.valueOf(percent);
                                // Both ends are allowed, so 0 and 100 pass.
                                if (percentInt < 0 || percentInt > 100) {
                                    ToastUtils.setToast("请输入0 - 100之间的数字");
                                    return;
                                }

                                // The percent is sent as a fraction string, for example 25 becomes
                                // 0.25f and then "0.25". The dialog closes as soon as the request
                                // is sent, before any result comes back.
                                mPresenter.update(mType, mID, item.getID() + "", orderAmout, percentInt / 100f + "");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void Negative() {

                            }
                        });
                        instance.show(getSupportFragmentManager(), "CommisionAddDialog");
                        break;
                    case R.id.ll_delete:
                        // The first listener, for "否", does nothing. The second, for "确定", sends
                        // the delete for this row's ID.
                        CircleDialogUtils.AlertDialog(CommissionSettingActivity.this, "是否删除订单", "否", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.delete(mType, mID, item.getID() + "");
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // Opens the same dialog titled for adding. It has the same checks as edit but sends no
        // item ID.
        ViewHelper.throttleClick(mBtnAdd, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                CommisionAddDialog instance = CommisionAddDialog.getInstance("添加新项");
                instance.setOrderPaymentTermsDialogListener(new CommisionAddDialog.OrderPaymentTermsDialogListener() {
                    @Override
                    public void Positive(CommisionAddDialog dialog, String orderAmout, String percent) {
                        if (TextUtils.isEmpty(orderAmout)) {
                            ToastUtils.setToast("请填写订单金额");
                            return;
                        }
                        if (TextUtils.isEmpty(percent)) {
                            ToastUtils.setToast("请填写比例");
                            return;
                        }
                        int percentInt = Integer.valueOf(percent);
                        if (percentInt < 0 || percentInt > 100) {
                            ToastUtils.setToast("请输入0 - 100之间的数字");
                            return;
                        }
                        // The string is the same as in the edit path: 5 becomes "0.05" and 100
                        // becomes "1.0".
                        mPresenter.add(mType, mID, orderAmout, String.valueOf(percentInt / 100f));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void Negative() {

                    }
                });
                instance.show(getSupportFragmentManager(), "CommisionAddDialog");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_setting;
    }

    @Override
    protected View getHeadView() {
        // Must run before the switch, because mType is 0 until the injection copies the "type"
        // extra.
        ARouter.getInstance().inject(this);
        switch (mType) {
            case TYPE_AGENCY_COMMISSION:
                return CommonUtils.getCommonToolBar(this, "返佣设置");
            case TYPE_SHOP_COMMISSION:
                return CommonUtils.getCommonToolBar(this, "转单佣金");
            default:
                // For example, an intent with no "type" extra leaves mType at 0 and reaches this
                // branch.
                return null;
        }
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(CommissionSettingBean commissionSettingBean) {
        // Replaces the whole list instead of appending, so a reload after an add, update or delete
        // shows the server's current tiers.
        mCommisonSettingAdapter.setNewData(commissionSettingBean.getRetPointItem());
        showContentView();
    }
}
