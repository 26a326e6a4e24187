/*
 * Shows a screen of month-to-date order counts. initData hands the intent's keyword to the
 * presenter, and requestData asks the presenter for its data and for a system-center summary. The
 * presenter answers through the two showData overloads. The string overload fills all four labels
 * from intent extras and today's date, while the MessageCenterBean overload overwrites the counts
 * from matching list items.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.contract.MessageMonthLeftContract;
import com.ralvomex.enterprise.presenter.MessageMonthLeftPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.Date;

@Route(path = "/Main/MessageMonthLeftActivity")
public class MessageMonthLeftActivity extends BaseActivity<MessageMonthLeftPresenter>
        implements MessageMonthLeftContract.MessageMonthLeftView {
    /**
     * Also set straight from the intent in initData, so it is filled whether or not router
     * injection has run.
     */
    @Autowired(name = "keyword")
    String keyword;

    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_less_count)
    TextView mTvLessCount;
    @BindView(R.id.tv_less_date)
    TextView mTvLessDate;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_month_left;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected MessageMonthLeftPresenter loadPresenter() {
        return new MessageMonthLeftPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData();
        mPresenter.loadSystemCenter();
    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives null, which is passed to the presenter unchanged.
        keyword = getIntent().getStringExtra("keyword");
        mPresenter.setKeyword(keyword);
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "剩余订单预警");
    }

    /**
     * Walks the list in order. A MonthLeft item sets the remaining count and the loop goes on,
     * while the first NewSend item sets the planned count and ends the method. For example, items
     * [MonthLeft 5, NewSend 12, MonthLeft 7] show "5条" and 12, and the last item is never read.
     * Keys compare ignoring case, and a null bean or list leaves the labels unchanged.
     */
    public void showData(MessageCenterBean data) {
        if (data != null && data.getList() != null) {
            for (MessageCenterBean.Item item : data.getList()) {
                if ("NewSend".equalsIgnoreCase(item.getKeyWord())) {
                    mTvOrderCount.setText(String.format("本月计划派单数：%d条", item.getCount()));
                    return;
                } else if ("MonthLeft".equalsIgnoreCase(item.getKeyWord())) {
                    mTvLessCount.setText(String.format("%d条", item.getCount()));
                }
            }
        }

    }

    /**
     * Every count comes from the intent, not from data: order_count and less_count fall back to 0
     * when absent. The date line uses today's date through CommonUtils.formatDateV2, and data
     * becomes the tip text.
     */
    @Override
    public void showData(String data) {
        mTvOrderCount.setText(String.format("本月计划派单数：%d条", getIntent().getIntExtra("order_count", 0)));
        mTvLessDate.setText(String.format("截止%s还剩余：", CommonUtils.formatDateV2(new Date())));
        mTvLessCount.setText(String.format("%d条", getIntent().getIntExtra("less_count", 0)));
        mTvTip.setText(data);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }
}
