/*
 * The presenter fetches the user's banks with no arguments; the view shows a GetUserBankListBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.GetUserBankListBean;

/**
 * 银行卡管理
 */
public interface BankCardContract {
    interface BankCardPresenter {
        void GetUserBank();
    }

    interface BankCardView {
        void showData(GetUserBankListBean data);
    }
}
