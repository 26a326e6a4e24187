/*
 * Shows the user's remaining, recharged and consumed coin totals and a paged coin log, filtered by
 * a year and month picked in a time picker. currPage and mRefreshState are shared between the
 * request paths and showData: the picker and a CoinEvent reload page one with state 0,
 * pull-to-refresh uses state 1 and load-more uses state 2. showData hands these values to
 * RefreshUtils together with the response. The class registers with EventBus in initData and
 * unregisters in onDestroy, so a CoinEvent of type 1 reloads the list while the activity lives.
 */
package com.ralvomex.enterprise.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.UIUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.CoinAdapter;
import com.ralvomex.enterprise.bean.CoinBean;
import com.ralvomex.enterprise.contract.CoinContract;
import com.ralvomex.enterprise.event.CoinEvent;
import com.ralvomex.enterprise.presenter.CoinPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.RefreshUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.utils.shape.ShapeBuilder;
import com.ralvomex.enterprise.widget.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/Main/CoinActivity")
public class CoinActivity extends BaseActivity<CoinPresenter> implements CoinContract.View {
    public static final String SELECT_TIME_WEEK = "近一周";
    public static final String SELECT_TIME_MONTH = "近一个月";
    public static final String SELECT_TIME_ALL = "全部";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_top)
    FrameLayout mFlTop;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_action_recharge)
    TextView tv_action_recharge;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.tv_select_time)
    SuperTextView mStvTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    View NoDataView;
    CoinAdapter mAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The filter fields stay null until a month is picked, so every request made before that sends
     * null filters.
     */
    private String CreateTimeBegin;
    private String CreateTimeEnd;
    private String Years;
    private TimePickerView mPvTime;
    /**
     * Pages count from 1 and hold 10 records each.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * The request kind: 0 for a first load or reload, 1 for pull-to-refresh, 2 for load-more;
     * showData passes it to RefreshUtils.
     */
    private int mRefreshState = 0;


    @OnClick(R.id.tv_action_recharge)
    void tv_action_recharge() {
        ARouter.getInstance().build("/Main/RechargeActivity").navigation();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Resets paging to the first page as a first load, so showData treats the response as a
        // new list.
        currPage = 1;
        mRefreshState = 0;
        mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, Years, currPage, pageSize);
    }
    /**
     * Same request as requestData, but it shows a progress dialog and skips the base class step.
     * The month picker and CoinEvent use it.
     */
    private void reFreshRequest(){
        showProgressDialog();
        mRefreshState = 0;
        currPage = 1;
        mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, Years, currPage, pageSize);
    }

    @Override
    protected CoinPresenter loadPresenter() {
        return new CoinPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //注册
        EventBus.getDefault().register(this);
        mPvTime = new TimePickerBuilder(CoinActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = CommonUtils.formatDate(date);
                // Cuts the formatted date at its last '-'. The remaining part is shown in both
                // time views and becomes Years, with "-01" and "-31" added for the begin and end
                // values.
                String dataText = str.substring(0, str.lastIndexOf("-"));
                mStvTime.setCenterString(dataText);
                mTvTime.setText(dataText);
                CreateTimeBegin = dataText + "-01";
                CreateTimeEnd = dataText+ "-31";
                Years = dataText;
                reFreshRequest();
            }
        }).setDate(Calendar.getInstance()).setType(new boolean[]{true, true, false, false, false, false}).build();//只显示年月
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ///解除注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoinEvent event) {
        // Only type 1 causes a reload; events of any other type are ignored.
        if (event.getType()==1){
            reFreshRequest();
        }
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // State 1 with page 1 marks the response as a pull-to-refresh, with no progress
                // dialog shown.
                mRefreshState = 1;
                currPage = 1;
                mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, Years, currPage, pageSize);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so with page 1 shown, load-more asks
                // for page 2 with state 2.
                mRefreshState = 2;
                ++currPage;
                mPresenter.requestData(CreateTimeBegin, CreateTimeEnd, Years, currPage, pageSize);
            }
        });
    }

    @Override
    protected void initView() {
        //顶部背景蓝色渐变
        ShapeBuilder.create(this)
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.bg_color_2bc4ff, R.color.bg_color_3480ff)//渐变方式
                .build((mFlTop));
        //充值按钮边框
        ShapeBuilder.create(this)
                .radius(14)//半径
                .stroke(2, R.color.white)//边框宽度 边框颜色
                .build((tv_action_recharge));
        ViewHelper.throttleClick(mIvBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        //选择时间
        ViewHelper.throttleClick(mStvTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The picker is built in initData, and a tap made before it exists does nothing.
                if (mPvTime != null) {
                    mPvTime.show();
                }
            }
        });
        NoDataView = getLayoutInflater().inflate(R.layout.view_empty, null);
        //完成RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, UIUtils.dp2px(1), 0xF5F5F5));
        //创建适配器
        mAdapter = new CoinAdapter();
        mAdapter.setEmptyView(NoDataView);
        // bindToRecyclerView sets the adapter on the RecyclerView as well as linking the two, so
        // no separate setAdapter call is needed.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void showData(CoinBean data) {
        // Fills the three totals, then passes the request kind, the requested page, the response
        // page number, the record count and the new log rows to RefreshUtils, which updates the
        // adapter and the refresh layout.
        ViewHelper.setTextView(mTvTotalPrice, data.getSurplusPeanut());
        ViewHelper.setTextView(mTvRecharge,"充值花生币：" + data.getRechargePeanut()+"个");
        ViewHelper.setTextView(mTvConsume, "消费花生币：" + data.getConsumePeanut()+"个");
        RefreshUtils.showSmallRefreshData(mRefreshState,data.getPeanutLog(),currPage,data.getPageNo(),data.getRecordCount(),mAdapter,mSmartRefreshLayout);
        this.showContentView();
    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }
}
