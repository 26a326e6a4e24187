/*
 * The presenter loads with no arguments; the view shows a list of MessageSendOrderBean items.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MessageSendOrderBean;

import java.util.List;

/**
 * 新派单消息
 */
public interface MessageNewSendOrderContract {

    interface MessageNewSendOrderPresenter {
        void requestData();
    }

    interface MessageNewSendOrderView {
        void showData(List<MessageSendOrderBean.Item> data);
    }
}
