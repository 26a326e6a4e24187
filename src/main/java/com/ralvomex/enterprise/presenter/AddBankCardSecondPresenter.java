/*
 * Handles the SMS verification step of adding a bank card. UserBank sends the same AddUserBank
 * request as the first bank-card screen, with the verification code in MobileCode. It then chooses
 * what to do from the message text in the StringBean returned on success. That message is always
 * toasted on success; one exact text calls Success, another starts the code countdown, and any
 * other text leaves the screen unchanged.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.AddBankCardSecondContract;
import com.ralvomex.enterprise.model.WalletModel;
import com.ralvomex.enterprise.ui.activity.AddBankCardSecondActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：短信验证页面
 */

public class AddBankCardSecondPresenter extends BasePresenter<AddBankCardSecondActivity> implements AddBankCardSecondContract.AddBankCardSecondPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call creates a new WalletModel keyed as WalletModel for the lookup in UserBank.
        return loadModelMap(new WalletModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> maps = new HashMap<>();
        // Only params[0] is read, so at least one model must be passed.
        maps.put("WalletModel", params[0]);
        return maps;
    }

    @Override
    public void UserBank(String BankNameID, String BankNo, String BankMobile, String TrueName, String UserIDCard, String MobileCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BankNameID", BankNameID);
            jsonObject.put("BankNo", BankNo);
            jsonObject.put("BankMobile", BankMobile);
            jsonObject.put("TrueName", TrueName);
            jsonObject.put("UserIDCard", UserIDCard);
            jsonObject.put("MobileCode", MobileCode);
            jsonObject.put("MobileCode", MobileCode);
            // The user type is read from local storage through the application context, matching
            // what the first bank-card screen sends.
            jsonObject.put("Type", UserLocalData.getUserType(ProApplication.getApplication()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "AddUserBank");
        mapsGet.put("req_data", jsonObject.toString());

        ((WalletModel) getModelMap().get("WalletModel")).UserBank(mapsGet, getIView(), new WalletModel.UserBankInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (getIView() != null) {
                    // The branches compare exact server message strings with equals. If the server
                    // changes its wording, no branch matches and only this toast remains.
                    ToastUtils.setToast(stringBean.getMsg());
                    if ("添加银行卡成功".equals(stringBean.getMsg())) {
                        // An exact match on the card-added confirmation completes the flow.
                        getIView().Success();
                    } else if ("短信发送成功，请查收！".equals(stringBean.getMsg())) {
                        // An exact match on the SMS-sent message starts the resend countdown on
                        // the view.
                        getIView().setCodeCountdown();
                    } else if ("您上次验证码未失效，请勿频繁获取验证码".equals(stringBean.getMsg())) {
                        // the toast above already tells the user
                    }
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // A transport or server failure closes the dialog and toasts the error instead
                    // of the reply message.
                    ToastUtils.setToast(error);
                }
            }
        });
    }
}
