/*
 * The presenter loads with no arguments; the view shows a list of MessagePlanListBean items.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MessagePlanListBean;

import java.util.List;

/**
 * 消息设置
 */
public interface MessagePlanListContract {

    interface MessagePlanListPresenter {
        void requestData();
    }

    interface MessagePlanListView {
        void showData(List<MessagePlanListBean.Item> data);
    }
}
