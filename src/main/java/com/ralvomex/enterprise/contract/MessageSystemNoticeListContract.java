/*
 * The presenter loads with no arguments; the view shows a list of MessageSystemNoticeListBean
 * items.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;

import java.util.List;

/**
 * 系统公告消息
 */
public interface MessageSystemNoticeListContract {

    interface MessageSystemNoticeListPresenter {
        void requestData();
    }

    interface MessageSystemNoticeListView {
        void showData(List<MessageSystemNoticeListBean.Item> data);
    }
}
