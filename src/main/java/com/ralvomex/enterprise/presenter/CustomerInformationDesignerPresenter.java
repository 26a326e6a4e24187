/*
 * Loads the detail of one order by its ID for the customer information screen. requestData wraps
 * the ID in a PageInit JSON body and passes it with the service name to OrderModel.MOrderFXDetail.
 * The model answers through a callback that hides the progress dialog, then either shows the
 * returned bean or shows the error view. getModelMap builds a fresh OrderModel on every call, so
 * no model state carries over between requests.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.CustomerInformationDesignerBean;
import com.ralvomex.enterprise.contract.CustomerInformationDesignerContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.CustomerInformationDesignerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户信息的presenter层
 *
 */
public class CustomerInformationDesignerPresenter extends BasePresenter<CustomerInformationDesignerActivity> implements CustomerInformationDesignerContract.CustomerInformationPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    /**
     * Only the first argument is registered, under the key "OrderModel", so at least one model
     * must be passed; an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", models[0]);
        return map;
    }

    @Override
    public void requestData(String id) {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "PageInit");
            params.put("ID", id);
        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the request is still sent with
            // whatever keys were added before it.
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MOrderFXDetail");
        // The JSON body travels as a string under req_data, beside the service name that selects
        // the backend operation.
        dataMap.put("req_data", params.toString());
        ((OrderModel)getModelMap().get("OrderModel")).MOrderFXDetail(dataMap, getIView(), new OrderModel.MOrderFXDetailInfoHint() {
            @Override
            public void successInfo(CustomerInformationDesignerBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }
}
