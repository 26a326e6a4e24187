/*
 * Loads a paged list of organisation users and changes one user's state, both through the
 * T_MFXOrgUserList service of a MainModel. Each request builds a JSON body whose Action field
 * picks the operation, sends it as req_data next to the service name, and hands it to the model
 * with the attached view and an anonymous callback. Callbacks drop the result when getIView()
 * returns null. Otherwise they close the progress dialog and pass data, a row position or an error
 * to the view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.contract.EmployeeManagementContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.EmployeeManagementActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:员工管理
 */

public class EmployeeManagementPresenter extends BasePresenter<EmployeeManagementActivity> implements EmployeeManagementContract.EmployeeManagementPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a new MainModel and a new map, so every request below works on a fresh
        // model instance.
        return loadModelMap(new MainModel());
    }
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        // The key is the simple class name "MainModel", which the requests look up and cast;
        // calling this with no models throws ArrayIndexOutOfBoundsException.
        map.put(MainModel.class.getSimpleName(), models[0]);
        return map;
    }

    @Override
    public void requestData(int pageNumber,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        // For pageNumber 2 and pageSize 20 the body holds Action GetList, PageNO 2 and PageSize
        // 20. A JSONException is only printed, so the request still goes out with whatever fields
        // were added before it.
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("PageNO", pageNumber);
            jsonObject.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "T_MFXOrgUserList");
        httpParams.put("req_data", jsonObject.toString());

        MainModel model = (MainModel) getModelMap().get(MainModel.class.getSimpleName());

        model.MFXOrgUserList(httpParams, getIView(), new MainModel.MFXOrgUserListInfoHint() {
            @Override
            public void successInfo(EmployeeManagementBean employeeManagementBean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().showData(employeeManagementBean);
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // A failed list load shows the error view, while a failed state change below only
                // shows a toast.
                getIView().showErrorView();
            }
        });
    }

    @Override
    public void openPermissions(String id, int position) {
        // controlPermissions later compares against this same string to choose which success
        // callback to fire.
        controlPermissions(id ,"(9b0c5ba43bbe86da7d21155dff4faf3a)",position);
    }

    @Override
    public void closePermissions(String id,int position) {
        controlPermissions(id ,"(48678245b7407ad6e604c038af6069f1)",position);
    }

    /**
     * Shows the progress dialog and posts a StateChange for the given id to the same service as
     * the list. The response bean is ignored, and position is handed back to the view unchanged.
     */
    void controlPermissions(String id,String StateText,int position){
        if (null != getIView()) {
            getIView().showProgressDialog();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "StateChange");
            jsonObject.put("ID", id);
            jsonObject.put("StateText", StateText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "T_MFXOrgUserList");
        httpParams.put("req_data", jsonObject.toString());

        MainModel model = (MainModel) getModelMap().get(MainModel.class.getSimpleName());

        model.MFXOrgUserList(httpParams, getIView(), new MainModel.MFXOrgUserListInfoHint() {
            @Override
            public void successInfo(EmployeeManagementBean employeeManagementBean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // Only the exact literal used by openPermissions leads to openPermissionsSuccess;
                // any other StateText, including the one from closePermissions, leads to
                // closePermissionsSuccess.
                if("(9b0c5ba43bbe86da7d21155dff4faf3a)".equals(StateText)){
                    getIView().openPermissionsSuccess(position);
                }else{
                    getIView().closePermissionsSuccess(position);
                }

            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // The model's failure message is shown as a toast, and no view list method is
                // called.
                ToastUtils.setToast(msg);
            }
        });
    }
}
