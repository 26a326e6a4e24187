/*
 * The presenter filters orders by status, store, query key and int time bounds. It marks orders
 * valid or invalid by id and list position, and it deletes pre-orders. The view has a matching
 * callback for each of these.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OperationDepartmentBean;

/**
 * 运营部
 */
public interface OperationDepartmentContract {

    interface OperationDepartmentPresenter {
        void invalidOrder(String orderID, int position);

        void validOrder(String orderID, int position);

        void setOrderState(int position);

        int getOrderState();

        String getOrderStateStr();

        void requestData(int status, int storeID, String queryKey, int startTime, int endTime);

        void DeleteFXPreOrder(String orderID);
    }

    interface OperationDepartmentView {
        void showData(OperationDepartmentBean data);

        void invalidOrderSuccess(int position);

        void validOrderSuccess(int position);

        void DeleteFXPreOrderSuccess();
    }
}
