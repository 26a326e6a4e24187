/*
 * The presenter fetches designers by type and fetches shops, and submits order ids, user ids and
 * shop ids as strings; the view shows each list and has a submit signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;

/**
 * 分派订单
 */
public interface DispatchOrderContract {

    interface DispatchOrderPresenter {
        void requestDesigner(int type);

        void requestShop();

        void submitData(String orderIds, int type, String userIds, String shopIDs);
    }

    interface DispatchOrderView {
        void showDesignerData(EmployeeManagementBean data);

        void showShopData(DistributionShopBean data);

        void submitSuccess();
    }
}
