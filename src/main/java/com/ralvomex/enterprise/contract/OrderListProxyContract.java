/*
 * The presenter loads by a time range given as strings, a keyword, a page index and FXAgentID; the
 * view shows an OrderListProxyBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OrderListProxyBean;

/**
 * 订单列表（代理商）
 */
public interface OrderListProxyContract {

    interface Presenter {
        void requestData(String startTime, String endTime, String keyword, int pageIndex, int FXAgentID);
    }

    interface View {
        void showData(OrderListProxyBean data);
    }
}
