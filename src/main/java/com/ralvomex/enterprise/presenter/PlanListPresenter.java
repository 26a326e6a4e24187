/*
 * Backs PlanListActivity with three requests. requestData pages the plans of one class from
 * T_MFXPacList, getplanlisthead sends a DictID to the "Ajax" service and delivers a
 * PlanListHeadBean through setPlanListHead, and customized sends Action SubmitOK for one FXOrderID
 * to T_MFXOrderUpdate_GXDZ. Each request puts its JSON body as a string under "req_data" beside a
 * service name and uses the model from getModelMap, which wraps a new OrderModel under
 * "OrderModel" on every call. Every callback hides the progress dialog before touching the view,
 * and every failure shows the same error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.PlanListBean;
import com.ralvomex.enterprise.bean.PlanListHeadBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.PlanListContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.PlanListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanListPresenter extends BasePresenter<PlanListActivity> implements PlanListContract.PlanListPresenter {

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
    public void requestData(int pageNo, int pageSize,int FXPacClassIDType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("PageNO", pageNo);
            jsonObject.put("PageSize", pageSize);
            // The int parameter FXPacClassIDType is sent under the key FXPacClassID, next to the
            // caller's page number and size.
            jsonObject.put("FXPacClassID", FXPacClassIDType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("service", "T_MFXPacList");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .MFXPacList(maps,getIView(), new OrderModel.MFXPacListInfoHint() {
                    @Override
                    public void successInfo(PlanListBean planListBean) {
                        // If no view is attached when the page arrives, it is dropped and the
                        // dialog state is left alone.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showData(planListBean);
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
    public void getplanlisthead(String DictID){
        // The body holds only DictID, with no Action field, unlike the other requests in this
        // presenter.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DictID", DictID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        // "Ajax" is a generic service name, so only the body distinguishes this request; the reply
        // reaches the view as a PlanListHeadBean.
        maps.put("service", "Ajax");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .GetPlanListHead(maps,getIView(), new OrderModel.GetPlanListHeadInfoHint() {
                    @Override
                    public void successInfo(PlanListHeadBean planListHeadBean) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().setPlanListHead(planListHeadBean);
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
    public void customized(String FXOrderID) {
        // Only customized shows the dialog itself; requestData and getplanlisthead only dismiss it
        // in their callbacks.
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        Map<String, String> maps = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("FXOrderID", FXOrderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("service", "T_MFXOrderUpdate_GXDZ");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .MFXOrderUpdate_GXDZ(maps,getIView(), new OrderModel.MFXOrderUpdate_GXDZInfoHint() {
                    @Override
                    public void successInfo(StringBean stringBean) {
                        // The StringBean from the reply is not passed on; customSuccess carries no
                        // data.
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().customSuccess();
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // A failed update shows the generic error view, and error_msg is not
                            // displayed.
                            getIView().showErrorView();
                        }
                    }
                });
    }
}
