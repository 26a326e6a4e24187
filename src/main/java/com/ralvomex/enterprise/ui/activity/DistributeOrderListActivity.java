/*
 * Shows a paged, searchable list of order records split into two types, and opens a dispatch
 * screen for a chosen row. Every load goes through mPresenter.requestData with the shared fields
 * mType, keyword, currPage and pageSize. The presenter answers through showData, which passes the
 * page and mRefreshState to RefreshUtils so the adapter replaces or appends rows. Because all
 * listeners share these fields, each trigger sets currPage and mRefreshState before it requests.
 * The header shows the stored user's name or phone, a fixed department label and the avatar.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.DistributeOrderListAdapter;
import com.ralvomex.enterprise.bean.DistributeOrderListBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.DistributeOrderListContract;
import com.ralvomex.enterprise.presenter.DistributeOrderListPresenter;
import com.ralvomex.enterprise.utils.ImageLoader;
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

/**
 *  分单管理列表
 */
@Route(path = "/Main/DistributeOrderListActivity")
public class DistributeOrderListActivity extends BaseActivity<DistributeOrderListPresenter> implements DistributeOrderListContract.DistributeOrderListView {
    /**
     * These are the values of mType sent to the presenter. The radio listener maps rb_engineering
     * to 1 and rb_supply_chain to 2.
     */
    public static final int TYPE_ENGINEERING = 1;
    public static final int TYPE_SUPPLY_CHAIN = 2;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_news)
    ImageView mIvNews;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.rb_supply_chain)
    RadioButton mRbSupplyChain;
    @BindView(R.id.rb_engineering)
    RadioButton mRbEngineering;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_department)
    TextView mTvUserDepartment;
    @BindView(R.id.elt_search)
    EditClearText mELTSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rgp_menu)
    RadioGroupPlus mRGPMenu;

    /**
     * Inflated once in initView and set as the adapter's empty view, so it is what shows when the
     * list has no rows.
     */
    View NoDataView;
    /**
     * A 1-based page index. It goes back to 1 for every fresh load and rises by one on each
     * load-more, so two load-more gestures ask for page 2 and then page 3.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Stays null until the search box is submitted or cleared. After that it holds the trimmed
     * text, which may be an empty string.
     */
    private String keyword = null;
    // 0: normal load, 1: pull-to-refresh, 2: load more
    private int mRefreshState = 0;
    /**
     * Starts at TYPE_SUPPLY_CHAIN, so any request made before the radio group changes asks for
     * that type.
     */
    int mType = TYPE_SUPPLY_CHAIN;
    DistributeOrderListAdapter mDistributeOrderListAdapter;

    @Override
    protected DistributeOrderListPresenter loadPresenter() {
        return new DistributeOrderListPresenter();
    }

    /**
     * Restarts at page 1 with mRefreshState 0, so the next showData replaces the list instead of
     * appending to it.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_order_list;
    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    /**
     * Used by the search box. It works like requestData but first shows a progress dialog, and it
     * keeps the current mType with the newly set keyword.
     */
    private void reFreshRequest() {
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    @Override
    protected void initListener() {
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // State 1 marks the answer as a pull-to-refresh result for page 1, so RefreshUtils
                // replaces the rows rather than appending them.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(mType, keyword, currPage, pageSize);

            }
        });
        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshState = 2;
                // currPage rises before the request goes out. After page 1 the request is for page
                // 2 with pageSize 10, which covers rows 11 to 20.
                currPage++;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        // throttleClick wraps the click in an RxJava Consumer, and accept simply closes this
        // screen.
        ViewHelper.throttleClick(mIvBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        ViewHelper.throttleClick(mIvNews, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/MessageCenterActivity").navigation(DistributeOrderListActivity.this);
            }
        });
        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard search action and a hardware Enter release. Checking
                // ACTION_UP keeps one key press from firing on both down and up, and event can be
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_UP)) {
                    keyword = mELTSearch.getText().toString().trim();
                    reFreshRequest();
                    return true;
                }
                return false;
            }
        });
        //关键字搜索
        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText view) {
                keyword = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });
        UserBean.User mUser = UserLocalData.getUser(ProApplication.getApplication());
        // TextUtils.isEmpty treats null and empty alike, so the header falls back to the phone
        // number in both cases.
        if (TextUtils.isEmpty(mUser.getTrueName())){
            ViewHelper.setTextView(mTvUserName,mUser.getUserTel());
        }else {
            ViewHelper.setTextView(mTvUserName,mUser.getTrueName());
        }
        ViewHelper.setTextView(mTvUserDepartment,"管理员");
        ImageLoader.loadAvatarImage(mIvUserAvatar,mUser.getUserUrl());

        mRGPMenu.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                // An id other than the two buttons leaves mType unchanged. Either way the list
                // reloads from page 1 in normal mode with the current keyword.
                switch (checkedId) {
                    case R.id.rb_engineering:
                        mType = TYPE_ENGINEERING;
                        break;
                    case R.id.rb_supply_chain:
                        mType = TYPE_SUPPLY_CHAIN;
                        break;
                }
                currPage = 1;
                mRefreshState = 0;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
        NoDataView  = getLayoutInflater().inflate(R.layout.view_empty,null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mDistributeOrderListAdapter = new DistributeOrderListAdapter();
        mDistributeOrderListAdapter.setEmptyView(NoDataView);
        // Binding attaches the adapter to mRecyclerView, so clicks on item children reach the
        // touch listener added next.
        mDistributeOrderListAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read by position from the adapter's current data list, so the
                // position must still be valid when the click arrives.
                DistributeOrderListBean.RecordBean recordBean= (DistributeOrderListBean.RecordBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_dispatch_order:
                        // The role id sent depends on which radio button is checked at the moment
                        // of the tap, not on mType: 8 for engineering and 7 for supply chain. If
                        // neither is checked, nothing opens.
                        switch (mRGPMenu.getCheckedRadioButtonId()) {
                            case R.id.rb_engineering:
                                ARouter.getInstance().build("/Main/DispatchOrderActivity")
                                        .withString("id", recordBean.getID())
                                        .withInt("RoleUserIDs",8)
                                        .navigation(DistributeOrderListActivity.this);
                                break;
                            case R.id.rb_supply_chain:
                                ARouter.getInstance().build("/Main/DispatchOrderActivity")
                                        .withString("id", recordBean.getID())
                                        .withInt("RoleUserIDs",7)
                                        .navigation(DistributeOrderListActivity.this);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void otherViewClick(View v) {

    }
    @Override
    public void showData(DistributeOrderListBean distributeOrderListBean) {
        // RefreshUtils receives the refresh mode, the requested page, the page the server
        // returned, pageSize and the total record count. Together these are the paging figures it
        // uses to fill the adapter and drive mSmartRefreshLayout.
        RefreshUtils.showSmallRefreshData(mRefreshState,
                distributeOrderListBean.getRecord(),
                currPage,
                distributeOrderListBean.getPageNo(),
                pageSize,
                distributeOrderListBean.getRecordCount(),
                mDistributeOrderListAdapter,
                mSmartRefreshLayout);
        // Moves the base screen to its content state once data has arrived.
        showContentView();
    }
}
