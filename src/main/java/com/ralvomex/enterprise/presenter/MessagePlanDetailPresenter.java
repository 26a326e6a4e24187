/*
 * Loads data for the plan detail screen from the MessageCenter service. loadDetail asks for the
 * Plandetail detail of one plan item, using the ID of the MessagePlanListBean.Item it is given,
 * and hands the reply to showDataList. loadSystemCenter fetches the department's GetList summary
 * for showData. Both requests use the MainModel entry of a newly built model map.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.MessagePlanDetailItemBean;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.contract.MessagePlanDetailContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.message.MessagePlanDetailActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePlanDetailPresenter extends BasePresenter<MessagePlanDetailActivity> implements MessagePlanDetailContract.MessagePlanDetailPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel(),new MainModel());
    }

    /**
     * The first argument is stored as OrderModel and the second as MainModel, so at least two
     * arguments are needed or ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", iModels[0]);
        map.put("MainModel", iModels[1]);
        return map;
    }

    /**
     * This is the same GetList request the message center sends; a failure is ignored and leaves
     * the screen unchanged.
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
                if (getIView() == null) return;
            }
        });
    }

    /**
     * parent must not be null: calling getID() on null throws a NullPointerException, which the
     * JSONException catch does not handle.
     */
    public void loadDetail(MessagePlanListBean.Item parent) {
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "GetDetail");
            // The keyword is fixed to Plandetail here, while the list presenters take theirs from
            // setKeyword.
            js.put("keyword", "Plandetail");
            js.put("ID", parent.getID());
            js.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "MessageCenter");
        map.put("req_data", js.toString());
        ((MainModel) getModelMap().get("MainModel")).MessagePlanDetailList(map, getIView(), new MainModel.MessagePlanDetailList() {
            @Override
            public void successInfo(MessagePlanDetailItemBean data) {
                if (getIView() == null) return;
                // The whole MessagePlanDetailItemBean is passed on, while a failure switches to
                // the error view.
                getIView().showDataList(data);
            }

            @Override
            public void failInfo(String message) {
                if (getIView() == null) return;
                getIView().showErrorView();
            }
        });
    }
}
