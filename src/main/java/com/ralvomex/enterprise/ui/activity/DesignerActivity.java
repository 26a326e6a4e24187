/*
 * Shows a design-department screen: a header with the stored user's name, a fixed department label
 * and avatar, tabs for current and history orders, a search box, and a paged order list. Every
 * load calls mPresenter.requestData with the shared mType, keyword, currPage and pageSize, and the
 * presenter answers through showData. The callers differ only in how they set currPage and
 * mRefreshState first. The first load, a tab change or a search resets to page 1 with state 0,
 * pull-to-refresh uses page 1 with state 1, and load-more moves to the next page with state 2.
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
import com.ralvomex.enterprise.adapter.DesignerAdapter;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.DesignerContract;
import com.ralvomex.enterprise.presenter.DesignerPresenter;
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
 * describe ：设计部
 */
@Route(path = "/Main/DesignerActivity")
public class DesignerActivity extends BaseActivity<DesignerPresenter> implements DesignerContract.DesignerView {

    // 当前订单
    public static final int TYPE_CURRENT_ORDER = 1;
    // 历史订单
    public static final int TYPE_HISTORY_ORDER = 2;

    /**
     * Page sent with each request. It starts at 1, and every load except load-more resets it to 1.
     */
    private int currPage = 1;
    /**
     * Rows asked for per page. showData also passes it to RefreshUtils together with the record
     * count.
     */
    private int pageSize = 10;

    /**
     * Filled in by DesignerActivity_ViewBinding, which looks up each view by its id.
     */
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
    RadioGroupPlus mRGPMenu;//tab导航
    @BindView(R.id.iv_designer_edit)
    ImageView mIvDesignerEdit;
    /**
     * Empty-state view, inflated in initView and handed to the adapter to show when the list has
     * no rows.
     */
    View NoDataView;
    /**
     * Kind of load in flight, read in showData: 0 for a first or reset load, 1 for
     * pull-to-refresh, 2 for load-more.
     */
    private int mRefreshState = 0;
    // 搜索关键字，默认为null
    private String keyword = null;

    DesignerAdapter mDesignerAdapter;

    /**
     * Order tab sent with each request. The radio group switches it, and showData passes it to the
     * adapter.
     */
    int mType = TYPE_CURRENT_ORDER;  //当前订单or历史订单


    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Starts from page 1 with state 0 under the current tab and keyword, so the first response
     * counts as a fresh load.
     */
    @Override
    protected void requestData() {
        super.requestData();
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }


    /**
     * describe ： 关键字 重新搜索刷新
     */
    private void reFreshRequest() {
        // Unlike pull-to-refresh, a search shows the progress dialog. It then restarts from page 1
        // with state 0, as the first load does.
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(mType, keyword, currPage, pageSize);
    }

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    protected View getHeadView() {
        return null;
    }


    @Override
    protected DesignerPresenter loadPresenter() {
        return new DesignerPresenter();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads page 1 under the current tab and keyword. State 1 marks the
        // response as a refresh for showData.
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
                // Load-more asks for the page after the last one requested. For example, after
                // pages 1 and 2 currPage becomes 3. State 2 marks the response as a load-more.
                mRefreshState = 2;
                currPage = currPage + 1;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {

        //返回
        ViewHelper.throttleClick(mIvBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        //消息
        ViewHelper.throttleClick(mIvNews, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/MessageCenterActivity").navigation(DesignerActivity.this);
            }
        });


        //编辑个人信息
        ViewHelper.throttleClick(mIvDesignerEdit, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/ImprovedInformationActivity").navigation(DesignerActivity.this);
            }
        });

        //搜索
        mELTSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs on the keyboard's search action, or when a hardware Enter key is
                // released. A key press sends a down and an up event, so checking only ACTION_UP
                // gives one search per press. Returning true consumes the event, and false leaves
                // it to the default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP))) {
                    //点击输入法确定或回车键触发搜索
                    keyword = mELTSearch.getText().toString().trim();
                    reFreshRequest();
                    return true;
                } else {
                    return false;
                }
            }


        });

        // Clearing the box reruns the search with the field's current trimmed text, so the list
        // stops filtering by the old keyword.
        mELTSearch.setClearListener(new EditClearText.ClearListener() {
            @Override
            public void clear(EditClearText editClearText) { //搜索内容清空监听
                keyword = mELTSearch.getText().toString().trim();
                reFreshRequest();
            }
        });

        //加载基本数据
        UserBean.User userbean = UserLocalData.getUser(ProApplication.getApplication());
        // The header shows the real name. It falls back to the phone number when the name is null
        // or empty, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(userbean.getTrueName())) {
            ViewHelper.setTextView(mTvUserName, userbean.getUserTel());
        } else {
            ViewHelper.setTextView(mTvUserName, userbean.getTrueName());
        }

        // The department label is a fixed string and is not read from the user record.
        ViewHelper.setTextView(mTvUserDepartment, "设计部");
        //头像
        ImageLoader.loadAvatarImage(mIvUserAvatar, userbean.getUserUrl());

        // Switching tabs sets mType from the checked button's id and reloads page 1 with state 0.
        // An unknown id keeps the previous type but still reloads.
        mRGPMenu.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                switch (i) {
                    case R.id.rb_current_order:
                        mType = TYPE_CURRENT_ORDER;
                        break;
                    case R.id.rb_history_order:
                        mType = TYPE_HISTORY_ORDER;
                        break;
                    default:
                        break;
                }

                currPage = 1;
                mRefreshState = 0;
                mPresenter.requestData(mType, keyword, currPage, pageSize);
            }
        });

        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mDesignerAdapter = new DesignerAdapter();
        mDesignerAdapter.setEmptyView(NoDataView);
        // Attaches the adapter to the list. Its empty view appears in place of rows whenever the
        // data is empty.
        mDesignerAdapter.bindToRecyclerView(mRecyclerView);

        mDesignerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row sends that row's RecordBean as the parcelable extra "data" to the
                // customer information screen. The cast assumes the adapter holds RecordBean
                // items.
                DesignerBean.RecordBean recordBean = (DesignerBean.RecordBean) adapter.getData().get(position);

                ARouter.getInstance().build("/Main/CustomerInformationDesignerActivity")
                        .withParcelable("data", recordBean)
                        .navigation(DesignerActivity.this);
            }
        });
    }

    @Override
    public void showData(DesignerBean designerBean) {
        // The adapter learns the current tab before the new rows are applied. RefreshUtils then
        // gets the load state, the requested page, the server's page number, the page size and the
        // record count.
        mDesignerAdapter.setCurrentType(mType);
        RefreshUtils.showSmallRefreshData(mRefreshState, designerBean.getRecord(), currPage, designerBean.getPageNo(), pageSize, designerBean.getRecordCount(),
                mDesignerAdapter, mSmartRefreshLayout);
        showContentView();
    }


}
