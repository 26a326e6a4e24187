/*
 * The presenter loads and saves agent commission settings keyed by an int order type and an order
 * source string; the view shows an AgencyCommissionBean and a save signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AgencyCommissionBean;

import java.util.List;

/**
 * 代理商订单提成设置
 */
public interface AgencyCommissionContract {

    interface AgencyCommissionPresenter {
        void requestData(int getOrderType, String OrderSource);

        /**
         * The list holds the bean's nested per-agent items.
         */
        void saveCommission(int getOrderType, String OrderSource, String Remark, List<AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean> data);
    }

    interface AgencyCommissionView {
        void showData(AgencyCommissionBean data);

        void saveSuccess();
    }
}
