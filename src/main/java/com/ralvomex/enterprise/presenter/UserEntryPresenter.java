/*
 * Drives the user entry screen through three requests to MainModel: a PageInit load, a
 * validation-code send and the final SubmitOK submission. Each builds a JSON object and places it
 * as req_data beside a service name in a string map. It then turns the callback into view calls
 * after checking that the view is still attached. The page load and the submission share the
 * T_MFXPreOrderAdd service and callback type and differ only by Action, while the code request
 * uses its own service and callback.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UserEntryBean;
import com.ralvomex.enterprise.contract.UserEntryContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.UserEntryActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：用户入驻
 */

public class UserEntryPresenter extends BasePresenter<UserEntryActivity> implements UserEntryContract.UserEntryPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // Builds a fresh MainModel on each call, so every request gets its own model instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... imodel) {
        HashMap<String, IModel> modelMaps = new HashMap<>();
        // Only the first model is registered; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        modelMaps.put("MainModel", imodel[0]);
        return modelMaps;
    }

    @Override
    public void requestData() {
        JSONObject obj = new JSONObject();
        try {
            // PageInit carries no other fields; the loaded data is passed to showData on success.
            obj.put("Action", "PageInit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXPreOrderAdd");
        map.put("req_data", obj.toString());
        ((MainModel) getModelMap().get("MainModel")).MFXPreOrderAdd(map, getIView(), new MainModel.MFXPreOrderAddInfoHint() {
            @Override
            public void successInfo(UserEntryBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(data);
                }
            }

            @Override
            public void failInfo(String info) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(info);
                }
            }
        });
    }

    @Override
    public void validationCode(String tel, int messageType) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject obj = new JSONObject();
        try {
            // Keys here are lower camel case, unlike the capitalised keys in the other requests,
            // and are sent as written.
            obj.put("userTel", tel);
            obj.put("messageType", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "Validation");
        map.put("req_data", obj.toString());
        ((MainModel) getModelMap().get("MainModel")).phoneIdValidate(map, getIView(), new MainModel.phoneIdValidateInfoHint() {

            @Override
            public void successInfo(StringBean info) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The code countdown starts only on success; on failure the server message is
                    // shown as a toast instead.
                    getIView().setCodeCountdown();
                }
            }

            @Override
            public void failInfo(String info) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(info);
                }
            }
        });
    }

    @Override
    public void UserEntry(String userName, String activityId, String userTel, String code, String cityId, String memo, String address) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        // The type is read from the locally stored user before the request is built, and is sent
        // as the Type field.
        String type = UserLocalData.getUser(ProApplication.getApplication()).getType();
        JSONObject obj = new JSONObject();
        try {
            obj.put("Action", "SubmitOK");
            obj.put("UserName", userName);
            obj.put("FXActivityID", activityId);
            obj.put("UserTel", userTel);
            obj.put("Code", code);
            // The city ID goes under the key CityID_2, not CityID.
            obj.put("CityID_2", cityId);
            obj.put("Memo", memo);
            obj.put("Address", address);
            obj.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXPreOrderAdd");
        map.put("req_data", obj.toString());
        ((MainModel) getModelMap().get("MainModel")).MFXPreOrderAdd(map, getIView(), new MainModel.MFXPreOrderAddInfoHint() {
            @Override
            public void successInfo(UserEntryBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The returned UserEntryBean is ignored; success is only reported to the view.
                    getIView().UserEntrySuccess();
                }
            }

            @Override
            public void failInfo(String info) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(info);
                }
            }
        });
    }

}
