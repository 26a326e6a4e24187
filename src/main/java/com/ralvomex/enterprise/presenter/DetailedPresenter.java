/*
 * Requests a page of the money detail list for the user stored on the device. getMWithdrawList
 * reads the user type from UserLocalData and puts it, with the paging values, into a GetList JSON
 * body for the GetWithdraw service. It hands the request to OrderModel.T_MWithdrawList_Item. The
 * callback hides the progress dialog and either shows the DetailedBean or shows the error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.DetailedBean;
import com.ralvomex.enterprise.contract.DetailedContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.DetailedActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金额明细的presenter层
 *
 */
public class DetailedPresenter extends BasePresenter<DetailedActivity> implements DetailedContract.PutDetailedContractPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap( new OrderModel(), new MainModel());
    }

    /**
     * Two models are needed, in order: index 0 becomes "OrderModel" and index 1 becomes
     * "MainModel". Passing fewer throws ArrayIndexOutOfBoundsException. Only OrderModel is read in
     * this class.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", models[0]);
        map.put("MainModel", models[1]);
        return map;
    }

    @Override
    public void getMWithdrawList(int pageNo, int pageSize) {
        // The user type is read from local storage on every call, so the list follows whichever
        // user is stored at the moment of the request.
        String Type= UserLocalData.getUser(ProApplication.getApplication()).getType();
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "GetList");
            params.put("PageNO", pageNo);
            params.put("PageSize", pageSize);
            params.put("Type", Type);
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with the keys added before
            // the failure.
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "GetWithdraw");// 获取明细列表
        dataMap.put("req_data", params.toString());
        ((OrderModel)getModelMap().get("OrderModel")).T_MWithdrawList_Item(dataMap, getIView(), new OrderModel.GetT_MWithdrawList_ItemInfoHint() {
            @Override
            public void successInfo(DetailedBean bean) {
                // The view may no longer be available when the reply arrives, so both callbacks
                // check it before hiding the dialog and updating the screen.
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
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
}
