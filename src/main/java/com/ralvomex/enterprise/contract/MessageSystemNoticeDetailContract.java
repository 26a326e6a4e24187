/*
 * The presenter loads with no arguments; the view shows a list of MessageSystemNoticeListBean
 * items, the same item type that the notice list contract uses.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;

import java.util.List;

/**
 * 系统公告消息-详情
 */
public interface MessageSystemNoticeDetailContract {

    interface MessageSystemNoticeDetailPresenter {
        void requestData();
    }

    interface MessageSystemNoticeDetailView {
        void showData(List<MessageSystemNoticeListBean.Item> data);
    }
}
