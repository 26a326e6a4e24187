/*
 * The presenter loads with no arguments; the view shows a list of MyRankListBean rank data.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MyRankListBean;

import java.util.List;

/**
 * 我的排行榜
 */
public interface MyRankListContract {

    interface MyRankListPresenter {
        void requestData();
    }

    interface MyRankListView {
        void showData(List<MyRankListBean.RankData> data);
    }
}
