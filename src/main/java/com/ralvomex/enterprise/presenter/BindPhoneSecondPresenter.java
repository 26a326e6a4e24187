/*
 * Verifies the user's current phone number by SMS before moving on to binding a new one.
 * validationCode asks the Validation service to send a code and starts the countdown on success.
 * PhoneValidate checks the code through the PhoneValidate service and, on success, tells the view
 * to open the new-mobile screen. Both methods go through MainModel.phoneIdValidate with the same
 * callback interface.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.BindPhoneSecondContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.BindPhoneSecondActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证原手机号P层
 */

public class BindPhoneSecondPresenter extends BasePresenter<BindPhoneSecondActivity> implements BindPhoneSecondContract.BindPhoneSecondPresenter {
    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a new MainModel and a new map.
        return loadModelMap(new MainModel());
    }


    /**
     * 加载绑定每个逻辑层
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        modelHashMap.put("MainModel", models[0]);
        return modelHashMap;
    }

    /**
     * 发送验证码
     */
    @Override
    public void validationCode(String userPhone, int messageType) {
        // The dialog is shown before sending and is dismissed in both callbacks.
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userTel", userPhone);
            // messageType is passed through as an int, and the caller decides its value.
            jsonObject.put("messageType", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "Validation");
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).phoneIdValidate(map, getIView(), new MainModel.phoneIdValidateInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // The countdown begins only after a successful send.
                    getIView().setCodeCountdown();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    /**
     * 验证短信
     */
    @Override
    public void PhoneValidate(String phone, String code, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("validate", code);
            // type here is a String, so it is sent as a JSON string rather than a number.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "PhoneValidate");
        // The StringBean returned on success is not read, because only success or failure matters.
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).phoneIdValidate(map, getIView(), new MainModel.phoneIdValidateInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // Only a code the server accepts moves the flow on to the screen for binding
                    // the new number.
                    getIView().toBindNewMobileActivity();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // A rejected code toasts the server message and leaves the user on this
                    // screen.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
