/*
 * Loads an order's measurement appointment data and submits a chosen measure time through
 * OrderModel's T_MOrderFXAdd_20 service. requestData sends Action PageInit with the order ID and
 * hands the returned bean to the view. saveData sends Action SubmitOK with the ID and MeasureTime.
 * Both methods share the model call and callback interface, and differ only in the body and in how
 * the outcome reaches the view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.AppointMeasureRoomBean;
import com.ralvomex.enterprise.contract.AppointMeasureRoomContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.AppointMeasureRoomActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约测量Presenter层
 */

public class AppointMeasureRoomPresenter extends BasePresenter<AppointMeasureRoomActivity> implements AppointMeasureRoomContract.AppointMeasureRoomPresenter {

    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new OrderModel and a new map are built on each call.
        return loadModelMap(new OrderModel());
    }

    /**
     * 加载绑定每个逻辑层
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // This key must match the one the request methods use to look up and cast the model.
        modelHashMap.put("OrderModel", models[0]);
        return modelHashMap;
    }

    /**
     * 请求预约测量数据
     */
    @Override
    public void requestData(String Id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "PageInit");
            jsonObject.put("ID", Id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // One service handles both loading and saving, and the Action field tells the server which
        // operation is meant.
        map.put("service", "T_MOrderFXAdd_20");
        map.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXAdd_20(map, getIView(), new OrderModel.MOrderFXAdd_20InfoHint() {
            @Override
            public void successInfo(AppointMeasureRoomBean appointMeasureRoomBean) {
                // Results are dropped if the view has been detached.
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().showData(appointMeasureRoomBean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // A load failure switches the page to the error view without showing the
                    // message.
                    getIView().showErrorView();
                }
            }
        });
    }

    /**
     * 提交预约测量数据
     */
    @Override
    public void saveData(String Id, String MeasureTime) {
        // The dialog is raised before sending, and both callbacks dismiss it.
        if (null != getIView()) {
            getIView().showProgressDialog();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("ID", Id);
            // MeasureTime is sent as the caller's string, with no format check here.
            jsonObject.put("MeasureTime", MeasureTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MOrderFXAdd_20");
        map.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXAdd_20(map, getIView(), new OrderModel.MOrderFXAdd_20InfoHint() {
            @Override
            public void successInfo(AppointMeasureRoomBean appointMeasureRoomBean) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // The bean returned on a save is ignored, and only completion is reported.
                    getIView().saveSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // A save failure toasts the server message and leaves the page unchanged.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
