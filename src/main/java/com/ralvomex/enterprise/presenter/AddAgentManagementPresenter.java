/*
 * Backs the add/edit agent screen with three calls through the MainModel. requestData fetches
 * initial page data with Action PageInit, picks the add or update service by whether an ID is
 * given, and hands the AddAgentManagementBean to showData. AddAgentData submits a new agent to
 * T_MFXAgentAdd, and EditAgentData submits changes for an existing ID to T_MFXAgentUpdate. Both
 * send Action SubmitOK and end in UpdateSuccess. Every failure dismisses the progress dialog and
 * toasts the server's error text, and every view call sits behind a null check on getIView().
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.AddAgentManagementBean;
import com.ralvomex.enterprise.contract.AddAgentManagementContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.AddAgentManagementActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：添加经纪人
 */

public class AddAgentManagementPresenter extends BasePresenter<AddAgentManagementActivity> implements AddAgentManagementContract.AddAgentManagementPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel is created on every call, so the three requests never share a model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> maps = new HashMap<>();
        // The key MainModel must match the lookup string used in each request method below.
        maps.put("MainModel", params[0]);
        return maps;
    }

    @Override
    public void requestData(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "PageInit");
            // JSONObject.put with a null value removes the key, so a null id sends no ID entry at
            // all.
            jsonObject.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as empty. For example, id null selects
        // T_MFXAgentAdd (add mode), while id "42" selects T_MFXAgentUpdate (edit mode).
        if (TextUtils.isEmpty(id)) {
            mapsGet.put("service", "T_MFXAgentAdd");
        } else {
            mapsGet.put("service", "T_MFXAgentUpdate");
        }
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXAgentAdd(mapsGet, getIView(), new MainModel.MFXAgentAddInfoHint() {
            @Override
            public void successInfo(AddAgentManagementBean addAgentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(addAgentBean);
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
    public void AddAgentData(String userType, String name, String userTel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            // No ID is put here, unlike EditAgentData, and the phone number travels under the key
            // F2800_User_UserTel.
            jsonObject.put("UserType", userType);
            jsonObject.put("Name", name);
            jsonObject.put("F2800_User_UserTel", userTel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXAgentAdd");
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXAgentAdd(mapsGet, getIView(), new MainModel.MFXAgentAddInfoHint() {
            @Override
            public void successInfo(AddAgentManagementBean addAgentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Adding reuses the UpdateSuccess view callback, and the returned bean is not
                    // passed on.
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
    public void EditAgentData(String id, String name, String userType, String userTel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("UserType", userType);
            jsonObject.put("ID", id);
            jsonObject.put("Name", name);
            jsonObject.put("F2800_User_UserTel", userTel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXAgentUpdate");
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXAgentUpdate(mapsGet, getIView(), new MainModel.MFXAgentUpdateInfoHint() {
            @Override
            public void successInfo(AddAgentManagementBean addAgentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().UpdateSuccess();
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Edit failures are handled exactly like add failures: the dialog closes and
                    // the error text is toasted.
                    ToastUtils.setToast(error);
                }
            }
        });
    }

}
