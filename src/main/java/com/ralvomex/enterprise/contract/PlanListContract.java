package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.PlanListBean;
import com.ralvomex.enterprise.bean.PlanListHeadBean;

/**
 * Describe: 方案列表契约
 */

public interface PlanListContract {

    /**
     * Callbacks the presenter delivers to the plan list screen: list data, header data, and
     * success of a customization request.
     */
    interface PlanListView {
        void showData(PlanListBean data);

        void setPlanListHead(PlanListHeadBean data);

        void customSuccess();
    }

    interface PlanListPresenter {
        /**
         * 请求数据
         *
         * @param type     0 方案 1 大V
         * @param page     页数
         * @param pageSize 每页数量
         */
        void requestData(int type, int page, int pageSize);

        void customized(String userId);

        /**
         * Loads the header data for the given banner type.
         */
        void getplanlisthead(String bannerType);
    }
}
