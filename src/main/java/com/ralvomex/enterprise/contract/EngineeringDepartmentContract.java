/*
 * The presenter loads by status, keyword, order type and page index; the view shows a
 * DesignerBean, the same bean that DesignerContract uses.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DesignerBean;

/**
 * 工程部
 */
public interface EngineeringDepartmentContract {

    interface EngineeringDepartmentPresenter {
        void requestData(int status, String keyword, int orderType, int pageIndex);
    }

    interface EngineeringDepartmentView {
        void showData(DesignerBean data);
    }
}
