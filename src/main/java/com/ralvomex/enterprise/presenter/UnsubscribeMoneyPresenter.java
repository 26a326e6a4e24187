/*
 * Builds JSON requests for a deposit order list and for one order's state change, wraps each in a
 * service/req_data map and hands it to OrderModel, then routes the callback to the bound activity.
 * Both methods go through the same OrderModel call and callback type. They differ only in service
 * name, Action and what the view is told on success or failure. Every callback checks getIView()
 * first, so a view detached before the response arrives is not updated.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.contract.UnsubscribeMoneyContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.UnsubscribeMoneyActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：退订金Presenter
 */

public class UnsubscribeMoneyPresenter extends BasePresenter<UnsubscribeMoneyActivity> implements UnsubscribeMoneyContract.UnsubscribeMoneyPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new OrderModel is created on every call, so no model state carries over between
        // requests.
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... imodels) {
        HashMap<String, IModel> modelMaps = new HashMap<>();
        // Only the first argument is used; calling with no models throws
        // ArrayIndexOutOfBoundsException.
        modelMaps.put("OrderModel", imodels[0]);
        return modelMaps;
    }

    @Override
    public void requestData(int state, String userTel, int pageNo, int pageSize) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Action", "GetList");
            obj.put("Search", userTel);
            obj.put("PageNO", pageNo);
            obj.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        // State 1 selects T_MOrderFXList_TDJ and state 2 selects T_MOrderFXList_YTDJ; any other
        // value leaves the service key out of the map entirely.
        switch (state) {
            case 1:
                map.put("service", "T_MOrderFXList_TDJ");
                break;
            case 2:
                map.put("service", "T_MOrderFXList_YTDJ");
                break;
        }
        map.put("req_data", obj.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXList_TDJ(map, getIView(), new OrderModel.MOrderFXList_TDJInfoHint() {
            @Override
            public void successInfo(UnsubscribeMoneyBean data) {
                // Dismisses the dialog even though requestData does not show one itself, so any
                // dialog the caller opened closes here.
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(data);
                }
            }

            @Override
            public void failInfo(String info) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    @Override
    public void confirmDeposit(String ID, int position) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("Action", "StateChange");
            obj.put("ID", ID);
            // StateText is sent as a fixed string, the same for every ID.
            obj.put("StateText", "(a432e1a2386217b70dcebbc41826f6e3)");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MOrderFXList_TDJ");
        map.put("req_data", obj.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXList_TDJ(map, getIView(), new OrderModel.MOrderFXList_TDJInfoHint() {
            @Override
            public void successInfo(UnsubscribeMoneyBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The list position passed in is handed back untouched, letting the view
                    // update the matching row; the response body is not used.
                    getIView().confirmSuccess(position);
                }
            }

            @Override
            public void failInfo(String info) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(info);
                }
            }
        });
    }
}
