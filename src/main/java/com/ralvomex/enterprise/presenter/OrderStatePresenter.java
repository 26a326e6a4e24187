/*
 * Drives the step screen of one order. requestData lists its steps, submitData posts a state
 * change on the same service, and submitNoticeAcceptance confirms a named step through
 * T_MFXOrderStepAdd. Each call builds a JSON body, puts it with a service name into a string map
 * and hands it to a new OrderModel from getModelMap. The model's callbacks hide the progress
 * dialog and then update OrderStateActivity. The two submit methods show the dialog themselves and
 * report failures as a toast, while requestData shows the error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.OrderStateBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.OrderStateContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderStateActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderStatePresenter extends BasePresenter<OrderStateActivity> implements OrderStateContract.OrderStatePresenter {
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
    public void requestData(String ID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("ID",ID);
            // With a fixed State of 30, page 1 and PageSize 99999, the full step list for the ID
            // comes back in one page.
            jsonObject.put("PageNO",1);
            jsonObject.put("State",30);
            jsonObject.put("PageSize",99999);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("service", "T_MFXOrderStepList");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .MFXOrderStepList(maps,getIView(), new OrderModel.MFXOrderStepListInfoHint() {
                    @Override
                    public void successInfo(OrderStateBean orderStateBean) {
                        // Both callbacks check for an attached view first, so a reply that arrives
                        // with no view attached changes nothing.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showData(orderStateBean);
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

    @Override
    public void submitData(String ID) {
        // The dialog is shown before sending so that the dismiss in either callback pairs with it;
        // with no view attached, the request is still sent.
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        Map<String, String> maps = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // This uses the same service as requestData, but with Action StateChange and a fixed
            // StateText literal sent unchanged alongside the ID.
            jsonObject.put("Action", "StateChange");
            jsonObject.put("StateText", "(28eba3149ed0252bcd0b87405c848f4d)");
            jsonObject.put("ID", ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("service", "T_MFXOrderStepList");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .MFXOrderStepList(maps,getIView(), new OrderModel.MFXOrderStepListInfoHint() {
                    @Override
                    public void successInfo(OrderStateBean orderStateBean) {
                        // The OrderStateBean from the reply is not used; success only triggers
                        // submitSuccess.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().submitSuccess();
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // The model's error_msg is shown as a toast, leaving the current
                            // screen as it is.
                            ToastUtils.setToast(error_msg);
                        }
                    }
                });
    }

    @Override
    public void submitNoticeAcceptance(String FXOrderID, String FXStepName) {
        if (getIView() != null) {
            // The dialog pairs with the dismiss in both callbacks below, as in submitData.
            getIView().showProgressDialog();
        }
        Map<String, String> maps = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Action SubmitOK carries the order ID and step name to a different service than the
            // listing.
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("FXOrderID", FXOrderID);
            jsonObject.put("FXStepName", FXStepName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("service", "T_MFXOrderStepAdd");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .T_MFXOrderStepAdd(maps,getIView(), new OrderModel.AcceptCallBack() {
                    @Override
                    public void successInfo(StringBean stringBean) {
                        // The StringBean payload is ignored; the view is only told that the
                        // acceptance succeeded.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().submitNoticeAcceptSucceed();
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            ToastUtils.setToast(error_msg);
                        }
                    }
                });
    }
}
