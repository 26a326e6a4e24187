/*
 * Declares a view/presenter pair for paged UnsubscribeMoneyBean data and deposit confirmation.
 * Both confirmDeposit and confirmSuccess carry an int position next to the order.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;

/**
 * Describe: 返回理由契约
 */

public interface UnsubscribeMoneyContract {

    interface UnsubscribeMoneyView {
        void showData(UnsubscribeMoneyBean data);

        void confirmSuccess(int position);
    }

    interface UnsubscribeMoneyPresenter {
        void requestData(int page, String receiptNumbers, int pageSize, int type);

        void confirmDeposit(String order, int position);
    }
}
