/*
 * Fetches system notices for the list screen. requestData builds a JSON body from the keyword set
 * through setKeyword and the organisation ID from UserLocalData. It sends the body through
 * MainModel to the MessageCenter service. The callback switches the list activity to content,
 * empty or error display. Nothing is cached between calls: every requestData issues a new request
 * with a new model.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.contract.MessageSystemNoticeListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.message.MessageSystemNoticeListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystemNoticeListPresenter extends BasePresenter<MessageSystemNoticeListActivity> implements MessageSystemNoticeListContract.MessageSystemNoticeListPresenter {

    private String mKeyword;

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel is created for every lookup rather than being held by the presenter.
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
            // The keyword is read at send time, so a setKeyword call made after requestData only
            // affects the next request.
            jsonObject.put("keyword", mKeyword);
            jsonObject.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The server receives two form values: the service name, and the whole JSON body as one
        // string under req_data.
        Map<String, String> params = new HashMap<>();
        params.put("service", "MessageCenter");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MessageSystemNoticeList(params, this.getIView(), new MainModel.MessageSystemNoticeListCallback() {
            @Override
            public void successInfo(MessageSystemNoticeListBean datas) {
                // The view may have detached while the request was in flight, and then nothing is
                // shown.
                if (getIView() == null) {
                    return;
                }
                getIView().showContentView();

                // The empty view is chosen when the bean's list is null as well as when it has
                // zero items.
                if (datas.getList() != null && datas.getList().size() > 0) {
                    getIView().showData(datas.getList());
                } else {
                    getIView().showEmptyView();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() == null) {
                    return;
                }
                getIView().showErrorView();
            }
        });
    }
}
