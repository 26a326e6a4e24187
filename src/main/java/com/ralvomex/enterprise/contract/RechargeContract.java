/*
 * Declares the recharge view/presenter pair. Balance and bank-card commits take the amount as a
 * String, and queryBankPayState takes merOrderNo. The view gets an OnlinePayBean back for the bank
 * commit.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OnlinePayBean;
import com.ralvomex.enterprise.bean.RechargeBean;

/**
 * Describe: 充值契约
 */

public interface RechargeContract {

    interface View {
        void showData(RechargeBean data);

        void commitSucceed();

        void bankSucceed();

        void commitBankeDataSucceed(OnlinePayBean data);
    }

    interface Presenter {
        void requestData();

        void commitBalanceData(String money, String comment);

        void commitBankeData(String money, String bankCardId);

        void queryBankPayState(String merOrderNo);
    }
}
