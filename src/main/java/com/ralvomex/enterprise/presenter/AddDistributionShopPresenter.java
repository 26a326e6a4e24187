/*
 * Backs the add/edit screen for a distribution shop through the MainModel. requestData loads
 * initial page data with Action PageInit from T_MFXOrgAdd or T_MFXOrgUpdate, depending on whether
 * an ID is given, and shows the returned AddDistributionShopBean. AddDistributionShopData and
 * EditDistributionShopData each open the progress dialog, send the shop fields with Action
 * SubmitOK to the add or update service, and call UpdateSuccess when the server accepts them.
 * Every failure closes the dialog and toasts the error text.
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.AddDistributionShopBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.AddDistributionShopContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.AddDistributionShopActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：添加分销门店
 */

public class AddDistributionShopPresenter extends BasePresenter<AddDistributionShopActivity> implements AddDistributionShopContract.AddDistributionShopPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel is built on every call, so each request uses its own instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> maps = new HashMap<>();
        // This key must match the MainModel lookup in all three request methods.
        maps.put("MainModel", params[0]);
        return maps;
    }

    @Override
    public void requestData(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "PageInit");
            // Passing a null id removes the ID key from the JSON, since org.json's put drops null
            // values.
            jsonObject.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        // Both null and "" count as empty. For example, id null requests T_MFXOrgAdd for a blank
        // form, and id "7" requests T_MFXOrgUpdate for an existing shop.
        if (TextUtils.isEmpty(id)) {
            mapsGet.put("service", "T_MFXOrgAdd");
        } else {
            mapsGet.put("service", "T_MFXOrgUpdate");
        }
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXOrgAdd(mapsGet, getIView(), new MainModel.MFXOrgAddInfoHint() {
            @Override
            public void successInfo(AddDistributionShopBean addDistributionShopBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(addDistributionShopBean);
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(error);
                }
            }
        });
    }

    @Override
    public void AddDistributionShopData(String orgType, String orgName, String idCardNO, String tel, String cityID, String address) {
        if (getIView() != null) {
            // The dialog appears only while a view is attached, and each callback below closes it.
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("OrgType", orgType);
            jsonObject.put("OrgName", orgName);
            jsonObject.put("IDCardNO", idCardNO);
            jsonObject.put("Tel", tel);
            // cityID goes out under the key CityID_2, so the key name does not match the parameter
            // name.
            jsonObject.put("CityID_2", cityID);
            jsonObject.put("Address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXOrgAdd");
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXOrgAdd(mapsGet, getIView(), new MainModel.MFXOrgAddInfoHint() {
            @Override
            public void successInfo(AddDistributionShopBean addDistributionShopBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The returned bean is ignored; the view only learns that the save succeeded.
                    getIView().UpdateSuccess();
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(error);
                }
            }
        });
    }

    @Override
    public void EditDistributionShopData(String id, String orgType, String orgName, String idCardNO, String tel, String cityID, String address) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("ID", id);
            jsonObject.put("OrgType", orgType);
            jsonObject.put("OrgName", orgName);
            jsonObject.put("IDCardNO", idCardNO);
            jsonObject.put("Tel", tel);
            jsonObject.put("CityID_2", cityID);
            jsonObject.put("Address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXOrgUpdate");
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXOrgUpdate(mapsGet, getIView(), new MainModel.MFXOrgUpdateInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().UpdateSuccess();
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Update failures are reported the same way as add failures.
                    ToastUtils.setToast(error);
                }
            }
        });
    }
}
