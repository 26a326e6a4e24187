/*
 * Fetches a page of money-log entries for a date range through OrderModel's T_MFXMoneyLogList
 * service. The Type field comes from the user cached during login, so this request depends on a
 * user having been stored first. Results go to the view's showData, and failures go to a toast.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.FinanceListBean;
import com.ralvomex.enterprise.contract.FinanceListContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.FinanceListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:财务明细
 */

public class FinanceListPresenter extends BasePresenter<FinanceListActivity> implements FinanceListContract.FinanceListPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A fresh OrderModel and map are built on each call, keyed by "OrderModel" for the lookup
        // in requestData.
        return loadModelMap(new OrderModel());
    }
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put(OrderModel.class.getSimpleName(), models[0]);
        return map;
    }

    @Override
    public void requestData(String start,String end,int pageNumber,int pageSize) {
        // This reads the type LoginPresenter set on the user just before caching it with
        // UserLocalData.putUser.
        String type = UserLocalData.getUser(ProApplication.getApplication()).getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            // start and end are passed through unparsed, so their format has to match what the
            // server expects for CreateTimeBegin and CreateTimeEnd.
            jsonObject.put("CreateTimeBegin", start);
            jsonObject.put("CreateTimeEnd", end);
            jsonObject.put("PageNO", pageNumber);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "T_MFXMoneyLogList");
        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        model.MFXMoneyLogList(httpParams, getIView(), new OrderModel.MFXMoneyLogListInfoHint() {
            @Override
            public void successInfo(FinanceListBean financeListBean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().showData(financeListBean);
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // A failure only shows the model's message as a toast; the view's current data is
                // not touched.
                ToastUtils.setToast(msg);
            }
        });
    }
}
