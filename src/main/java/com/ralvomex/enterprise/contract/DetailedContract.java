/*
 * The view shows a DetailedBean; the presenter fetches the withdraw list from two int message-type
 * arguments.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DetailedBean;

/**
 * 提现明细
 */
public interface DetailedContract {

    interface DetailedContractView {
        void showData(DetailedBean data);
    }


    interface PutDetailedContractPresenter {

        void getMWithdrawList(int sendMessageType, int sendSecondMessageType);
    }
}
