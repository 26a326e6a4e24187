/*
 * Loads all pay steps of one order, by FXOrderID, from the service T_MFXOrderPayStepList in a
 * single request. It passes the resulting OrderContractSecondBean to the attached
 * OrderPayStepListActivity, or shows its error view on failure. The model is a new OrderModel
 * taken from getModelMap under the key "OrderModel".
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.contract.OrderPayStepListContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderPayStepListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayStepListPresenter extends BasePresenter<OrderPayStepListActivity> implements OrderPayStepListContract.OrderPayStepListPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... args) {
        HashMap modelHashMap = new HashMap();
        modelHashMap.put("OrderModel", args[0]);
        return modelHashMap;
    }

    @Override
    public void requestData(String FXOrderID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("FXOrderID", FXOrderID);
            // Page 1 with PageSize 99999 asks for the whole list in one response, so this
            // presenter keeps no paging state.
            jsonObject.put("PageNO", 1);
            jsonObject.put("PageSize", 99999);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the fields set so
            // far.
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("service", "T_MFXOrderPayStepList");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .MFXOrderPayStepList(maps,getIView(), new OrderModel.MFXOrderPayStepListInfoHint() {
                    @Override
                    public void successInfo(OrderContractSecondBean orderContractSecondBean) {
                        // The dialog is hidden before the data is shown; with no attached view the
                        // result is dropped.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showData(orderContractSecondBean);
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // The failure message is discarded in favour of the generic error
                            // view.
                            getIView().showErrorView();
                        }
                    }
                });
    }
}
