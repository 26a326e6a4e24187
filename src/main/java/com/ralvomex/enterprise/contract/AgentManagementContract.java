/*
 * The presenter pages the agent list and turns an agent's permissions on or off by ServiceOrgID;
 * the view shows a page and has success signals per row.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AgentManagementBean;

/**
 * 代理商管理
 */
public interface AgentManagementContract {

    interface AgentManagementPresenter {
        void requestData(int pageIndex, int pageSize);

        /**
         * The view's success callbacks take a matching int position, which identifies a list row.
         */
        void openPermissions(String ServiceOrgID, int position);

        void closePermissions(String ServiceOrgID, int position);
    }

    interface AgentManagementView {
        void showData(AgentManagementBean data);

        void openPermissionsSuccess(int position);

        void closePermissionsSuccess(int position);
    }
}
