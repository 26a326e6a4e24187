/*
 * The presenter binds a card with the same six arguments as AddBankCardContract; the view runs a
 * code countdown and has a success signal.
 */
package com.ralvomex.enterprise.contract;

/**
 * 绑定银行卡确认
 */
public interface AddBankCardSecondContract {

    interface AddBankCardSecondPresenter {
        void UserBank(String UserName, String BankCardNo, String BankName, String BankBranch, String BankCardMobile, String VCode);
    }

    interface AddBankCardSecondView {
        void setCodeCountdown();

        void Success();
    }
}
