/*
 * The presenter pages employees and turns permissions on or off by FXUserID; the view shows a page
 * and has success signals per position.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.EmployeeManagementBean;

/**
 * 员工管理
 */
public interface EmployeeManagementContract {

    interface EmployeeManagementPresenter {
        void requestData(int pageIndex, int pageSize);

        /**
         * The position also appears in the view's success callbacks, where it identifies a list
         * row.
         */
        void openPermissions(String FXUserID, int position);

        void closePermissions(String FXUserID, int position);
    }

    interface EmployeeManagementView {
        void showData(EmployeeManagementBean data);

        void openPermissionsSuccess(int position);

        void closePermissionsSuccess(int position);
    }
}
