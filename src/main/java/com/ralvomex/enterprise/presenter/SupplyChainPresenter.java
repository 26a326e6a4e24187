/*
 * Loads a paged, searchable list for one of two order lists, chosen by index. Index 1 selects
 * "T_MOrderFXList_DQGY" and index 2 selects "T_MOrderFXList_LSGY". Both go through the same
 * OrderModel call and callback, and the resulting DesignerBean is passed to SupplyChainActivity
 * while the view is attached. Any other index leaves the service parameter unset.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.contract.SupplyChainContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.SupplyChainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyChainPresenter extends BasePresenter<SupplyChainActivity> implements SupplyChainContract.SupplyChainPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("OrderModel", model[0]);
        return modelMap;
    }

    @Override
    public void requestData(int index, String search, int pageNo, int pageSize) {
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "GetList");
            // With a null search, JSONObject.put removes the key rather than sending a null value.
            req_data.put("Search", search);
            req_data.put("PageNO",pageNo );
            req_data.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        // Only the service name depends on the index; req_data is the same for both lists.
        switch (index) {
            case 1:
                params.put("service", "T_MOrderFXList_DQGY");
                break;
            case 2:
                params.put("service", "T_MOrderFXList_LSGY");
                break;
                default:break;
        }
        params.put("req_data", req_data.toString());

        ( (OrderModel) getModelMap().get("OrderModel")).MOrderFXList_DQGY(params, getIView(), new OrderModel.MOrderFXList_DQGYInfoHint() {
            @Override
            public void successInfo(DesignerBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(data);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    // On failure the progress dialog is dismissed and the error view replaces the
                    // list.
                    getIView().showErrorView();
                }
            }
        });
    }
}
