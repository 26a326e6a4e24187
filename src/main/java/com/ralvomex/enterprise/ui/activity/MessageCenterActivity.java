/*
 * Shows the message center as a vertical list with a fixed header, loading its items through the
 * presenter and routing each tapped item to a detail screen chosen by its keyword. showData
 * replaces the adapter contents, or shows the empty view when there is nothing to list. The back
 * button is a view in the layout rather than a toolbar from the base class. Counts passed to the
 * detail screens come from the adapter's current items, so they reflect the last data set.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MessageCenterAdapter;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.contract.MessageCenterContract;
import com.ralvomex.enterprise.presenter.MessageCenterPresenter;
import com.ralvomex.enterprise.utils.ViewHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@Route(path = "/Main/MessageCenterActivity")
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterContract.MessageCenterView {
    @BindView(R.id.rv_message_center)
    RecyclerView mRvMessageCenter;
    @BindView(R.id.rl_back)
    View rlBack;
    private MessageCenterAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Returning false means the list is not fetched again each time the activity resumes.
     */
    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    protected MessageCenterPresenter loadPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    protected void initView() {
        mAdapter = new MessageCenterAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMessageCenter.setLayoutManager(layoutManager);
        mRvMessageCenter.setAdapter(mAdapter);
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // items above the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_message_center, null);
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored, so taps that resolve to no item do nothing.
                MessageCenterBean.Item item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Keywords map to channels 0 to 5. Any other keyword leaves the channel at -1, and
                // the second switch then has no matching case, so no screen opens.
                int channel = -1;  //消息跳转映射

                switch (item.getKeyWord()) {
                    case "NewSend":
                        channel = 0;
                        break;
                    case "TodayFollow":
                        channel = 1;
                        break;
                    case "OrderAbandon":
                        channel = 2;
                        break;
                    case "Plan":
                        channel = 3;
                        break;
                    case "MonthLeft":
                        channel = 4;
                        break;
                    case "SystemNotice":
                        channel = 5;
                        break;
                }
                switch (channel) {
                    // The first three channels share one screen, which is told which list to show
                    // by the keyword and title.
                    case 0:  //新派单
                    case 1:  //今日待跟进
                    case 2:  //订单将被放弃
                        ARouter.getInstance().build("/Main/MessageNewSendOrderActivity")
                                .withString("keyword", item.getKeyWord())
                                .withString("title", item.getName())
                                .navigation(MessageCenterActivity.this);
                        break;
                    case 3:  //计划
                        // The plan screen also gets the count stored under the MonthLeft key.
                        ARouter.getInstance().build("/Main/MessagePlanListActivity")
                                .withString("keyword", item.getKeyWord())
                                .withString("title", item.getName())
                                .withInt("count", mAdapter.getCountByKey("MonthLeft"))
                                .navigation(MessageCenterActivity.this);
                        break;
                    case 4: // 月单量
                        // The month screen gets two counts from the adapter: order_count from the
                        // NewSend item and less_count from the MonthLeft item.
                        ARouter.getInstance().build("/Main/MessageMonthLeftActivity")
                                .withString("keyword", item.getKeyWord())
                                .withInt("order_count", mAdapter.getCountByKey("NewSend"))
                                .withInt("less_count", mAdapter.getCountByKey("MonthLeft"))
                                .navigation(MessageCenterActivity.this);
                        break;
                    case 5: //系统通知
                        // System notices need only the keyword.
                        ARouter.getInstance().build("/Main/MessageSystemNoticeListActivity")
                                .withString("keyword", item.getKeyWord())
                                .navigation(MessageCenterActivity.this);
                        break;
                }
            }
        });
        // Back is handled here because getHeadView returns null, so there is no base toolbar with
        // its own back action.
        ViewHelper.throttleClick(rlBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    public void showData(MessageCenterBean bean) {
        // A null bean, a null list or an empty list all clear the adapter with a new empty list
        // before the empty view is shown, so stale items never stay on screen.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            mAdapter.setNewData(new ArrayList<MessageCenterBean.Item>());
            showEmptyView();
            return;
        }
        mAdapter.setNewData(bean.getList());
    }
}
