/*
 * The presenter exposes a year and a month through one setter and two getters, and loads by query
 * type; the view shows a BossKBNewDataBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.BossKBNewDataBean;

/**
 * 老板看板（新）
 */
public interface BossKanBanContract {

    interface BossKanBanPresenter {
        void requestData(String queryType);

        void setYearAndMonth(int year, int month);

        int getYear();

        int getMonth();
    }

    interface BossKanBanView {
        void showData(BossKBNewDataBean data);
    }
}
