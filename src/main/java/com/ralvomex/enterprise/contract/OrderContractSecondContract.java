/*
 * The presenter loads payment steps by order id and adds, updates or deletes one, with update and
 * delete keyed by an int ID. The view has a callback that mirrors each call.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.bean.StringBean;

/**
 * 合同第二个页面
 */
public interface OrderContractSecondContract {

    interface OrderContractSecondPresenter {
        void requestData(String orderId);

        void addOrderPay(String orderId, String payStepNo, String payPlan);

        void updateOrderPay(String orderId, String payStepNo, String payPlan, int ID);

        void delOrderPay(String orderId, int ID);

        /**
         * Takes an int type, while the view's reminderOrder takes an int pos.
         */
        void reminderOrder(String orderId, int type);
    }

    interface OrderContractSecondView {
        void showData(OrderContractSecondBean data);

        void addOrderPay(StringBean data);

        void updateOrderPay(String payStepNo, String payPlan, int ID);

        void delOrderPay(int ID);

        void reminderOrder(int pos);
    }
}
