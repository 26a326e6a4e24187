/*
 * Fetches the log entries of one order from the "T_MFXOrderLogList" service with Action "GetList".
 * It shows the reply bean, or an error view, on the activity. The order ID comes from the caller
 * on each call, and the presenter keeps no state of its own.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.ConstructionStateBean;
import com.ralvomex.enterprise.contract.ConstructionStateContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.ConstructionStateActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstructionStatePresenter extends BasePresenter<ConstructionStateActivity> implements ConstructionStateContract.ConstructionStatePresenter {


    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ...models) {
        HashMap<String, IModel> mapModel = new HashMap<>();
        mapModel.put("OrderModel", models[0]);
        return mapModel;
    }

    @Override
    public void requestData(String fxOrderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("Action","GetList");
            // Only the order ID identifies the request; no OrgID is added.
            object.put("FXOrderID",fxOrderId);
            object.put("PageNO",1);
            // One page of size 99999 is requested, so any log up to that many entries comes back
            // in a single call with no paging.
            object.put("PageSize",99999);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderLogList");
        map.put("req_data", object.toString());

        ((OrderModel)getModelMap().get("OrderModel")).MFXOrderLogList(map, getIView(), new OrderModel.MFXOrderLogListInfoHint() {
            @Override
            public void successInfo(ConstructionStateBean bean) {
                // With a view attached, the dialog is closed before the bean is shown; with no
                // view the reply is dropped.
                if(getIView() != null){
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {

                // On failure the dialog is closed and the view switches to its error state; the
                // message is not shown.
                if(getIView() != null){
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });

    }
}
