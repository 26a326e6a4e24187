/*
 * Loads and saves the commission rate items for either an agent (type 1) or an agency (type 2) by
 * sending JSON requests through MainModel and passing the results to AgencyCommissionActivity.
 * Both requestData and saveCommission choose the same service name from the type, put a JSON body
 * under req_data and call the same MainModel method. Only the Action value (PageInit or SubmitOK)
 * and the body contents differ between them. Every callback checks the view for null before using
 * it, so a response that arrives after the view is detached is dropped.
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.AgencyCommissionBean;
import com.ralvomex.enterprise.contract.AgencyCommissionContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.AgencyCommissionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理费设置Presenter层
 */

public class AgencyCommissionPresenter extends BasePresenter<AgencyCommissionActivity> implements AgencyCommissionContract.AgencyCommissionPresenter {

    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a fresh MainModel and a fresh map, so every request below works with
        // its own model instance.
        return loadModelMap(new MainModel());
    }

    /**
     * 加载绑定每个逻辑层
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // Only the first model passed in is stored, under the key the request methods cast back to
        // MainModel. Any extra arguments are ignored, and a call with no arguments would throw
        // ArrayIndexOutOfBoundsException.
        modelHashMap.put("MainModel", models[0]);
        return modelHashMap;
    }

    /**
     * 请求代理费设置数据
     * type 1(经纪人)、2(代理机构)
     */
    @Override
    public void requestData(int type, String Id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "PageInit");
            jsonObject.put("ID", Id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        // Type 1 selects the agent service and type 2 selects the agency service. saveCommission
        // repeats the same mapping, so loading and saving reach the same endpoint.
        switch (type) {
            case 1:
                //经纪人
                map.put("service", "T_FXAgentUpdateRetPointItem");
                break;
            case 2:
                //代理机构
                map.put("service", "T_MFXOrgUpdateRate");
                break;
        }
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).FXAgentUpdateRetPointItem(map, getIView(), new MainModel.FXAgentUpdateRetPointItemInfoHint() {
            @Override
            public void successInfo(AgencyCommissionBean agencyCommissionBean) {
                // On success the loaded bean goes to showData after the dialog is dismissed.
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().showData(agencyCommissionBean);
                }
            }

            @Override
            public void failInfo(String msg) {
                // A failed load replaces the page with the error view, and the server message is
                // not shown.
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    /**
     * 提交代理费设置数据
     * type 1(经纪人)、2(代理机构)
     */
    @Override
    public void saveCommission(int type, String Id, String DeleteIds, List<AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean> Items) {
        // The dialog is raised before the body is built, and both callbacks below dismiss it.
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            jsonObject.put("ID", Id);
            JSONObject json = new JSONObject();
            json.put("DeleteIDs", DeleteIds);
            JSONArray jsonArray = new JSONArray();
            // AllIDs lists the ID of every submitted item, comma-separated in list order. For
            // example, items with IDs 5, 8 and 12 give "5,8,12", and an empty list gives an empty
            // string.
            StringBuilder allIDs = new StringBuilder();
            for (int i = 0; i < Items.size(); i++) {
                // The builder is empty only before the first append, which keeps a leading comma
                // out of the result.
                if (TextUtils.isEmpty(allIDs)) {
                    allIDs.append(Items.get(i).getID());
                } else {
                    allIDs.append("," + Items.get(i).getID());
                }
                // Each item becomes an object holding its ID, order type ID and RetPoint rate,
                // added in the same order as AllIDs.
                JSONObject json1 = new JSONObject();
                json1.put("ID", Items.get(i).getID());
                json1.put("FXOrderTypeID", Items.get(i).getFXOrderTypeID());
                json1.put("RetPoint", Items.get(i).getRetPoint());
                jsonArray.put(json1);
            }
            // The StringBuilder object itself is stored, and JSONObject writes it out through its
            // toString value when the body is serialized.
            json.put("AllIDs", allIDs);
            json.put("Items", jsonArray);
            // The nested object goes under a key that depends on type: agent items use one key and
            // agency items use the other.
            switch (type) {
                case 1:
                    //经纪人
                    jsonObject.put("T_FXAgentRetPointItem", json);
                    break;
                case 2:
                    //代理机构
                    jsonObject.put("T_FXOrgRetPointItemsFXOrgID", json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is the same type-to-service mapping as in requestData.
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 1:
                //经纪人
                map.put("service", "T_FXAgentUpdateRetPointItem");
                break;
            case 2:
                //代理机构
                map.put("service", "T_MFXOrgUpdateRate");
                break;
        }
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).FXAgentUpdateRetPointItem(map, getIView(), new MainModel.FXAgentUpdateRetPointItemInfoHint() {
            @Override
            public void successInfo(AgencyCommissionBean agencyCommissionBean) {
                // The bean returned by a save is not read, and the view is only told that the save
                // finished.
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().saveSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }
}
