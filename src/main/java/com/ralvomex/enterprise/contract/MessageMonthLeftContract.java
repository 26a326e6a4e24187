/*
 * The presenter loads data or a system center; the view shows the result as a plain String.
 */
package com.ralvomex.enterprise.contract;

/**
 * 剩余额度
 */
public interface MessageMonthLeftContract {

    interface MessageMonthLeftPresenter {
        void requestData();

        void loadSystemCenter();
    }

    interface MessageMonthLeftView {
        void showData(String data);
    }
}
