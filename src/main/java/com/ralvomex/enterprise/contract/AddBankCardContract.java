/*
 * The presenter fetches bank info or binds a card with a verification code; the view shows a
 * BankListBean or moves on.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.BankListBean;

/**
 * 绑定银行卡
 */
public interface AddBankCardContract {

    interface AddBankCardPresenter {
        void GetBankInfo();

        void UserBank(String UserName, String BankCardNo, String BankName, String BankBranch, String BankCardMobile, String VCode);
    }

    interface AddBankCardView {
        void toNext();

        void showBankInfo(BankListBean data);
    }
}
