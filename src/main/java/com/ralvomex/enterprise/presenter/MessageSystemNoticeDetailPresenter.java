/*
 * Loads the details of one system notice. requestData puts the stored keyword and the current
 * organisation's ID into a JSON body, and MainModel sends it to the MessageCenter service. The
 * callback then moves the attached activity into its data, empty or error state. setKeyword must
 * be called before requestData, because the field is read only when the request is built.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.contract.MessageSystemNoticeDetailContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.message.MessageSystemNoticeDetailActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystemNoticeDetailPresenter extends BasePresenter<MessageSystemNoticeDetailActivity> implements MessageSystemNoticeDetailContract.MessageSystemNoticeDetailPresenter {

    private String mKeyword;

    /**
     * Each call builds a new MainModel, so every request goes through its own model instance.
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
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
            jsonObject.put("Action", "GetDetail");
            // If setKeyword was never called, this puts null. Android's JSONObject treats that as
            // removing the key, so the keyword field is left out of the body.
            jsonObject.put("keyword", mKeyword);
            jsonObject.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "MessageCenter");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MessageSystemNoticeList(params, this.getIView(), new MainModel.MessageSystemNoticeListCallback() {
            @Override
            public void successInfo(MessageSystemNoticeListBean datas) {
                // A response that arrives after the view has detached is dropped without touching
                // the UI.
                if (getIView() == null) return;
                getIView().showContentView();

                // A null list and an empty list both lead to the empty view, so showData only ever
                // gets at least one entry.
                if (datas.getList() != null && datas.getList().size() > 0) {
                    getIView().showData(datas.getList());
                } else {
                    getIView().showEmptyView();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() == null) return;
                getIView().showErrorView();
            }
        });
    }
}
