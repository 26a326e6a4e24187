/*
 * Loads one page of orders waiting to be assigned to a supply chain, filtered by search text and a
 * type. requestData sends a GetList JSON body to service T_MOrderFXList_60 through
 * MainModel.MOrderFXList_60. The callback hides the progress dialog and either shows the
 * DistributeOrderListBean or shows the error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.DistributeOrderListBean;
import com.ralvomex.enterprise.contract.DistributeOrderListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.DistributeOrderListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待分配供应链的presenter层
 *
 */
public class DistributeOrderListPresenter extends BasePresenter<DistributeOrderListActivity> implements DistributeOrderListContract.DistributeOrderListPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * One model is expected; it is stored under "MainModel", the key requestData reads back.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("MainModel", models[0]);
        return map;
    }

    @Override
    public void requestData(int type, String search, int pageNo, int pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "GetList");
            params.put("Search", search);
            // The key here is lowercase "type", unlike "Type" in the other list requests. JSON
            // keys are case-sensitive, so it must stay as written.
            params.put("type", type);
            params.put("PageNO", pageNo);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MOrderFXList_60");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).MOrderFXList_60(dataMap, getIView(), new MainModel.MOrderFXList_60InfoHint() {
            @Override
            public void successInfo(DistributeOrderListBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The view is checked for null because it is looked up only when the reply
                    // arrives.
                    getIView().showErrorView();
                }
            }
        });
    }
}
