/*
 * Fetches the plan list for the user's department from the MessageCenter service. It sends Action
 * GetDetail with the keyword set through setKeyword, then shows the items, an empty view or an
 * error view on MessagePlanListActivity. setKeyword must be called before requestData, or the
 * keyword key is left out of the request.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.contract.MessagePlanListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.message.MessagePlanListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePlanListPresenter extends BasePresenter<MessagePlanListActivity> implements MessagePlanListContract.MessagePlanListPresenter {
    /**
     * Kept across calls, so a repeated requestData reuses the last keyword.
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
     * 加载计划列表
     */
    @Override
    public void requestData() {
        // No loading view is shown here; the request is built from the keyword and department ID
        // as they are at call time.
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "GetDetail");
            js.put("keyword", keyword);
            js.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());//部门ID
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "MessageCenter");
        map.put("req_data", js.toString());
        ((MainModel) getModelMap().get("MainModel")).MessagePlanList(map, getIView(), new MainModel.MessagePlanListCallback() {
            @Override
            public void successInfo(MessagePlanListBean data) {
                if (getIView() == null) return;
                getIView().showContentView();
                // A null list and an empty list both lead to the empty view; e.g. a reply with
                // zero items shows the empty view, not the error view.
                if (data.getList() != null && data.getList().size() > 0) {
                    getIView().showData(data.getList());
                } else {
                    getIView().showEmptyView();
                }
            }

            @Override
            public void failInfo(String message) {
                if (getIView() == null) return;
                // The failure message is not shown; only the error view appears.
                getIView().showErrorView();
            }
        });
    }
}
