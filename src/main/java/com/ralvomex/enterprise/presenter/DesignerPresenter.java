/*
 * Fetches one page of designer orders, filtered by search text, from one of two backend lists
 * chosen by a source code. requestData builds a GetList JSON body with the search text and paging
 * values and picks the service name from the source. It then sends the request through
 * OrderModel.MOrderFXList_DQSJ. The callback hides the progress dialog and either passes the
 * DesignerBean to the view or shows the error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.contract.DesignerContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.DesignerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设计师的presenter层
 *
 */
public class DesignerPresenter extends BasePresenter<DesignerActivity> implements DesignerContract.DesignerPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    /**
     * Maps the first model to "OrderModel"; getModelMap supplies a new OrderModel each time, so no
     * model state survives between page requests.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", models[0]);
        return map;
    }

    @Override
    public void requestData(int from, String search, int pageNo, int pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "GetList");
            params.put("Search", search);
            params.put("PageNO", pageNo);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        // 按来源选择接口，其他值不设置service
        switch (from){
            case 1:
                dataMap.put("service", "T_MOrderFXList_DQSJ");
                break;
            case 2:
                dataMap.put("service", "T_MOrderFXList_LSSJ");
                break;
        }
        dataMap.put("req_data", params.toString());
        ((OrderModel)getModelMap().get("OrderModel")).MOrderFXList_DQSJ(dataMap, getIView(), new OrderModel.MOrderFXList_DQSJInfoHint() {
            @Override
            public void successInfo(DesignerBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                // The view is looked up again when the reply arrives rather than captured, so it
                // is checked for null before use.
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }
}
