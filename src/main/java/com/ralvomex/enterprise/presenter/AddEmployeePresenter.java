/*
 * Sends employee add and edit requests through the MainModel and reports each result to the
 * AddEmployeeActivity. AddEmployeeData posts the role, name and phone to T_MFXOrgUserAdd.
 * EditEmployeeData posts the same fields plus the employee ID to T_MFXOrgUserUpdate. Both use
 * Action SubmitOK, pass the returned bean to the view on success, and toast the error text on
 * failure. Every view call is guarded against a detached view.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.AddEmployeeContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.AddEmployeeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEmployeePresenter extends BasePresenter<AddEmployeeActivity> implements AddEmployeeContract.AddEmployeePresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // Each call builds a fresh MainModel for the lookup in the two request methods.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> maps = new HashMap<>();
        // The key MainModel must match the cast-and-get in both request methods.
        maps.put("MainModel", params[0]);
        return maps;
    }

    @Override
    public void AddEmployeeData(String roleID, String trueName, String tel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            // The role ID goes under the plural key RoleUserIDs, and the phone number uses
            // F2761_User_UserTel.
            jsonObject.put("RoleUserIDs", roleID);
            jsonObject.put("TrueName", trueName);
            jsonObject.put("F2761_User_UserTel", tel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXOrgUserAdd");
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXOrgUserAdd(mapsGet, getIView(), new MainModel.MFXOrgUserAddInfoHint() {
            @Override
            public void successInfo(StringBean stringBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Add success passes the StringBean reply to UpdateSuccess.
                    getIView().UpdateSuccess(stringBean);
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(error);
                }
            }
        });
    }

    @Override
    public void EditEmployeeData(String id, String roleID, String trueName, String tel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "SubmitOK");
            // ID is the only field added relative to AddEmployeeData, and the remaining keys are
            // identical.
            jsonObject.put("ID", id);
            jsonObject.put("RoleUserIDs", roleID);
            jsonObject.put("TrueName", trueName);
            jsonObject.put("F2761_User_UserTel", tel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> mapsGet = new HashMap<>();
        mapsGet.put("service", "T_MFXOrgUserUpdate");
        mapsGet.put("req_data", jsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXOrgUserUpdate(mapsGet, getIView(), new MainModel.MFXOrgUserUpdateInfoHint() {
            @Override
            public void successInfo(AddEmployeeBean addEmployeeBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().UPdateSuccess(addEmployeeBean);
                }
            }

            @Override
            public void failInfo(String error) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Edit failures close the dialog and toast the server's text, just as add
                    // failures do.
                    ToastUtils.setToast(error);
                }
            }
        });
    }
}
