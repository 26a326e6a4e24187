/*
 * Drives the acceptance screen by building JSON requests for the T_MFXOrderStepList service,
 * sending them through an OrderModel and routing each reply back to the bound
 * AcceptanceCheckActivity. requestData loads the step list and passes it to showData, or calls
 * showErrorView on failure. submitData posts a state change and ends in submitSuccess or a toast.
 * Both methods wrap the JSON string in a map under the keys service and req_data. Every callback
 * checks getIView() for null first, because the reply may arrive after the activity has detached.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.OrderStateBean;
import com.ralvomex.enterprise.contract.AcceptanceCheckContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.AcceptanceCheckActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：验收
 */

public class AcceptanceCheckPresenter extends BasePresenter<AcceptanceCheckActivity> implements AcceptanceCheckContract.AcceptanceCheckPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a fresh OrderModel and map, so each request below works with its own
        // model instance.
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> maps = new HashMap<>();
        // Only params[0] is kept, under the key OrderModel that both request methods look up.
        // Calling with no arguments would throw ArrayIndexOutOfBoundsException.
        maps.put("OrderModel", params[0]);
        return maps;
    }

    @Override
    public void requestData(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("ID", id);
            // Page 1 with a page size of 99999 asks for the whole step list in a single page
            // instead of paging through it.
            jsonObject.put("PageNO", 1);
            jsonObject.put("PageSize", 99999);
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXOrderStepList");
        mapsGet.put("req_data", jsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderStepList(mapsGet, getIView(), new OrderModel.MFXOrderStepListInfoHint() {
            @Override
            public void successInfo(OrderStateBean orderStateBean) {
                if (getIView() != null) {
                    // The dialog is dismissed in both callbacks, so neither outcome leaves it on
                    // screen.
                    getIView().dismissProgressDialog();
                    getIView().showData(orderStateBean);
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // A load failure swaps in the error view, whereas a failed submitData only
                    // shows a toast.
                    getIView().showErrorView();
                }
            }
        });
    }

    @Override
    public void submitData(String id) {
        if (getIView() != null) {
            // The progress dialog opened here is closed by whichever callback below runs.
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "StateChange");
            // StateText is sent as this fixed string from the code and does not depend on the id
            // parameter.
            jsonObject.put("StateText", "(28eba3149ed0252bcd0b87405c848f4d)");
            jsonObject.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        // This is the same service as requestData; only the Action value, StateChange instead of
        // GetList, differs in the request.
        mapsGet.put("service", "T_MFXOrderStepList");
        mapsGet.put("req_data", jsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderStepList(mapsGet, getIView(), new OrderModel.MFXOrderStepListInfoHint() {
            @Override
            public void successInfo(OrderStateBean orderStateBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().submitSuccess();
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The server's error text is shown as is, and the screen stays put so the user
                    // can retry.
                    ToastUtils.setToast(error);
                }
            }
        });
    }
}
