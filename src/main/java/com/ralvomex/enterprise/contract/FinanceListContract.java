/*
 * The presenter loads by date range, page index and an int isAll flag; the view shows a
 * FinanceListBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.FinanceListBean;

/**
 * 财务列表
 */
public interface FinanceListContract {

    interface FinanceListPresenter {
        void requestData(String beginDate, String endDate, int pageIndex, int isAll);
    }

    interface FinanceListView {
        void showData(FinanceListBean data);
    }
}
