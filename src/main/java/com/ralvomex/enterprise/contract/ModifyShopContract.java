/*
 * The presenter uploads a picture by path or saves a shop by int id with a photo and details; the
 * view receives the uploaded url or a save signal.
 */
package com.ralvomex.enterprise.contract;

/**
 * 修改配送门店
 */
public interface ModifyShopContract {

    interface ModifyShopPresenter {
        void uploadPic(String path);

        void saveDistributionShopData(int id, String shopPhoto, String shopName, String address, String phone, String deliveryDesc);
    }

    interface ModifyShopView {
        void saveSuccess();
        void uploadPicSuccess(String url);
    }
}
