/*
 * Loads and submits the designer profile form, both through OrderModel's T_MFXUserDesignerUpdate
 * service. requestData sends Action PageInit and hands the returned bean to showData. saveData
 * sends Action SubmitOK with every form field and only signals saveSuccess, so the returned bean
 * goes unused. Both calls share one model method and callback type, so only the Action field
 * separates the two steps. Each path closes the progress dialog, and each shows the error view on
 * failure.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.MFXUserDesignerUpdateBean;
import com.ralvomex.enterprise.contract.ImprovedInformationContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.ImprovedInformationActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:完善信息
 */

public class ImprovedInformationPresenter extends BasePresenter<ImprovedInformationActivity> implements ImprovedInformationContract.ImprovedInformationPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A fresh OrderModel and map are built on each call, keyed by "OrderModel" for the lookups
        // in both requests.
        return loadModelMap(new OrderModel());
    }
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put(OrderModel.class.getSimpleName(), models[0]);
        return map;
    }

    @Override
    public void requestData() {
        // The page-init body holds only the Action; no user or organisation id is sent from here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "PageInit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "T_MFXUserDesignerUpdate");
        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        model.MFXUserDesignerUpdate(httpParams, getIView(), new OrderModel.MFXUserDesignerUpdateInfoHint() {
            @Override
            public void successInfo(MFXUserDesignerUpdateBean mFXUserDesignerUpdateBean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().showData(mFXUserDesignerUpdateBean);
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().showErrorView();
            }
        });

    }

    @Override
    public void saveData(String FXOrgID, String TrueName, String UserTel, String Email, String IDCardNO, String YX, String XQ, String SCFG, String SJLN) {
        // The progress dialog is shown first, and both the success and the failure callback
        // dismiss it.
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            // Each argument is copied into a key of the same name. A null argument leaves its key
            // out of the JSON instead of sending null.
            jsonObject.put("FXOrgID", FXOrgID);
            jsonObject.put("TrueName", TrueName);
            jsonObject.put("UserTel", UserTel);
            jsonObject.put("Email", Email);
            jsonObject.put("IDCardNO", IDCardNO);
            jsonObject.put("YX", YX);
            jsonObject.put("XQ", XQ);
            jsonObject.put("SCFG", SCFG);
            jsonObject.put("SJLN", SJLN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "T_MFXUserDesignerUpdate");
        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        model.MFXUserDesignerUpdate(httpParams, getIView(), new OrderModel.MFXUserDesignerUpdateInfoHint() {
            @Override
            public void successInfo(MFXUserDesignerUpdateBean mFXUserDesignerUpdateBean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // The response bean is not read; success only tells the view that the save
                // finished.
                getIView().saveSuccess();
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // A failed save shows the same error view as a failed page load, and the failure
                // message is dropped.
                getIView().showErrorView();
            }
        });
    }
}
