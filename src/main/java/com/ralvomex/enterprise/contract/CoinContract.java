/*
 * The presenter loads by date range, phone, index and an int isAll flag; the view shows a
 * CoinBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.CoinBean;

/**
 * 平台币
 */
public interface CoinContract {

    interface Presenter {
        void requestData(String beginDate, String endDate, String tel, int index, int isAll);
    }

    interface View {
        void showData(CoinBean data);
    }
}
