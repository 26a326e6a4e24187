/*
 * Loads the boss dashboard data for one month. The constructor starts on the current year and
 * month, and setYearAndMonth moves to another month. requestData sends an "Init" request to
 * "BossKBNew" for the stored month and the signed-in organization, and hands the whole reply bean,
 * or an error view, to the activity. The progress dialog is dismissed in both cases. getYear and
 * getMonth let the view read back the month in use.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.BossKBNewDataBean;
import com.ralvomex.enterprise.contract.BossKanBanContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.BossKanBanActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:老板看板
 */
public class BossKanBanPresenter extends BasePresenter<BossKanBanActivity> implements BossKanBanContract.BossKanBanPresenter {

    private int year;
    private int month;

    /**
     * Calendar.MONTH counts from 0, so one is added to get a 1-based month: in March Calendar
     * gives 2 and month becomes 3.
     */
    public BossKanBanPresenter(){
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    public HashMap<String, IModel> getModelMap() {
        // loadModelMap relies on argument order: the first model is stored as "OrderModel" and the
        // second as "MainModel". requestData only looks up "OrderModel".
        return loadModelMap(new OrderModel(), new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ...models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("OrderModel", models[0]);
        modelMap.put("MainModel", models[1]);
        return modelMap;
    }

    @Override
    public void requestData(String filter) {

        JSONObject object = new JSONObject();
        try {
            // The organization is read from stored user data on each request rather than being
            // kept in a field.
            int fxOrgID= UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID();
            object.put("Action","Init");
            object.put("year",year);
            object.put("month",month);
            object.put("OrgID",fxOrgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "BossKBNew");
        map.put("req_data", object.toString());

        ((OrderModel)getModelMap().get("OrderModel")).BossKBNew(map, getIView(), new OrderModel.BossKBInfoHint() {

            @Override
            public void successInfo(BossKBNewDataBean bean) {
                // The dialog is dismissed inside the null check, so when no view is attached
                // nothing on screen is touched.
                if(getIView() != null){
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if(getIView() != null){
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    @Override
    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        return month;
    }

}
