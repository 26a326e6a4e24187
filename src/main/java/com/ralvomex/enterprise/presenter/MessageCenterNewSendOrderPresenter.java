/*
 * Fetches a message-center detail list for the user's department and hands it to
 * MessageNewSendOrderActivity. The keyword field, set through setKeyword, is sent with Action
 * GetDetail, so setKeyword has to run before requestData. Depending on the reply, the screen shows
 * the list, an empty view or an error view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.MessageSendOrderBean;
import com.ralvomex.enterprise.contract.MessageNewSendOrderContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.message.MessageNewSendOrderActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterNewSendOrderPresenter extends BasePresenter<MessageNewSendOrderActivity> implements MessageNewSendOrderContract.MessageNewSendOrderPresenter {
    /**
     * Kept between calls and sent as it is. If setKeyword was never called, it stays null and
     * JSONObject.put drops the key, so the request goes out without a keyword.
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
     * 加载新订单
     */
    @Override
    public void requestData() {
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "GetDetail");
            js.put("keyword", keyword);
            // The department ID comes from the locally stored organization and is read anew on
            // every request.
            js.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());//部门ID
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "MessageCenter");
        map.put("req_data", js.toString());
        ((MainModel) getModelMap().get("MainModel")).MessageNewSendOrderList(map, getIView(), new MainModel.MessageNewSendOrderListCallback() {
            @Override
            public void successInfo(MessageSendOrderBean data) {
                if (getIView() == null) return;
                // The content view is shown first, then switched to the empty view when the list
                // is null or has no items.
                getIView().showContentView();
                if (data.getList() != null && data.getList().size() > 0) {
                    getIView().showData(data.getList());
                } else {
                    getIView().showEmptyView();
                }
            }

            @Override
            public void failInfo(String message) {
                if (getIView() == null) return;
                // Any failure shows the error view; the message text is dropped.
                getIView().showErrorView();
            }
        });
    }
}
