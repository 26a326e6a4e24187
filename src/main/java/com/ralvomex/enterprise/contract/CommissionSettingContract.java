/*
 * The presenter lists, adds, updates and deletes commission entries, and every call is keyed by an
 * int type and an order source; the view shows a CommissionSettingBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.CommissionSettingBean;

/**
 * 提成设置
 */
public interface CommissionSettingContract {

    interface Presenter {
        void requestData(int type, String orderSource);

        void add(int type, String orderSource, String orderTypeName, String orderPointName);

        /**
         * Update and delete identify the entry by teacPointID.
         */
        void update(int type, String orderSource, String teacPointID, String orderTypeName, String orderPointName);

        void delete(int type, String orderSource, String teacPointID);
    }

    interface View {
        void showData(CommissionSettingBean data);
    }
}
