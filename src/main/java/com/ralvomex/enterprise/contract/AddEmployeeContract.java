/*
 * The presenter adds or edits an employee from a mobile, a name and a single RoleIDs string; the
 * view has two success callbacks.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.StringBean;

/**
 * 添加修改员工
 */
public interface AddEmployeeContract {

    interface AddEmployeePresenter {
        void AddEmployeeData(String Mobile, String UserName, String RoleIDs);

        void EditEmployeeData(String Mobile, String UserName, String RoleIDs, String FXUserID);
    }

    interface AddEmployeeView {
        void UPdateSuccess(AddEmployeeBean data);

        /**
         * Differs from UPdateSuccess only in letter case and argument type, so Java treats the two
         * as separate methods.
         */
        void UpdateSuccess(StringBean data);
    }
}
