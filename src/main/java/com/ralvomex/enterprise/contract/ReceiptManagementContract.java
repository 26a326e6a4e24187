/*
 * Declares the receipt management view/presenter pair. The presenter searches paged order
 * products, loads stage filters for an order type, and submits receipt ids with an address and a
 * comment. The view gets the data, the filters or a submit success.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.OrderProductBean;
import com.ralvomex.enterprise.bean.StageFilterBean;

/**
 * Describe: 票据管理契约
 */

public interface ReceiptManagementContract {

    interface ReceiptManagementView {
        void showData(OrderProductBean data);

        void showStageFilter(StageFilterBean data);

        void submitSuccess();
    }

    interface ReceiptManagementPresenter {
        /**
         * Search text, stage id and order type narrow the list, and page with pageSize select the
         * slice.
         */
        void requestData(String searchContent, int stageId, String orderType, int
                page, int pageSize);

        void submitData(String receiptIds, String addressId, String comment);

        void requestStageFilter(String orderType);
    }
}
