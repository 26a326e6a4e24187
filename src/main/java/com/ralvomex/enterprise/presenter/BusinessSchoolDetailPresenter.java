/*
 * Fetches the first page of business school entries for the signed-in organization from the
 * "BusinessCollege" service. It hands the list to the activity, or shows an error view on failure.
 * The presenter keeps no state, so each requestData call builds a fresh request.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.contract.BusinessSchoolDetailContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.BusinessSchoolDetailActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:商学院详情
 */
public class BusinessSchoolDetailPresenter extends BasePresenter<BusinessSchoolDetailActivity> implements
        BusinessSchoolDetailContract.BusinessSchoolDetailPresenter{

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
    public void requestData() {
        JSONObject object = new JSONObject();
        try {
            object.put("Action","PageInit");
            // Page number and size go as the strings "1" and "10". Only the first ten entries are
            // requested, and nothing here asks for a later page.
            object.put("PageNO","1");
            object.put("PageSize","10");
            int OrgID = UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID();
            object.put("OrgID",OrgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service","BusinessCollege");
        map.put("req_data",object.toString());
        ((MainModel)getModelMap().get("MainModel")).BusinessSchoolList(map, getIView(), new MainModel.BusinessSchoolListCallback() {
            @Override
            public void successInfo(BusinessSchoolListBean bean) {
                // Returning early on a null view drops the reply. Otherwise the content view is
                // made visible before the list is bound.
                if (getIView() == null) return;
                getIView().showContentView();
                getIView().showData(bean.getList());
            }

            @Override
            public void failInfo(String msg) {
                // The failure message is not shown; the view only switches to its error state.
                if (getIView() == null) return;
                getIView().showErrorView();
            }
        });
    }

}
