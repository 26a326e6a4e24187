/*
 * The presenter fetches or deletes a bank item using an int argument; the view shows a
 * PutForwardBean or finishes after a deletion.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.PutForwardBean;

/**
 * 银行卡详情
 */
public interface BankDetailContract {

    interface BankDetailPresenter {
        void GetUserBankItem(int sendMessageType);

        void DeleteBank(int sendMessageType);
    }

    interface BankDetailView {
        void deleteFinish();

        void showData(PutForwardBean data);
    }
}
