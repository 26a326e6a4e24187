/*
 * The presenter loads by order id; the view shows an OrderContractSecondBean, the same bean that
 * the second contract screen uses.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OrderContractSecondBean;

/**
 * 支付步骤列表
 */
public interface OrderPayStepListContract {

    interface OrderPayStepListPresenter {
        void requestData(String orderId);
    }

    interface OrderPayStepListView {
        void showData(OrderContractSecondBean data);
    }
}
