/*
 * Fetches the current user's bank cards from WalletModel's GetUserBanks service and hands the list
 * bean to BankCardActivity. The request body carries only the user's type, which is read from
 * locally stored user data through the application instance.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.GetUserBankListBean;
import com.ralvomex.enterprise.contract.BankCardContract;
import com.ralvomex.enterprise.model.WalletModel;
import com.ralvomex.enterprise.ui.activity.BankCardActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡界面
 */

public class BankCardPresenter extends BasePresenter<BankCardActivity> implements BankCardContract.BankCardPresenter {


    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new WalletModel and a new map are created on each call.
        return loadModelMap(new WalletModel());
    }


    /**
     * 加载绑定每个逻辑层
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        modelHashMap.put("WalletModel", models[0]);
        return modelHashMap;
    }

    /**
     * This method neither shows nor dismisses a progress dialog. The callbacks only show the data
     * or restore the content view.
     */
    @Override
    public void GetUserBank() {
        // The user type is read from UserLocalData at call time, so it reflects whichever user is
        // stored locally at that moment.
        String userType = UserLocalData.getUser(ProApplication.getApplication()).getType();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "GetUserBanks");
        map.put("req_data", jsonObject.toString());
        ((WalletModel) getModelMap().get("WalletModel")).GetUserBanks(map, getIView(), new WalletModel.GetUserBankInfoHint() {
            @Override
            public void successInfo(GetUserBankListBean getUserBankBeans) {
                if (null != getIView()) {
                    // On success the list bean is passed straight to showData.
                    getIView().showData(getUserBankBeans);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    // On failure the content view is shown and the server message is toasted.
                    getIView().showContentView();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
