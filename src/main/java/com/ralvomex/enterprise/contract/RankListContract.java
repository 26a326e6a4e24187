/*
 * Declares the ranking screen's view/presenter pair. The selected top RankType is read and written
 * through the presenter's getter and setter, so the selection lives on the presenter side.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.RankListBean;
import com.ralvomex.enterprise.bean.RankTypeListBean;

import java.util.List;

/**
 * Describe: 排行榜契约
 */

public interface RankListContract {

    interface RankListView {
        void showData(List<RankListBean.RankData> data);
    }

    interface RankListPresenter {
        void requestData();

        RankTypeListBean.RankType getTopSelected();

        void setTopSelected(RankTypeListBean.RankType topSelected);

        void requestRankList();
    }
}
