/*
 * Backs the shop-editing screen with two independent server calls. uploadPic sends a local image
 * file to the ImgUrlSubmit service and hands the returned URL to the activity.
 * saveDistributionShopData submits the shop's ID, name, phone, city, address and image URL to
 * T_MFXOrgUpdate. Each call shows the activity's progress dialog before sending. Both callbacks
 * dismiss that dialog, but only while a view is attached. Failures are reported as a toast with
 * the server message, not as an error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UploadPhotoBean;
import com.ralvomex.enterprise.contract.ModifyShopContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.ModifyShopActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyShopPresenter extends BasePresenter<ModifyShopActivity> implements ModifyShopContract.ModifyShopPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A fresh MainModel is built for each call, so the two operations share no model state.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", models[0]);
        return modelMap;
    }

    @Override
    public void uploadPic(String picPath) {
        if (getIView() != null)
            getIView().showProgressDialog();

        // The upload body is an empty JSON object; the picture itself travels as the File
        // argument.
        JSONObject jsonObject = new JSONObject();

        Map<String, String> params = new HashMap<>();
        params.put("service", "ImgUrlSubmit");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).ImgUrlSubmit(params, new File(picPath), getIView(), new MainModel.ImgUrlSubmitInfoHint() {
            @Override
            public void successInfo(UploadPhotoBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Only the URL string from the upload bean is passed on; the rest of the bean
                    // is discarded.
                    getIView().uploadPicSuccess(data.getUrlAddress());
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    @Override
    public void saveDistributionShopData(int ID, String orgName, String shopTel, String CityID_2, String address, String imgUrl) {
        if (getIView() != null)
            getIView().showProgressDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("ID", ID);
            jsonObject.put("OrgName", orgName);
            jsonObject.put("Tel", shopTel);
            jsonObject.put("CityID_2", CityID_2);
            jsonObject.put("Address", address);
            jsonObject.put("ImgUrl", imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "T_MFXOrgUpdate");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MFXOrgUpdate(params, getIView(), new MainModel.MFXOrgUpdateInfoHint() {
            @Override
            public void successInfo(StringBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The StringBean returned on success is not inspected; any successful response
                    // counts as saved.
                    getIView().saveSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
