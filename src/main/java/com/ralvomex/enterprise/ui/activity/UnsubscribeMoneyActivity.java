/*
 * Screen that lists deposit-refund records in pages, split by the TYPE_RETIRING_GOLD and
 * TYPE_RETIRED_GOLD tabs and filtered by a search keyword. Search, clear, tab change, pull-down,
 * load-more and the base class's requestData all call mPresenter.requestData with mType, keyword,
 * currPage and pageSize. The presenter answers through showData, which reads currPage and
 * mRefreshState to apply the page. A row's confirm button opens a dialog; confirming calls
 * confirmDeposit with the record id and row position, and confirmSuccess then removes that row. On
 * tablets the layout supplies its own back button and user name, while phones get a common toolbar
 * from getHeadView.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.UnsubscribeMoneyAdapter;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.UnsubscribeMoneyContract;
import com.ralvomex.enterprise.presenter.UnsubscribeMoneyPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.EditClearText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

@Route(path = "/Main/UnsubscribeMoneyActivity")
public class UnsubscribeMoneyActivity extends BaseActivity<UnsubscribeMoneyPresenter> implements UnsubscribeMoneyContract.UnsubscribeMoneyView {

    @BindView(R.id.elt_search)
    EditClearText mELTSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rgp_menu)
    RadioGroupPlus mRGPMenu;
    @BindView(R.id.rb_retiring_gold)
    RadioButton mRBRetiringGold;
    @BindView(R.id.rb_retired_gold)
    RadioButton mRBRetiredGold;
    /**
     * Page to request next; reloads reset it to 1, and only load-more increments it.
     */
    private int currPage = 1;
    private int pageSize = 10;
    // 1下拉刷新 2上拉加载
    private int mRefreshState = 0;
    View NoDataView;
    /**
     * Stays null until the first search or clear.
     */
    String keyword;
    UnsubscribeMoneyAdapter mUnsubscribeMoneyAdapter;

    public final static int TYPE_RETIRING_GOLD = 2; //退定金
    public final static int TYPE_RETIRED_GOLD = 1;//已退定金
    /**
     * Starts on TYPE_RETIRED_GOLD (value 1), so requests made before a tab change ask for that
     * type; the pending tab uses value 2.
     */
    int mType = TYPE_RETIRED_GOLD;

    @Override
    protected void requestData() {
        // Full reload from page 1 with state 0, and no progress dialog.
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    /**
     * Used by search, clear and tab change: it shows the progress dialog, then reloads page 1 as
     * state 0.
     */
    private void reFreshRequest() {
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe_money;
    }

    @Override
    protected UnsubscribeMoneyPresenter loadPresenter() {
        return new UnsubscribeMoneyPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down sets state 1 and page 1.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sets state 2 and advances the page first; for example, page 1 becomes
                // a request for page 2 with pageSize 10.
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        // Only the tablet layout has these views, and they are not bound fields, so they are
        // looked up directly. Phones get their back navigation from the toolbar in getHeadView
        // instead.
        if (ScreenAdapt.isPad(this)) {
            ViewHelper.throttleClick(this.findViewById(R.id.iv_back), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    finish();
                }
            });
            UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
            // Tablets show the login name, not the real name.
            ViewHelper.setTextView((TextView) this.findViewById(R.id.tv_user_name), user.getLoginName());
        }
        //搜索框监听事件
        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter release. The event is
                // null for IME actions, and matching only ACTION_UP avoids a double search from
                // one key press.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP)) {
                    keyword = mELTSearch.getText().toString().trim();

                    reFreshRequest();
                    return true;
                }
                return false;
            }
        });
        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText editClearText) {
                // Re-reads the field after clearing, so keyword becomes the trimmed remaining text
                // rather than null.
                keyword = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });
        mRGPMenu.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                // An unknown id keeps the current mType but still reloads.
                switch (i) {
                    case R.id.rb_retiring_gold:
                        mType = TYPE_RETIRING_GOLD;
                        break;
                    case R.id.rb_retired_gold:
                        mType = TYPE_RETIRED_GOLD;
                        break;
                }
                // Tab changes here show the progress dialog, because they go through
                // reFreshRequest.
                reFreshRequest();
            }
        });
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mUnsubscribeMoneyAdapter = new UnsubscribeMoneyAdapter();
        mUnsubscribeMoneyAdapter.setEmptyView(NoDataView);
        mUnsubscribeMoneyAdapter.bindToRecyclerView(mRecyclerView);
        // Child-view clicks are caught by a touch listener on the RecyclerView; only btn_confirm
        // reacts.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_confirm:
                        UnsubscribeMoneyBean.RecordBean recordBean = (UnsubscribeMoneyBean.RecordBean) adapter.getItem(position);
                        // Cancel does nothing; the record and its row position are captured for
                        // the confirm button.
                        CircleDialogUtils.AlertDialog(UnsubscribeMoneyActivity.this, "是否确定退还定金？"
                                , "取消", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The position travels through the presenter and comes
                                        // back in confirmSuccess, so the row is removed without
                                        // reloading the list.
                                        mPresenter.confirmDeposit(recordBean.getID(), position);
                                    }
                                });

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected View getHeadView() {
        // Phones get a common toolbar titled with the refund label; tablets return null and use
        // the header that initView wires up.
        if (!ScreenAdapt.isPad(this)) {
            return CommonUtils.getCommonToolBar(UnsubscribeMoneyActivity.this, "退定金");
        }
        return null;
    }

    @Override
    public void showData(UnsubscribeMoneyBean data) {
        // No pageSize is passed here; the other arguments are the local page, the server's pageNo
        // and the recordCount.
        RefreshUtils.showSmallRefreshData(mRefreshState, data.getRecord(), currPage, data.getPageNo(),
                data.getRecordCount(), mUnsubscribeMoneyAdapter, mSmartRefreshLayout);
        showContentView();
    }

    @Override
    public void confirmSuccess(int position) {
        // Removes the tapped row, then shows a toast reporting that the deposit was refunded.
        mUnsubscribeMoneyAdapter.remove(position);
        ToastUtils.setToast("退还定金成功");
    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }
}
