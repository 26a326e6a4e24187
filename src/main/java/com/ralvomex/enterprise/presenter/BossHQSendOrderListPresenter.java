/*
 * Builds a "GetMessage" query for the "BossKBNew" service from a node ID, a year and month, and
 * the signed-in organization. It then passes the reply to the attached activity as an item list,
 * an empty view or an error view. setID and setYearAndMonth only store values, so they must run
 * before requestData, which reads the fields as it builds the request.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.BossKBOrderListBean;
import com.ralvomex.enterprise.contract.BossHQSendOrderListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.BossHQSendOrderListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BossHQSendOrderListPresenter extends BasePresenter<BossHQSendOrderListActivity>implements
        BossHQSendOrderListContract.BossHQSendOrderListPresenter{

    /**
     * Sent as "nodeID"; it stays null until setID is called.
     */
    private String id;
    /**
     * Year and month are plain ints, so until setYearAndMonth runs both are sent as 0.
     */
    private int year;
    private int month;

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ...models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", models[0]);
        return modelMap;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public void requestData() {

        JSONObject object = new JSONObject();
        try {
            object.put("Action","GetMessage");
            object.put("nodeID",id);
            object.put("year",year);
            object.put("month",month);
            // The organization is read from locally stored user data on every call, so a change of
            // organization shows in the next request without resetting the presenter.
            int fxOrgID = UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID();
            object.put("OrgID",fxOrgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "BossKBNew");
        // The JSON body travels as one string under "req_data", beside the service name, rather
        // than as separate map entries.
        map.put("req_data", object.toString());
        ((MainModel)getModelMap().get("MainModel")).BossHQSendOrderList(map, getIView(), new MainModel.BossHQSendOrderListCallback() {
            @Override
            public void successInfo(BossKBOrderListBean bean) {

                // A null view means the reply is dropped and no view method is called.
                if(null != getIView()){
                    List<BossKBOrderListBean.OrderItem> bossKBNewDetail = bean.getBossKBNewDetail();
                    // A null list and an empty list both lead to the empty view. Content appears
                    // only with at least one item, and the data is bound before the content view
                    // is switched on.
                    if(null != bossKBNewDetail && bossKBNewDetail.size() > 0){
                        getIView().showData(bossKBNewDetail);
                        getIView().showContentView();
                    }else {
                        getIView().showEmptyView();
                    }
                }

            }

            @Override
            public void failInfo(String msg) {
                if(null != getIView()){
                    getIView().showErrorView();
                }
            }
        });
    }

    public void setYearAndMonth(int year, int month){
        this.year = year;
        this.month = month;
    }

}
