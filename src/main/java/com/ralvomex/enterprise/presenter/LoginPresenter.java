/*
 * Drives login in two steps against MainModel. validationCode asks the Validation service to send
 * a code to a phone number. login then exchanges the phone, code and user type at UserLogin for a
 * user record. Both calls show a progress dialog first and toast the model's message on failure.
 * On login success, the token and the user, tagged with the chosen type, are cached through
 * UserLocalData before the view moves on; other presenters later read this cached data back.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.LoginContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:登录
 */

public class LoginPresenter extends BasePresenter<LoginActivity> implements LoginContract.LoginPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A fresh MainModel and map are built on each call; both requests look the model up under
        // "MainModel".
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put(MainModel.class.getSimpleName(), models[0]);
        return map;
    }

    @Override
    public void validationCode(String phone,int messageType) {
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // phone and messageType are sent as given. The view starts its resend countdown only
            // after the model reports success.
            jsonObject.put("userTel", phone);
            jsonObject.put("messageType", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "Validation");
        httpParams.put("req_data", jsonObject.toString());

        MainModel model = (MainModel) getModelMap().get(MainModel.class.getSimpleName());

        model.phoneIdValidate(httpParams, getIView(), new MainModel.phoneIdValidateInfoHint() {
            @Override
            public void successInfo(StringBean msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().setCodeCountdown();
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                ToastUtils.setToast(msg);
            }
        });

    }

    @Override
    public void login(String phone,String code,String userType) {
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userTel", phone);
            jsonObject.put("code", code);
            jsonObject.put("Type", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "UserLogin");
        httpParams.put("req_data", jsonObject.toString());

        MainModel model = (MainModel) getModelMap().get(MainModel.class.getSimpleName());

        model.login(httpParams, getIView(), new MainModel.loginInfoHint() {
            @Override
            public void successInfo(UserBean userBean) {
                if (null == getIView()) {
                    return;
                }
                UserBean.User user = userBean.getUser();
                // The type is set before putUser so the stored user carries it;
                // FinanceListPresenter reads it back for its Type field.
                user.setType(userType);
                getIView().dismissProgressDialog();
                //缓存信息
                UserLocalData.putToken(ProApplication.getApplication(), user.getToken());
                // The token is stored on its own as well as inside the cached user object.
                UserLocalData.putUser(ProApplication.getApplication(), user);
                // The service organisation from the whole response, not from the user, is what the
                // view receives for the next screen.
                getIView().toMainActivity(userBean.getServiceOrg());
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // On failure nothing is written to UserLocalData, so any previously stored user
                // and token stay as they were.
                ToastUtils.setToast(msg);
            }
        });

    }

}
