/*
 * Shows one record's product list for bulk receiving, stock-in or stock-out, pages it through the
 * presenter, and submits the checked items in bulk; for TYPE_CAILIAO the confirm button and
 * select-all row are hidden. The routed title, record and type fields are injected in getHeadView.
 * requestData loads page 1 and the stage filter options, and the toolbar filter button works only
 * once those options arrive through showStageFilter. Pull-to-refresh, load-more and a filter
 * change all call the presenter's requestData with the shared currPage, mFXStepID and pageSize,
 * and showData passes the result and mRefreshState to RefreshUtils. The click flag keeps the
 * select-all toggle in step with the adapter's checks.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.ReceiptManagementAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.OrderProductBean;
import com.ralvomex.enterprise.bean.StageFilterBean;
import com.ralvomex.enterprise.contract.ReceiptManagementContract;
import com.ralvomex.enterprise.presenter.ReceiptManagementPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.ralvomex.enterprise.widget.ProductStateFilterDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

/**
 * 收货管理界面
 */
@Route(path = "/Main/ReceiptManagementActivity")
public class ReceiptManagementActivity extends BaseActivity<ReceiptManagementPresenter> implements ReceiptManagementContract.ReceiptManagementView {

    /**
     * Values of mType: initView picks the button text, dialog text and StateText by them, and the
     * adapter gets the same value through setType.
     */
    public static final int TYPE_CAILIAO = 0;
    public static final int TYPE_RUKU = 10;
    public static final int TYPE_CHUKU = 15;
    public static final int TYPE_SHOUHUO = 20;

    /**
     * Filled from the intent extras of the same names when ARouter inject runs in getHeadView;
     * mType stays 0, which is TYPE_CAILIAO, if no "type" extra is present.
     */
    @Autowired(name = "title")
    String mTitle;
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    @Autowired(name = "type")
    int mType;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_check_all)
    LinearLayout ll_check_all;
    @BindView(R.id.rb_check_all)
    TextView rb_check_all;

    ReceiptManagementAdapter mReceiptManagementAdapter;

    /**
     * Stage filter value sent with every list request; null means no stage filter, and the filter
     * dialog sets it back to null when confirmed with no item.
     */
    private String mFXStepID = null;
    /**
     * One-based page index; every request path resets it to 1 except load-more, which increments
     * it before requesting.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private int mRefreshState = 0;//刷新状态（0初始加载，1刷新，2加载更多）
    /**
     * True when the next tap on the select-all toggle should check the items and false when it
     * should clear them; after any handler here runs, it is the opposite of the toggle's selected
     * state.
     */
    private boolean click = true;
    /**
     * Set per type in initView: dialog_tip is the confirm dialog message and StateText is the
     * state argument of submitData; both stay null for TYPE_CAILIAO or any unknown type.
     */
    String dialog_tip;
    String StateText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Starts again from page 1, fetching the list with the current filter and, separately, the
     * stage filter options; mData must already be injected, because its ID keys both calls.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mPresenter.requestData(mData.getID(), mType, mFXStepID, currPage, pageSize);
        mPresenter.requestStageFilter(mData.getID());
    }

    @Override
    protected ReceiptManagementPresenter loadPresenter() {
        return new ReceiptManagementPresenter();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh restarts at page 1 and sets state 1, so showData can tell a refresh from
        // the other kinds of load.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                mRefreshState = 1;
                mPresenter.requestData(mData.getID(), mType, mFXStepID, currPage, pageSize);
            }
        });
        // Load-more advances the page before requesting: after page 1 has loaded, pulling up
        // requests page 2 with the same filter and a page size of 10.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(mData.getID(), mType, mFXStepID, currPage, pageSize);
            }
        });


    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        // Sets up the bottom bar per type; a type other than the four constants leaves the
        // layout's visibility as it is and adds no select-all listener.
        switch (mType) {
            case TYPE_CAILIAO:
                mBtnConfirm.setVisibility(View.GONE);
                ll_check_all.setVisibility(View.GONE);
                break;
            case TYPE_RUKU:
                mBtnConfirm.setText("批量入库");
                mBtnConfirm.setVisibility(View.VISIBLE);
                dialog_tip = "是否确定批量入库？";
                ll_check_all.setVisibility(View.VISIBLE);
                StateText = "(71fca6d873056223742dcd4db351a2fb)";
                // Each tap flips the toggle, passes the new checked value to the adapter's
                // setChecked and then redraws the list so the item rows show it.
                rb_check_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click) {
                            rb_check_all.setSelected(true);
                            mReceiptManagementAdapter.setChecked(true);
                            click = false;
                        } else {
                            rb_check_all.setSelected(false);
                            mReceiptManagementAdapter.setChecked(false);
                            click = true;
                        }
                        mReceiptManagementAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case TYPE_CHUKU:
                mBtnConfirm.setText("批量出库");
                mBtnConfirm.setVisibility(View.VISIBLE);
                dialog_tip = "是否确定批量出库？";
                StateText = "(9930ab2eb38d043fda359292252a1fae)";
                ll_check_all.setVisibility(View.VISIBLE);
                // Same select-all toggle as in the stock-in case.
                rb_check_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click) {
                            rb_check_all.setSelected(true);
                            mReceiptManagementAdapter.setChecked(true);
                            click = false;
                        } else {
                            rb_check_all.setSelected(false);
                            mReceiptManagementAdapter.setChecked(false);
                            click = true;
                        }
                        mReceiptManagementAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case TYPE_SHOUHUO:
                mBtnConfirm.setText("批量收货");
                mBtnConfirm.setVisibility(View.VISIBLE);
                dialog_tip = "是否确定批量收货？";
                StateText = "(e9b437c035094963a85014bc61515fa3)";
                ll_check_all.setVisibility(View.VISIBLE);
                rb_check_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click) {
                            rb_check_all.setSelected(true);
                            mReceiptManagementAdapter.setChecked(true);
                            click = false;
                        } else {
                            rb_check_all.setSelected(false);
                            mReceiptManagementAdapter.setChecked(false);
                            click = true;
                        }
                        mReceiptManagementAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mReceiptManagementAdapter = new ReceiptManagementAdapter();
        mReceiptManagementAdapter.setType(mType);
        mReceiptManagementAdapter.bindToRecyclerView(mRecyclerView);
        // Turns load-more off when the first page does not fill the list.
        mReceiptManagementAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mReceiptManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The adapter reports whether every item is now checked. The toggle copies that value and
        // click is set to its opposite, so the next tap flips from the state the user can see.
        mReceiptManagementAdapter.setAllCheckListen(new ReceiptManagementAdapter.OnAllCheckListen() {
            @Override
            public void isAllCheck(boolean checked) {
                click = checked;
                if (click) {
                    rb_check_all.setSelected(true);
                    click = false;
                } else {
                    rb_check_all.setSelected(false);
                    click = true;
                }
            }
        });
        // Each confirm tap goes through ViewHelper.throttleClick and opens a confirm dialog
        // showing this type's dialog_tip.
        ViewHelper.throttleClick(mBtnConfirm, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ConfirmDialog instance = ConfirmDialog.getInstance(null, dialog_tip);
                        instance.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void Positive() {
                                // Joins the IDs of the checked items in list order, with commas
                                // and no leading comma; for example, checked items with IDs 5 and
                                // 9 give "5,9".
                                StringBuilder sb = new StringBuilder();

                                if (mReceiptManagementAdapter.getData() != null) {
                                    for (int i = 0; i < mReceiptManagementAdapter.getData().size(); i++) {
                                        if (mReceiptManagementAdapter.getData().get(i).isChecked()) {
                                            if (!TextUtils.isEmpty(sb)) {
                                                sb.append(",");
                                            }
                                            sb.append(mReceiptManagementAdapter.getData().get(i).getID());
                                        }

                                    }
                                }

                                // If nothing is checked, only a toast is shown and no request is
                                // sent.
                                if (TextUtils.isEmpty(sb)) {
                                    ToastUtils.setToast("您还没选择产品");
                                    return;
                                }

                                // Sends the record ID, this type's StateText and the joined item
                                // IDs to the presenter.
                                mPresenter.submitData(mData.getID(), StateText, sb.toString());
                            }

                            @Override
                            public void Negative() {


                            }
                        });
                        instance.show(getSupportFragmentManager(), "ConfirmDialog");
                    }
                });
    }

    @Override
    protected View getHeadView() {

        // Injection happens here so that mTitle is set before the toolbar is built from it; the
        // same call also fills mData and mType.
        ARouter.getInstance().inject(this);
        View commonToolBar = CommonUtils.getCommonToolBar(this, mTitle);
        MyToolBar mToolbar = commonToolBar.findViewById(R.id.toolbar);
        mToolbar.setRightButtonText("筛选");
        mToolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog exists only after showStageFilter has run, so this button does
                // nothing until the filter options arrive.
                if (productStateFilterDialog != null) {
                    productStateFilterDialog.show(getSupportFragmentManager(), "ProductStateFilterDialog");
                }
            }
        });
        return commonToolBar;
    }

    ProductStateFilterDialog productStateFilterDialog = null;

    /**
     * The parameter shadows the mData field and holds the filter options here; each new set of
     * options replaces any earlier dialog.
     */
    @Override
    public void showStageFilter(StageFilterBean mData) {
        productStateFilterDialog = ProductStateFilterDialog.getInstance(mData.getDdlFXStepID().getItems());
        productStateFilterDialog.setProductStateFilterDialogListener(new ProductStateFilterDialog.ProductStateFilterDialogListener() {
            @Override
            public void positive(StageFilterBean.DdlFXStepIDBean.ItemsBean item) {
                // Confirming with an item filters by that item's value as a string, and confirming
                // with none clears the filter; either way the list reloads from page 1.
                if (item != null) {
                    mFXStepID = String.valueOf(item.getValue());
                } else {
                    mFXStepID = null;
                }

                RerequestData();
            }
        });
    }

    /**
     * Shows a progress dialog and reloads page 1 with state 0, the same state as the first load;
     * it is used after a filter change and after a successful submit.
     */
    private void RerequestData() {
        showProgressDialog();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mData.getID(), mType, mFXStepID, currPage, pageSize);
    }

    @Override
    public void showData(OrderProductBean mData) {
        // RefreshUtils gets the load state, the requested page, and the server's page number and
        // record count, and updates the adapter and refresh layout from them.
        RefreshUtils.showSmallRefreshData(mRefreshState, mData.getRecord(), currPage, mData.getPageNo(), mData.getRecordCount(), mReceiptManagementAdapter, mSmartRefreshLayout);
        showContentView();
    }

    @Override
    public void submitSuccess() {
        // Shows a toast only for the stock-in and stock-out types; then the toggle is cleared and
        // click reset to true before the list reloads from page 1.
        if (mType == TYPE_RUKU) {
            ToastUtils.setToast("入库成功");
        } else if (mType == TYPE_CHUKU) {
            ToastUtils.setToast("出库成功");
        }
        rb_check_all.setSelected(false);
        click =true;
        RerequestData();
    }

}
