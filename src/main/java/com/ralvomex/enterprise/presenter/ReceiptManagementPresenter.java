/*
 * Drives a receipt screen against the "T_MFXOrderProductItemList" service using three Actions:
 * GetList for a paged item list, PageInit for stage filter options, and StateChange to submit a
 * new state. Each method builds a req_data JSON string and sends it through a freshly created
 * OrderModel. Results go to ReceiptManagementActivity only while the view is attached.
 * requestStageFilter and submitData show a progress dialog themselves, while requestData only
 * dismisses one. A list failure shows the error view; the other two failures show the server
 * message as a toast.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.OrderProductBean;
import com.ralvomex.enterprise.bean.StageFilterBean;
import com.ralvomex.enterprise.contract.ReceiptManagementContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.ReceiptManagementActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptManagementPresenter extends BasePresenter<ReceiptManagementActivity> implements ReceiptManagementContract.ReceiptManagementPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a new OrderModel, so no model state carries over between requests.
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Only the first model is kept, under the key the request methods look up.
        modelMap.put("OrderModel" ,model[0]);
        return modelMap;
    }

    @Override
    public void requestData(String orderId, int navTab, String fxStepId, int pageNo, int pageSize) {
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "GetList");
            req_data.put("ID", orderId);
            // Type holds the tab index as a number. PageNO and PageSize are sent as given, with no
            // range check here.
            req_data.put("Type", navTab);
            req_data.put("FXStepID", fxStepId);
            req_data.put("PageNO", pageNo);
            req_data.put("PageSize", pageSize);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with the fields put
            // so far.
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "T_MFXOrderProductItemList");
        params.put("req_data",req_data.toString());
        ( (OrderModel) getModelMap().get("OrderModel")).MFXOrderProductItemList(params, getIView(), new OrderModel.MFXOrderProductItemListInfoHint() {
            @Override
            public void successInfo(OrderProductBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The whole bean goes to the view, which does its own unpacking.
                    getIView().showData(data);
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

    /**
     * 条件筛选
     */
    @Override
    public void requestStageFilter(String orderID) {
        // The dialog is shown before the request is built, and both callbacks dismiss it.
        if (getIView() != null){
            getIView().showProgressDialog();
        }
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "PageInit");
            req_data.put("ID", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "T_MFXOrderProductItemList");
        params.put("req_data",req_data.toString());
        (( OrderModel) getModelMap().get("OrderModel")).StageFilter(params, getIView(), new OrderModel.StageFilterInfoHint() {
            @Override
            public void successInfo(StageFilterBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showStageFilter(data);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    // On failure the server message is shown as a toast, and the current view is
                    // left as it is.
                    ToastUtils.setToast( msg );
                }
            }
        });
    }


    /**
     * 提交
     * @param orderID
     * @param code
     */
    @Override
    public void submitData(String orderID, String code, String id) {
        if (getIView() != null){
            getIView().showProgressDialog();
        }
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "StateChange");
            // StateText carries the code argument, while FXOrderID and ID carry the order and item
            // identifiers passed in.
            req_data.put("StateText", code);
            req_data.put("FXOrderID", orderID);
            req_data.put("ID",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("service","T_MFXOrderProductItemList" );
        params.put("req_data",req_data.toString());

        ( (OrderModel) getModelMap().get("OrderModel")).StageFilter(params, getIView(), new OrderModel.StageFilterInfoHint() {
            @Override
            public void successInfo(StageFilterBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().submitSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast( msg );
                }
            }
        });
    }
}
