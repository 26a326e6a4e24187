/*
 * The presenter pages shops and deletes one by id; the position passed to deleteShop matches the
 * parameter of the view's deleteShopSuccess.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DistributionShopBean;

/**
 * 配送门店
 */
public interface DistributionShopContract {

    interface DistributionShopPresenter {
        void requestData(int pageIndex, int pageSize);
        void deleteShop(String FXDistributionShopID, int position);
    }

    interface DistributionShopView {
        void showData(DistributionShopBean data);
        void deleteShopSuccess(int position);
    }
}
