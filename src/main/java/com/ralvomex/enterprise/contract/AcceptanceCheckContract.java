/*
 * Pairs a presenter that loads or submits by order id with a view that takes an OrderStateBean and
 * a submit-success signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OrderStateBean;

/**
 * 验收通电流程图（标准）
 */
public interface AcceptanceCheckContract {

    interface AcceptanceCheckPresenter {
        void requestData(String orderId);

        void submitData(String orderId);
    }

    interface AcceptanceCheckView {
        void showData(OrderStateBean data);

        void submitSuccess();
    }
}
