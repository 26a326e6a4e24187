/*
 * Loads one page of projects from an OrderModel, choosing between two list services by type and
 * filtering by a search string. The JSON body carries Action GetList, Search and the paging
 * fields. The response arrives as a DesignerBean and goes to showData; if the request fails, the
 * error view is shown instead.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.contract.EngineeringDepartmentContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.EngineeringDepartmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:工程部
 */

public class EngineeringDepartmentPresenter extends BasePresenter<EngineeringDepartmentActivity> implements EngineeringDepartmentContract.EngineeringDepartmentPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A fresh OrderModel and map are built on each call. The key "OrderModel" is what
        // requestData uses to look up the model before casting it.
        return loadModelMap(new OrderModel());
    }
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put(OrderModel.class.getSimpleName(), models[0]);
        return map;
    }

    @Override
    public void requestData(int type,String lpName, int pageNumber, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            // lpName is sent as the Search value. A null lpName leaves the key out of the JSON,
            // because JSONObject.put removes a key when given null.
            jsonObject.put("Search", lpName);
            jsonObject.put("PageNO", pageNumber);
            jsonObject.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        // 1: current projects, 2: past projects
        switch (type){
            case 1:
                httpParams.put("service", "T_MOrderFXList_DQGC");
                break;
            case 2:
                httpParams.put("service", "T_MOrderFXList_LSGC");
                break;
        }

        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        // Both service names go through this same model method and callback, so the current and
        // past project lists share one response type and one display path.
        model.MOrderFXList_DQGC(httpParams, getIView(), new OrderModel.MOrderFXList_DQGCInfoHint() {
            @Override
            public void successInfo(DesignerBean designerBean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().showData(designerBean);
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
}
