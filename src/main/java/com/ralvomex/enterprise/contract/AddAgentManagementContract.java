/*
 * The presenter loads an agent by user id, or adds or edits one; the view shows the loaded bean
 * and an update signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AddAgentManagementBean;

/**
 * 添加／修改代理商
 */
public interface AddAgentManagementContract {

    interface AddAgentManagementPresenter {
        void requestData(String userID);

        void AddAgentData(String shopName, String shopMobile, String LoginName);

        /**
         * Takes the same fields as AddAgentData, plus the userID of the agent to edit.
         */
        void EditAgentData(String shopName, String shopMobile, String LoginName, String userID);
    }

    interface AddAgentManagementView {
        void showData(AddAgentManagementBean data);

        void UpdateSuccess();
    }
}
