/*
 * Lists the user's bank cards and lets the user add a card or open one's details. When launched
 * with type 10001, it instead lets the user pick a card and hands it back to the caller. The list
 * is requested on each onResume, so it refreshes after returning from the add or detail screens.
 * showData replaces the adapter's contents with the result. mType, injected from the "type" extra,
 * is the only switch between picking and browsing.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MyBankCardAdapter;
import com.ralvomex.enterprise.bean.GetUserBankListBean;
import com.ralvomex.enterprise.contract.BankCardContract;
import com.ralvomex.enterprise.presenter.BankCardPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.decoration.SpacesItemDecoration;

import io.reactivex.functions.Consumer;

@Route(path = "/Main/BankCardActivity")
public class BankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    public static String ELECT_BANK_CARD_REQUEST = "ELECT_BANK_CARD_REQUEST";
    /**
     * Value a caller passes as the "type" extra to put this screen into pick mode.
     */
    public static final int ELECT_BANK_CARD_REQUEST_CODE = 10001;
    /**
     * Extra key under which the picked card goes back in the result intent.
     */
    public static final String KEY_DATA = "KEY_DATA";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_add_bank)
    Button mBtnAddBank;
    MyBankCardAdapter mMyBackCardAdapter;
    /**
     * Shown by the adapter in place of rows whenever the card list is empty.
     */
    View NoDataView;
    @Autowired(name = "type")
    int mType;

    @Override
    protected BankCardPresenter loadPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so cards added or removed on other screens
        // appear without a manual refresh.
        mPresenter.GetUserBank();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Must run before any item click so that mType reflects the extra.
        ARouter.getInstance().inject(this);
        NoDataView = getLayoutInflater().inflate(R.layout.view_no_bank, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, UIUtils.layY2dp(20)));
        mMyBackCardAdapter = new MyBankCardAdapter(this);
        mMyBackCardAdapter.setEmptyView(NoDataView);
        mMyBackCardAdapter.bindToRecyclerView(mRecyclerView);
        mMyBackCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which showData last replaced.
                GetUserBankListBean.GetUserBankBean data = (GetUserBankListBean.GetUserBankBean) adapter.getData().get(position);
                // Pick mode returns the card under KEY_DATA with result code 1000, which is not
                // RESULT_OK, and then closes.
                if (mType == ELECT_BANK_CARD_REQUEST_CODE) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_DATA, data);
                    setResult(1000, intent);
                    finish();
                } else {
                    // Browse mode opens the detail screen keyed by the card's BankID.
                    ARouter.getInstance()
                            .build("/Main/BankDetailActivity")
                            .withInt("BankID", data.getBankID())
                            .navigation(BankCardActivity.this);
                }
            }
        });
        ViewHelper.throttleClick(mBtnAddBank, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance()
                        .build("/Main/AddBankCardActivity")
                        .navigation(BankCardActivity.this);
            }
        });
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "银行卡");
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(GetUserBankListBean bankBean) {
        // setNewData swaps in the new list, and an empty list brings up NoDataView.
        mMyBackCardAdapter.setNewData(bankBean.getGetUserBank());
        showContentView();
    }
}
