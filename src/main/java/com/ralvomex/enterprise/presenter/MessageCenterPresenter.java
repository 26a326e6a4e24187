/*
 * Loads the message-center summary for the user's department. It shows the loading view, posts
 * Action GetList with the department ID to the MessageCenter service through a newly built
 * MainModel, and on reply shows either the data or the error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.contract.MessageCenterContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.MessageCenterActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterPresenter extends BasePresenter<MessageCenterActivity> implements MessageCenterContract.MessageCenterPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("MainModel", iModels[0]);
        return map;
    }

    @Override
    public void requestData() {
        // Unlike the callbacks below, this call does not check for a null view, so requestData
        // must only run while a view is attached.
        getIView().showLoadingView();
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "GetList");
            js.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());//部门ID
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "MessageCenter");
        map.put("req_data", js.toString());
        ((MainModel) getModelMap().get("MainModel")).MessageCenterList(map, getIView(), new MainModel.MessageCenterListCallback() {
            @Override
            public void successInfo(MessageCenterBean data) {
                if (getIView() == null) return;
                // The data is handed over before the content view is made visible, so it is
                // already in place when the content appears.
                getIView().showData(data);
                getIView().showContentView();
            }

            @Override
            public void failInfo(String message) {
                if (getIView() == null) return;
                getIView().showErrorView();
            }
        });
    }
}
