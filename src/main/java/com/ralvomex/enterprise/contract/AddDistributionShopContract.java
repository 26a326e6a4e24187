/*
 * The presenter loads, adds or edits a distribution shop, keyed by FXDistributionShopID; the view
 * shows an AddDistributionShopBean and an update signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AddDistributionShopBean;

/**
 * 添加/修改配送门店
 */
public interface AddDistributionShopContract {

    interface AddDistributionShopPresenter {
        void AddDistributionShopData(String ShopName, String Address, String Phone, String DeliveryDesc, String Remark, String ShopServiceAreaZCodes);

        /**
         * Takes the six fields of AddDistributionShopData, led by the id of the shop to edit.
         */
        void EditDistributionShopData(String FXDistributionShopID, String ShopName, String Address, String Phone, String DeliveryDesc, String Remark, String ShopServiceAreaZCodes);

        void requestData(String FXDistributionShopID);
    }

    interface AddDistributionShopView {
        void showData(AddDistributionShopBean data);

        void UpdateSuccess();
    }
}
