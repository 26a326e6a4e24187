/*
 * Builds a paged, filtered order-list request for one of two services chosen by a type code. It
 * sends the request through an OrderModel and hands the parsed UnsubscribeMoneyBean, or an error
 * state, to the attached OrderListActivity. getModelMap wraps a new OrderModel in a one-entry map
 * under the key "OrderModel", and requestData reads that key back and casts it, so the two strings
 * must stay equal.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.contract.OrderListContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListPresenter extends BasePresenter<OrderListActivity> implements OrderListContract.OrderListPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... args) {
        // Only args[0] is stored, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException and any extra arguments are dropped.
        HashMap modelHashMap = new HashMap();
        modelHashMap.put("OrderModel", args[0]);
        return modelHashMap;
    }

    @Override
    public void requestData(int type,String Search, String CreateTimeBegin, String CreateTimeEnd, int PageNO, int PageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("Search", Search);
            jsonObject.put("CreateTimeBegin", CreateTimeBegin);
            jsonObject.put("CreateTimeEnd", CreateTimeEnd);
            jsonObject.put("PageNO", PageNO);
            jsonObject.put("PageSize", PageSize);
        } catch (JSONException e) {
            // A failed put is only printed, and the request still goes out with the fields added
            // before the failure.
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        // Any type other than 1 or 2 adds no "service" entry, so the map then carries only
        // "req_data".
        switch (type){
            case 1:
                maps.put("service", "T_MOrderFXList_DQ");
                break;
            case 2:
                maps.put("service", "T_MOrderFXList_LS");
                break;
            default:
                break;
        }

        // For example, type 2 with PageNO 1 and PageSize 20 sends service T_MOrderFXList_LS and a
        // req_data string holding Action GetList, the search and date filters, and those two
        // numbers.
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .MOrderFXList_TDJ(maps,getIView(), new OrderModel.MOrderFXList_TDJInfoHint() {
                    @Override
                    public void successInfo(UnsubscribeMoneyBean unsubscribeMoneyBean) {
                        // If no view is attached when the reply arrives, the result is dropped;
                        // otherwise the dialog is hidden before the data is shown.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showData(unsubscribeMoneyBean);
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showErrorView();
                        }
                    }
                });
    }
}
