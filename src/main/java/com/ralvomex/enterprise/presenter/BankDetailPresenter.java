/*
 * Deletes a single bank card, or loads its details, by BankID through WalletModel using the
 * DeleteBank and GetUserBank services. Each method shows the progress dialog, sends a JSON body
 * holding only BankID, and dismisses the dialog in its callback. A deletion toasts the server's
 * message and then calls the view's deleteFinish. A detail load hands a PutForwardBean to the
 * view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.BankDetailContract;
import com.ralvomex.enterprise.model.WalletModel;
import com.ralvomex.enterprise.ui.activity.BankDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡详情
 */
public class BankDetailPresenter extends BasePresenter<BankDetailActivity> implements BankDetailContract.BankDetailPresenter {

    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a new WalletModel and a new map.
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
     * 删除银行卡
     */
    @Override
    public void DeleteBank(int BankID) {
        // The view is used here without a null check, so it must be attached when DeleteBank is
        // called. The callbacks below do check it.
        getIView().showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // BankID is sent as a JSON number.
            jsonObject.put("BankID", BankID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "DeleteBank");
        map.put("req_data", jsonObject.toString());
        ((WalletModel) getModelMap().get("WalletModel")).DeleteBank(map, getIView(), new WalletModel.DeleteBankInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // The message carried in the StringBean is toasted before deleteFinish is
                    // called.
                    ToastUtils.setToast(stringBean.getMsg());
                    getIView().deleteFinish();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // On failure the message is toasted and the view is left as it is.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    /**
     * 获取单个银行卡
     */
    @Override
    public void GetUserBankItem(int BankID) {
        // As in DeleteBank, the view must be attached when this is called, because it is used
        // without a null check.
        getIView().showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BankID", BankID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "GetUserBank");
        map.put("req_data", jsonObject.toString());
        ((WalletModel) getModelMap().get("WalletModel")).GetUserBank(map, getIView(), new WalletModel.GetUserBankInfoCallback() {
            // This request uses a different callback interface from the card list, and it delivers
            // a PutForwardBean.
            @Override
            public void successInfo(PutForwardBean PutForwardBean) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().showData(PutForwardBean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // On failure the content view is restored and the message is toasted.
                    getIView().showContentView();
                    ToastUtils.setToast(msg);
                }
            }
        });


    }
}
