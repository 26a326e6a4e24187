/*
 * Shows one system notice passed in the intent's "data" parcel. Its title, formatted creation date
 * and content are written to the three text views once, in initData. The screen loads nothing
 * itself: requestData is empty and showData ignores its list. In this class the presenter receives
 * only the keyword.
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
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.contract.MessageSystemNoticeDetailContract;
import com.ralvomex.enterprise.presenter.MessageSystemNoticeDetailPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.List;

@Route(path = "/Main/MessageSystemNoticeDetailActivity")
public class MessageSystemNoticeDetailActivity extends BaseActivity<MessageSystemNoticeDetailPresenter> implements MessageSystemNoticeDetailContract.MessageSystemNoticeDetailView {

    @Autowired(name = "keyword")
    String keyword;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected MessageSystemNoticeDetailPresenter loadPresenter() {
        return new MessageSystemNoticeDetailPresenter();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the extra directly as well as through injection, then passes the value, possibly
        // null, to the presenter.
        keyword = getIntent().getStringExtra("keyword");
        mPresenter.setKeyword(keyword);
        // This parcel is the item that the notice list screen puts under "data". Its fields are
        // read immediately, so it must be present when this screen opens.
        MessageSystemNoticeListBean.Item item = getIntent().getParcelableExtra("data");
        mTvTitle.setText(item.getTitle());
        // createTime is parsed into a date and then reformatted for display, both steps through
        // CommonUtils.
        mTvDate.setText(CommonUtils.formatDate(CommonUtils.parseDateTime(item.getCreateTime())));
        mTvContent.setText(item.getContent());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View getHeadView() {
        // The toolbar always carries the same fixed title, whatever notice is shown.
        return CommonUtils.getCommonToolBar(this, "公告详情");
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_system_notice_detail;
    }

    /**
     * Left empty because the notice arrives complete in the intent.
     */
    @Override
    public void showData(List<MessageSystemNoticeListBean.Item> result) {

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
