/*
 * The presenter loads a contract by order id, uploads pictures, fetches coupons and submits the
 * contract fields with an int NeedDesignFee. The view shows each result and opens the second
 * contract screen.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.CouponsBean;
import com.ralvomex.enterprise.bean.OrderContractBean;

/**
 * 合同 第一个页面
 */
public interface OrderContractContract {

    interface OrderContractPresenter {
        void requestData(String orderId);

        void uploadPic(String path);

        void requestCoupons(String FXOrderID);

        /**
         * The prices are passed as strings.
         */
        void submitData(String OrderID, String SalesName, String AreaLevelName, String OrderMemo, String PactPrice, String DesignPrice, int NeedDesignFee);
    }

    interface OrderContractView {
        void showData(OrderContractBean data);

        void showCoupons(CouponsBean data);

        void uploadPicSuccess(String url);

        void toOrderContractSecondActivity();
    }
}
