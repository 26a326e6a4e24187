/*
 * The presenter loads by order type, solution, query type, keyword and paging; the view shows the
 * page as an UnsubscribeMoneyBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;

/**
 * 订单列表
 */
public interface OrderListContract {

    interface OrderListPresenter {
        void requestData(int orderType, String orderSolution, String queryType, String keyword, int pageIndex, int pageSize);
    }

    interface OrderListView {
        void showData(UnsubscribeMoneyBean data);
    }
}
