/*
 * Shows the engineering department's orders for the logged-in user. The header shows the user's
 * name, department and avatar, and the screen has a current/history switch and a keyword search.
 * Every load calls presenter.requestData(mType, keyword, currPage, pageSize). The switch, search,
 * clear, pull-down and load-more paths differ only in which of those fields they change and which
 * mRefreshState they set first. showData passes each response together with that state to
 * RefreshUtils, and tapping a row opens the customer information screen with that row's record.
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
import com.ralvomex.enterprise.adapter.EngineeringDepartmentAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.EngineeringDepartmentContract;
import com.ralvomex.enterprise.presenter.EngineeringDepartmentPresenter;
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
 * 工程部
 */
@Route(path = "/Main/EngineeringDepartmentActivity")
public class EngineeringDepartmentActivity extends BaseActivity<EngineeringDepartmentPresenter> implements EngineeringDepartmentContract.EngineeringDepartmentView {


    /**
     * Page number of the latest request; full, search, switch and pull-down loads put it back to
     * 1, and load-more raises it by one.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Stays null until a search or clear. After that it is kept across type switches, refreshes
     * and load-more, so paging stays inside the same filter.
     */
    private String keyword = null;
    /**
     * Must be set before each request, because showData reads it when the response comes back.
     */
    private int mRefreshState = 0;//刷新状态：0 全部，1 下拉，2 上拉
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
    EngineeringDepartmentAdapter mEngineeringDepartmentAdapter;

    /**
     * Holds TYPE_CURRENT_ORDER or TYPE_HISTORY_ORDER, starts at current orders, and is sent with
     * every request.
     */
    int mType = 1;
    public static final int TYPE_CURRENT_ORDER = 1;//当前的订单
    public static final int TYPE_HISTORY_ORDER = 2;//历史的订单

    View NoDataView;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    /**
     * Full reload from page 1 with state 0 that keeps the current type and keyword; the base-class
     * step runs first.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    /**
     * Like requestData, except that it shows a progress dialog and skips the base-class step;
     * search and clear use it.
     */
    private void reFreshRequest() {
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }


    @Override
    protected void initListener() {
        // Pull-down reloads page 1 with state 1 and keeps the type and keyword.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
        // Load-more asks for the next page with state 2; for example, once page 1 has loaded the
        // call asks for page 2 with the same type and keyword.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefreshState = 2;
                currPage++;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        // The back arrow belongs to this layout, because getHeadView supplies no header, so it
        // closes the screen here.
        ViewHelper.throttleClick(mIvBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        ViewHelper.throttleClick(mIvNews, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/MessageCenterActivity").navigation(EngineeringDepartmentActivity.this);
            }
        });
        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts either to the keyboard's search action or to the release of a hardware
                // Enter key. The event is null for plain keyboard actions, and checking for
                // ACTION_UP makes one key press start only one search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    // Trimmed, so a box holding only spaces sends an empty string rather than
                    // null.
                    keyword = mELTSearch.getText().toString().trim();
                    reFreshRequest();
                    // Returning true consumes the action; any other action returns false and is
                    // left to the default handling.
                    return true;
                }
                return false;
            }
        });
        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText obj) {
                // Takes the keyword from the box's current text and reloads with a progress
                // dialog.
                keyword = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });

        // The display name is the stored true name, or the phone number when that name is empty.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());

        if (TextUtils.isEmpty(user.getTrueName())) {
            ViewHelper.setTextView(mTvUserName, user.getUserTel());
        } else {
            ViewHelper.setTextView(mTvUserName, user.getTrueName());
        }
        ViewHelper.setTextView(mTvUserDepartment, "工程部");
        ImageLoader.loadAvatarImage(mIvUserAvatar, user.getUserUrl());
        // Switching tabs sets the type and reloads page 1 with state 0. A checked id that matches
        // neither button keeps the previous type but still reloads.
        mRGPMenu.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_current_order:
                        mType = TYPE_CURRENT_ORDER;
                        break;
                    case R.id.rb_history_order:
                        mType = TYPE_HISTORY_ORDER;
                        break;
                }
                currPage = 1;
                mRefreshState = 0;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });

        // Detached empty-state view that the adapter shows when there are no rows.
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mEngineeringDepartmentAdapter = new EngineeringDepartmentAdapter();
        mEngineeringDepartmentAdapter.setEmptyView(NoDataView);
        mEngineeringDepartmentAdapter.bindToRecyclerView(mRecyclerView);
        // A tapped row opens the customer information screen with the row's record passed as data.
        mEngineeringDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DesignerBean.RecordBean data = (DesignerBean.RecordBean) adapter.getItem(position);
                ARouter.getInstance().build("/Main/CustomerInformationEngineeringDepartmentActivity").withParcelable("data", data).navigation(EngineeringDepartmentActivity.this);
            }
        });
    }

    @Override
    protected EngineeringDepartmentPresenter loadPresenter() {
        return new EngineeringDepartmentPresenter();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engineering_department;
    }

    @Override
    protected View getHeadView() {
        // No header is supplied here; the header views are part of this screen's own layout.
        return null;
    }

    /**
     * Hands the load state, the returned records, the requested page, the page number the server
     * reports, the page size, the total record count, the adapter and the refresh layout to
     * RefreshUtils, then switches to the content view.
     */
    @Override
    public void showData(DesignerBean bean) {
        RefreshUtils.showSmallRefreshData(mRefreshState, bean.getRecord(), currPage, bean.getPageNo(), pageSize, bean.getRecordCount(), mEngineeringDepartmentAdapter, mSmartRefreshLayout);
        showContentView();
    }
}
