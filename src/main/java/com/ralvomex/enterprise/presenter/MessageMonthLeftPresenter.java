/*
 * Serves the remaining-this-month message screen with two independent MessageCenter requests
 * through MainModel. requestData fetches the detail list selected by keyword, and loadSystemCenter
 * fetches the GetList summary also used by the message center. Both send the department ID from
 * local user data, and keyword must be set through setKeyword before requestData. Results go to
 * two showData overloads on the activity, one taking the list and one taking the
 * MessageCenterBean.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.MessageMonthLeftBean;
import com.ralvomex.enterprise.contract.MessageMonthLeftContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.message.MessageMonthLeftActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageMonthLeftPresenter extends BasePresenter<MessageMonthLeftActivity> implements MessageMonthLeftContract.MessageMonthLeftPresenter {
    /**
     * Sent as the keyword of the GetDetail request; while it is null, the key is left out of the
     * JSON.
     */
    private String keyword;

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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 加载本月剩余
     */
    @Override
    public void requestData() {
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "GetDetail");
            js.put("keyword", keyword);
            js.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "MessageCenter");
        map.put("req_data", js.toString());
        ((MainModel) getModelMap().get("MainModel")).MessageMonthLeft(map, getIView(), new MainModel.MessageMonthLeftCallback() {
            @Override
            public void successInfo(MessageMonthLeftBean data) {
                if (getIView() == null) return;
                // The list is passed straight to showData, whether null or empty; no empty view is
                // chosen here, unlike the other list screens.
                getIView().showContentView();
                getIView().showData(data.getList());
            }

            @Override
            public void failInfo(String message) {
                if (getIView() == null) return;
                getIView().showErrorView();
            }
        });
    }

    /**
     * Runs separately from requestData and neither waits on the other, so their replies may arrive
     * in either order.
     */
    @Override
    public void loadSystemCenter() {
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "GetList");
            js.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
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
                getIView().showData(data);
            }

            @Override
            public void failInfo(String message) {
                // A failed summary load changes nothing on screen; only the null-view check
                // remains.
                if (getIView() == null) return;
            }
        });
    }
}
