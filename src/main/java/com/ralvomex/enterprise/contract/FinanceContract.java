/*
 * Declares presenter and view interfaces that have no methods.
 */
package com.ralvomex.enterprise.contract;

/**
 * 财务（我的）
 */
public interface FinanceContract {

    interface FinancePresenter {

    }

    interface FinanceView {

    }
}
