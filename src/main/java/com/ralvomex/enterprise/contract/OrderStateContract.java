/*
 * The presenter loads the state by order id, submits an acceptance notice with a contract number,
 * or submits the order; the view has a success signal for each submit.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OrderStateBean;

/**
 * 订单审核状态&，合同编号
 */
public interface OrderStateContract {

    interface OrderStatePresenter {
        void requestData(String orderId);

        void submitNoticeAcceptance(String orderId, String contractNum);

        void submitData(String orderId);
    }

    interface OrderStateView {
        void showData(OrderStateBean data);

        void submitNoticeAcceptSucceed();

        void submitSuccess();
    }
}
