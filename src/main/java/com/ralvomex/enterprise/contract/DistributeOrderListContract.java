/*
 * The presenter loads by status, keyword, order type and page index; the view shows a
 * DistributeOrderListBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DistributeOrderListBean;

/**
 * 分配订单列表
 */
public interface DistributeOrderListContract {

    interface DistributeOrderListPresenter {
        void requestData(int status, String keyword, int orderType, int pageIndex);
    }

    interface DistributeOrderListView {
        void showData(DistributeOrderListBean data);
    }
}
