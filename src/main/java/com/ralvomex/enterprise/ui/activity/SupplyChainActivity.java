/*
 * Screen that lists supply-chain orders as a paged list, switches between current and history
 * orders, and filters by a search keyword. Search, clear, tab change, pull-down, load-more and the
 * base class's requestData all end in mPresenter.requestData with mType, keyword, currPage and
 * pageSize, and the presenter answers through showData. The shared fields currPage and
 * mRefreshState must be set before each request, because showData passes them to RefreshUtils to
 * decide how the returned page is applied to the adapter and the refresh layout. Tapping a row
 * routes to the customer-information screen with that row's record.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.SupplyChainAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.SupplyChainContract;
import com.ralvomex.enterprise.presenter.SupplyChainPresenter;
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

@Route(path = "/Main/SupplyChainActivity")
public class SupplyChainActivity extends BaseActivity<SupplyChainPresenter> implements SupplyChainContract.SupplyChainView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_news)
    ImageView mIvNews;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_department)
    TextView mTvUserDepartment;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.rb_current_order)
    RadioButton mRbCurrentOrder;
    @BindView(R.id.rb_history_order)
    RadioButton mRbHistoryOrder;
    @BindView(R.id.elt_search)
    EditClearText mELTSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rgp_menu)
    RadioGroupPlus mRGPMenu;
    /**
     * Page to request next; every reload path resets it to 1, and only load-more increments it.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Trimmed search text; it stays null until the user searches or clears, so the first requests
     * send null.
     */
    private String keyword = null;
    // 1下拉刷新 2上拉加载
    private int mRefreshState = 0;

    public final static int TYPE_CURRENT_ORDER = 1; //当前订单
    public final static int TYPE_HISTORY_ORDER = 2;//历史订单
    /**
     * Starts as TYPE_CURRENT_ORDER, so requests made before any tab change ask for current orders.
     */
    int mType = TYPE_CURRENT_ORDER;

    View NoDataView;
    SupplyChainAdapter mSupplyChainAdapter;

    @Override
    protected void requestData() {
        // Full reload from page 1 with state 0, and without the progress dialog that
        // reFreshRequest shows; super.requestData runs first.
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    /**
     * Used by search and clear: it shows the progress dialog, then reloads page 1 as state 0, so
     * the result is treated as a fresh load rather than a pull-down or load-more.
     */
    private void reFreshRequest() {
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_chain;
    }

    @Override
    protected SupplyChainPresenter loadPresenter() {
        return new SupplyChainPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Pull-down sets state 1 and page 1, so showData knows the response answers a pull-down
        // gesture.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sets state 2 and advances the page before the call; for example, after
                // page 1 the next swipe asks for page 2 with pageSize 10.
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });

    }

    @Override
    protected void initView() {

        ViewHelper.throttleClick(mIvBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        ViewHelper.throttleClick(mIvNews, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/MessageCenterActivity")
                        .navigation(SupplyChainActivity.this);
            }
        });
        // Shows the stored user's real name and falls back to the phone number when the name is
        // null or empty, since TextUtils.isEmpty covers both cases.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        if (TextUtils.isEmpty(user.getTrueName())) {
            ViewHelper.setTextView(mTvUserName, user.getUserTel());
        } else {
            ViewHelper.setTextView(mTvUserName, user.getTrueName());
        }
        //搜索框监听事件
        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware Enter release. The event
                // is null for IME actions, hence the null check, and matching only ACTION_UP keeps
                // one key press from searching twice (once on down, once on up).
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP)) {
                    keyword = mELTSearch.getText().toString().trim();

                    reFreshRequest();
                    // Returning true consumes the action; any other action falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText editClearText) {
                // Re-reads the field after clearing instead of setting keyword to null, so keyword
                // becomes the trimmed remaining text.
                keyword = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });
        mRGPMenu.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int optionId) {
                // An id other than the two buttons leaves mType unchanged, but the list still
                // reloads.
                switch (optionId) {
                    case R.id.rb_current_order:
                        mType = TYPE_CURRENT_ORDER;
                        break;
                    case R.id.rb_history_order:
                        mType = TYPE_HISTORY_ORDER;
                        break;
                }
                // Reloads page 1 as state 0 without showing the progress dialog.
                currPage = 1;
                mRefreshState = 0;
                mPresenter.requestData(mType, keyword, currPage, pageSize);

            }
        });
        // Empty-state view that the adapter shows when it holds no rows.
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mSupplyChainAdapter = new SupplyChainAdapter();
        mSupplyChainAdapter.setEmptyView(NoDataView);
        mSupplyChainAdapter.bindToRecyclerView(mRecyclerView);
        mSupplyChainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes each row is a DesignerBean.RecordBean; the row is passed as a
                // Parcelable under the key "data".
                DesignerBean.RecordBean recordBean = (DesignerBean.RecordBean) adapter.getItem(position);
                ARouter.getInstance().build("/Main/CustomerInformationSupplyChainActivity").withParcelable("data", recordBean)
                        .navigation(SupplyChainActivity.this);
            }
        });

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(DesignerBean data) {
        // Passes the local currPage and pageSize together with the server's pageNo and
        // recordCount, so RefreshUtils can apply the page according to mRefreshState; after that,
        // showContentView switches the base screen to its content.
        RefreshUtils.showSmallRefreshData(mRefreshState, data.getRecord(), currPage, data.getPageNo(),
                pageSize, data.getRecordCount(), mSupplyChainAdapter, mSmartRefreshLayout);
        showContentView();
    }

    @Override
    protected View getHeadView() {
        // No extra header view; the layout carries its own back and message icons.
        return null;
    }

    @Override
    protected boolean isResumeRequest() {
        // Reports true to BaseActivity's resume-request check.
        return true;
    }
}
