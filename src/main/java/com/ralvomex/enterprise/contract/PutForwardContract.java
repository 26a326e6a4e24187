/*
 * Declares the withdrawal screen's view/presenter pair. The view takes three result beans:
 * withdrawal data, balance details and verification. The presenter takes the user id, account id,
 * time range, phone and type inputs for the matching requests.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.PresentBalanceBean;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.bean.WithdrawalsBean;

/**
 * Describe: 所有提现契约
 */

public interface PutForwardContract {

    interface PutForwardContractView {
        void showData(PutForwardBean data);

        void showgetPresentBalanceData(PresentBalanceBean data);

        void showgetVerificationData(WithdrawalsBean data);
    }

    interface PutForwardContractPresenter {
        /**
         * 请求提现详情数据
         */
        void getPresentBalanceData(String userId, int accountId, String startTime, String endTime);

        /**
         * 请求银行卡和手机号数据
         */
        void getUserBankData(String userId);

        /**
         * 提交申请验证码
         */
        void getVerificationData(String phone, int type);
    }
}
