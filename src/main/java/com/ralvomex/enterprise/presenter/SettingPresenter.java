/*
 * Uploads a new profile photo. uploadPic shows a progress dialog, then sends the file at the given
 * path with an empty req_data to the "UpdateUser" service through a new MainModel. On success it
 * passes the returned photo URL to SettingActivity; on failure it shows the message as a toast.
 * The dialog is dismissed on both paths while the view is attached.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.UpdateUserBean;
import com.ralvomex.enterprise.contract.SettingContact;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.SettingActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingPresenter extends BasePresenter<SettingActivity> implements SettingContact.SettingPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", model[0]);
        return modelMap;
    }

    @Override
    public void uploadPic(String path) {
        // The dialog is shown before the request is built, and both callbacks dismiss it.
        if (getIView() != null){
            getIView().showProgressDialog();
        }
        // No fields are put, so req_data is sent as "{}"; the file itself is the payload.
        JSONObject req_data = new JSONObject();

        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "UpdateUser");
        params.put("req_data", req_data.toString());

        ((MainModel) getModelMap().get("MainModel")).UpdateUser(params, new File(path), getIView(), new MainModel.UpdateUserInfoHint() {
            @Override
            public void successInfo(UpdateUserBean data) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    // The new photo URL is read from the returned user info and passed to the view
                    // for display.
                    getIView().uploadPicSuccess(data.getUserInfo().getPhotoImgUrl());
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast( msg );
                }
            }
        });
    }
}
