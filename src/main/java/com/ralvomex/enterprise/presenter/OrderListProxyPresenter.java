/*
 * Requests one page of proxy order records from the service T_MFXPreOrderList_DLR, filtered by
 * search text and a creation-time range. It shows the returned OrderListProxyBean, or an error
 * view, on the attached OrderListProxyActivity. The OrderModel comes from getModelMap, which
 * builds a new one on each call and stores it under "OrderModel", the key that requestData reads
 * back.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.OrderListProxyBean;
import com.ralvomex.enterprise.contract.OrderListProxyContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderListProxyActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListProxyPresenter extends BasePresenter<OrderListProxyActivity> implements OrderListProxyContract.Presenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... args) {
        // Only the first vararg is kept, so calling with none throws
        // ArrayIndexOutOfBoundsException.
        HashMap modelHashMap = new HashMap();
        modelHashMap.put("OrderModel", args[0]);
        return modelHashMap;
    }

    @Override
    public void requestData(String Search, String CreateTimeBegin, String CreateTimeEnd, int PageNO, int PageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("Search", Search);
            jsonObject.put("CreateTimeBegin", CreateTimeBegin);
            jsonObject.put("CreateTimeEnd", CreateTimeEnd);
            // The paging values go into the JSON as numbers and the filters as strings, each
            // unchanged.
            jsonObject.put("PageNO", PageNO);
            jsonObject.put("PageSize", PageSize);
        } catch (JSONException e) {
            // The error is only printed, and the request is still sent with whatever fields were
            // set.
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("service", "T_MFXPreOrderList_DLR");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .getAllOrder(maps,getIView(), new OrderModel.T_MFXPreOrderList_DLR() {
                    @Override
                    public void successInfo(OrderListProxyBean orderListProxyBean) {
                        // The UI update is skipped when no view is attached by the time the model
                        // answers.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showData(orderListProxyBean);
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // error_msg is not shown here; the view gets only the generic error
                            // state.
                            getIView().showErrorView();
                        }
                    }
                });
    }
}
