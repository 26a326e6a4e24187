/*
 * Sends an SMS verification code to a new phone number and then changes the user's phone number to
 * it through MainModel. Both requests go through MainModel.phoneIdValidate with the same callback
 * interface, and differ in the service name (Validation or UpdateUser) and the JSON body. A
 * successful code request starts the view's countdown, and a successful update passes the new
 * number back to the view. Each method shows the progress dialog before sending, and each callback
 * dismisses it.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.BindNewMobileContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.BindNewMobileActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for BindNewMobileActivity, which it reaches through BasePresenter's type parameter via
 * getIView.
 */
public class BindNewMobilePresenter extends BasePresenter<BindNewMobileActivity> implements BindNewMobileContract.BindNewMobilePresenter {
    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel and a new map are built on each call.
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
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The phone number goes under userTel and the message kind under messageType, both
            // exactly as given.
            jsonObject.put("userTel", userPhone);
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
                    // The countdown starts only after the server accepts the code request.
                    getIView().setCodeCountdown();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // On failure the countdown is not started, and the server message is toasted.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    /**
     * 修改手机号
     */
    @Override
    public void updatePhone(final String phone, String validate, int type) {
        // phone is final so that the success callback can pass it back to the view.
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // The SMS code is sent under validate, together with the numeric type.
            jsonObject.put("validate", validate);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        // UpdateUser uses the same model method and callback as the code request, and the
        // StringBean it returns is not read.
        map.put("service", "UpdateUser");
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).phoneIdValidate(map, getIView(), new MainModel.phoneIdValidateInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // The view receives the number that was submitted, not a value taken from the
                    // response.
                    getIView().updatePhoneSuccess(phone);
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
}
