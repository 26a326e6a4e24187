/*
 * Loads the current organisation's rank data. requestData builds a body with the MyRank action and
 * the organisation ID, and MainModel sends it to the PeanutRank service. The callback shows the
 * ranking data or an error view on the attached activity. The presenter keeps no result state, so
 * each requestData call fetches the data again.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MyRankListBean;
import com.ralvomex.enterprise.contract.MyRankListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.MyRankListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRankListPresenter extends BasePresenter<MyRankListActivity> implements MyRankListContract.MyRankListPresenter {

    private String mKeyword;

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel is created on each call.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", models[0]);
        return modelMap;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the action and the organisation ID.
            jsonObject.put("Action", "MyRank");
            jsonObject.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "PeanutRank");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MyRankList(params, this.getIView(), new MainModel.MyRankListCallback() {
            @Override
            public void successInfo(MyRankListBean datas) {
                if (getIView() != null) {
                    // The rank data is passed straight to showData with no null or empty check, so
                    // the activity must handle an empty result itself.
                    getIView().showContentView();
                    getIView().showData(datas.getPeanutRankData());
                }


            }

            @Override
            public void failInfo(String msg) {
                // On failure the server message is dropped and only the generic error view is
                // shown.
                if (getIView() != null) {
                    getIView().showErrorView();
                }

            }
        });
    }
}
