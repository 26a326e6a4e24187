/*
 * Handles the first bank-card screen, which loads the banks to choose from and then submits the
 * card details. GetBankInfo sends an empty JSON object to GetBankList and passes the resulting
 * BankListBean to showBankInfo. UserBank packs the card fields, plus the user type read from
 * UserLocalData, into an AddUserBank request and moves the view on with toNext when it succeeds.
 * Both calls go through a WalletModel and report failures as a toast.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.BankListBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.AddBankCardContract;
import com.ralvomex.enterprise.model.WalletModel;
import com.ralvomex.enterprise.ui.activity.AddBankCardActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：添加银行卡
 */

public class AddBankCardPresenter extends BasePresenter<AddBankCardActivity> implements AddBankCardContract.AddBankCardPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A fresh WalletModel is built per call and placed under the key the request methods look
        // up.
        return loadModelMap(new WalletModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> maps = new HashMap<>();
        // Only the first argument is stored, so extra models passed here are ignored.
        maps.put("WalletModel", params[0]);
        return maps;
    }

    @Override
    public void GetBankInfo() {
        // The bank list needs no parameters, so req_data is the empty object {}.
        JSONObject jsonObject = new JSONObject();
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "GetBankList");
        mapsGet.put("req_data", jsonObject.toString());

        ((WalletModel) getModelMap().get("WalletModel")).GetBankList(mapsGet, getIView(), new WalletModel.GetBankInfoInfoHint() {
            @Override
            public void successInfo(BankListBean bankListBean) {
                if (getIView() != null) {
                    // The parsed bank list goes to the view unchanged.
                    getIView().showBankInfo(bankListBean);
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
    public void UserBank(String BankNameID, String BankNo, String BankMobile, String TrueName, String UserIDCard, String MobileCode) {
        // The dialog shown here is closed in both callbacks below.
        getIView().showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BankNameID", BankNameID);
            jsonObject.put("BankNo", BankNo);
            jsonObject.put("BankMobile", BankMobile);
            jsonObject.put("TrueName", TrueName);
            jsonObject.put("UserIDCard", UserIDCard);
            jsonObject.put("MobileCode", MobileCode);
            // Type comes from locally stored user data via the application context rather than
            // from a parameter, so callers need not supply it.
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
                    getIView().dismissProgressDialog();
                    // toNext runs only on success, after the dialog closes; the StringBean content
                    // is not inspected.
                    getIView().toNext();

                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // On failure the screen stays put and only the server's error text is shown.
                    ToastUtils.setToast(error);
                }
            }
        });
    }
}
