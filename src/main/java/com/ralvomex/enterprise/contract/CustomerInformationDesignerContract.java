/*
 * The presenter loads customer information by order id; the view shows a
 * CustomerInformationDesignerBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.CustomerInformationDesignerBean;

/**
 * 客户信息（设计师）
 */
public interface CustomerInformationDesignerContract {

    interface CustomerInformationPresenter {
        void requestData(String orderId);
    }

    interface CustomerInformationView {
        void showData(CustomerInformationDesignerBean data);
    }
}
