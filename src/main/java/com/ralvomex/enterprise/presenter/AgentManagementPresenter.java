/*
 * Lists agents page by page and turns an agent's permission on or off, all through MainModel's
 * T_MFXAgentList service with different Action values (GetList or StateChange). openPermissions
 * and closePermissions differ only in the StateText constant they hand to controlPermissions. That
 * same constant later decides which success callback reaches the view. The list position is
 * carried through unchanged, so the activity can update that row.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.contract.AgentManagementContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.AgentManagementActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人管理Presenter层
 */

public class AgentManagementPresenter extends BasePresenter<AgentManagementActivity> implements AgentManagementContract.AgentManagementPresenter {
    /**
     * 将逻辑层与相应网络请求绑定的集合
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel and a new map are built on each call.
        return loadModelMap(new MainModel());
    }

    /**
     * 加载绑定每个逻辑层
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        modelHashMap.put("MainModel", models[0]);
        return modelHashMap;
    }

    /**
     * 请求经纪人列表数据
     */
    @Override
    public void requestData(int PageNO, int PageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            // The paging values are sent exactly as given, and no bounds are checked here.
            jsonObject.put("PageNO", PageNO);
            jsonObject.put("PageSize", PageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXAgentList");
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).MFXAgentList(map, getIView(), new MainModel.MFXAgentListInfoHint() {
            @Override
            public void successInfo(AgentManagementBean agentManagementBean) {
                // The null check drops the result if the view was detached before the response
                // arrived.
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    getIView().showData(agentManagementBean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // A failed list load shows the error view, while a failed permission change
                    // only toasts the message.
                    getIView().showErrorView();
                }
            }
        });
    }

    /**
     * 开通经纪人权限
     */
    @Override
    public void openPermissions(String ID, int position) {
        // Passes the first state constant to the helper. controlPermissions compares against this
        // exact string to decide whether to report an open.
        controlPermissions(ID, "(9b0c5ba43bbe86da7d21155dff4faf3a)",position);
    }

    /**
     * 关闭经纪人权限
     */
    @Override
    public void closePermissions(String ID, int position) {
        // Passes the second state constant. Any StateText other than the first constant is
        // reported as a close.
        controlPermissions(ID, "(48678245b7407ad6e604c038af6069f1)",position);
    }

    /**
     * 控制经纪人权限
     */
    void controlPermissions(String ID, String StateText,int position) {
        // Package-private helper shared by the open and close methods. It shows the dialog, sends
        // StateChange with the ID and state text, then routes the outcome back with the row
        // position.
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "StateChange");
            jsonObject.put("ID", ID);
            jsonObject.put("StateText", StateText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXAgentList");
        map.put("req_data", jsonObject.toString());
        ((MainModel) getModelMap().get("MainModel")).MFXAgentList(map, getIView(), new MainModel.MFXAgentListInfoHint() {
            @Override
            public void successInfo(AgentManagementBean agentManagementBean) {
                if (null != getIView()) {
                    // The success path is chosen by matching StateText against the open constant,
                    // so that literal must stay identical to the one in openPermissions.
                    getIView().dismissProgressDialog();

                    //根据StateText判断是开通还是关闭
                    if ("(9b0c5ba43bbe86da7d21155dff4faf3a)".equals(StateText)) {
                        getIView().openPermissionsSuccess(position);
                    } else {
                        getIView().closePermissionsSuccess(position);
                    }
                }
            }

            @Override
            public void failInfo(String msg) {
                if (null != getIView()) {
                    getIView().dismissProgressDialog();
                    // On failure the list stays as it is and only the server message is toasted.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
