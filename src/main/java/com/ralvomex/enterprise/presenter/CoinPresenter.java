/*
 * Requests a page of entries from the "GetPeanutLogList" service. The time range, year value and
 * paging values all come from the caller. It passes the reply bean to the activity; failures
 * appear as a toast carrying the returned message instead of an error view. No state is kept
 * between calls.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.CoinBean;
import com.ralvomex.enterprise.contract.CoinContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.CoinActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinPresenter extends BasePresenter<CoinActivity> implements CoinContract.Presenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ...models) {
        HashMap<String, IModel> mapModel = new HashMap<>();
        mapModel.put("OrderModel", models[0]);
        return mapModel;
    }

    @Override
    public void requestData(String begin, String end, String years, int PageNO, int PageSize) {

        UserLocalData.getUser(ProApplication.getApplication()).getType();

        JSONObject object = new JSONObject();
        try {
            // Begin, end and years are passed through unchanged. Unlike the other presenters here,
            // no OrgID is added, so the request carries only the caller's range and paging.
            object.put("CreateTimeBegin",begin);
            object.put("CreateTimeEnd",end);
            object.put("Years",years);
            // PageNO and PageSize are sent as JSON numbers, not as the strings used by the
            // business school requests.
            object.put("PageNO",PageNO);
            object.put("PageSize",PageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "GetPeanutLogList");
        map.put("req_data", object.toString());
        ((OrderModel)getModelMap().get("OrderModel")).GetPeanutLogList(map, getIView(), new OrderModel.GetPeanutLogList() {
            @Override
            public void successInfo(CoinBean bean) {
                // With no view attached, the reply is dropped and the dialog is left as it is.
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                // On failure the dialog is closed and the message from the model callback goes
                // straight into a toast. The view state itself is not switched.
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });

    }
}
