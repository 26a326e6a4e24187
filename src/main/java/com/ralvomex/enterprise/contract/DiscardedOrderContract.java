/*
 * There are two parallel paths by order id. Plain discarding uses requestData and submitData, and
 * cancelling uses the CanCleOrder methods. Each path has its own view display, and both share one
 * submit signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DiscardedOrderBean;
import com.ralvomex.enterprise.presenter.T_MFXOrderUpdateCloseMemoBean;

/**
 * 废弃订单
 */
public interface DiscardedOrderContract {

    interface DiscardedOrderPresenter {
        void requestData(String orderId);

        //代理商申请作废
        void requestDataCanCleOrder(String orderId);

        void submitData(String orderId, String reason);

        void submitDataCanCleOrder(String orderId, String reason);
    }

    interface DiscardedOrderView {
        void showData(DiscardedOrderBean data);

        void showDataCancle(T_MFXOrderUpdateCloseMemoBean data);

        void submitSuccess();
    }
}
