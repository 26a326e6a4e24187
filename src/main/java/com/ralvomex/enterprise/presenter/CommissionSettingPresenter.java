/*
 * Manages commission rule items for agents or for organizations. requestData lists the items;
 * delete, add and update each change one item and, on success, call requestData again so the
 * screen reflects the change. The type argument picks the "T_MFXAgentRetPointItem" service (1) or
 * the "T_MFXOrgRetPointItem" service (2), and the "Action" field picks the operation. All four
 * operations go through the same MainModel call and callback type. Each failure path shows the
 * error view when a view is attached.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.bean.CommissionSettingBean;
import com.ralvomex.enterprise.contract.CommissionSettingContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.CommissionSettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionSettingPresenter extends BasePresenter<CommissionSettingActivity> implements CommissionSettingContract.Presenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ...models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", models[0]);
        return modelMap;
    }

    @Override
    public void requestData(final int type, String OrgID) {


        // Only the list request opens the progress dialog. delete, add and update dismiss it when
        // their reply arrives, and their success path calls requestData, which opens it again for
        // the reload.
        if(null != getIView()) getIView().showProgressDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("Action","GetList");
            // OrgID comes from the caller here, not from stored user data as in the other
            // presenters.
            object.put("OrgID",OrgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A type other than 1 or 2 matches no case. The map then gets no "service" entry, and only
        // "req_data" is sent.
        Map<String, String> map = new HashMap<>();
        // 1: agent commission items, 2: organization commission items
        switch (type){
            case 1:
                map.put("service", "T_MFXAgentRetPointItem");
                break;
            case 2:
                map.put("service", "T_MFXOrgRetPointItem");
                break;
        }

        map.put("req_data", object.toString());
        ((MainModel)getModelMap().get("MainModel")).T_MFXOrgRetPointItem(map, getIView(), new MainModel.T_MFXOrgRetPointItem() {

            @Override
            public void successInfo(CommissionSettingBean bean) {

                // The dialog is closed before the bean is shown, so the list appears with no
                // spinner over it.
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }

            }

            @Override
            public void failInfo(String msg) {

                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }

            }
        });

    }

    /**
     * 删除一条佣金设置
     * @param type 佣金设置类型
     * @param OrgID 机构ID
     * @param id 删除项ID
     */
    @Override
    public void delete(final int type, final String OrgID, String id){

        // Deletion is sent as Action "DataModel" with the item ID. The reply bean is not read;
        // reaching successInfo only triggers the reload.
        JSONObject object = new JSONObject();
        try {
            object.put("Action","DataModel");
            object.put("OrgID",OrgID);
            object.put("ID",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        // This is the same type-to-service mapping as in requestData. It is repeated in all four
        // operations, so a change to one switch has to be made in each.
        switch (type){
            case 1:
                map.put("service", "T_MFXAgentRetPointItem");
                break;
            case 2:
                map.put("service", "T_MFXOrgRetPointItem");
                break;
        }
        map.put("req_data", object.toString());
        ((MainModel)getModelMap().get("MainModel")).T_MFXOrgRetPointItem(map, getIView(), new MainModel.T_MFXOrgRetPointItem() {
            @Override
            public void successInfo(CommissionSettingBean bean) {
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    // The reload uses the same type and OrgID, which are final so the anonymous
                    // callback can capture them. For example, after deleting an item of type 2 for
                    // org "A", the type 2 list for "A" is fetched again.
                    requestData(type, OrgID);
                }
            }

            @Override
            public void failInfo(String msg) {
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });


    }

    /**
     * 添加一条佣金设置
     * @param type 类型
     * @param OrgID 机构ID
     * @param PriceOver 达到的金额
     * @param RetPoint 返佣点
     */
    @Override
    public void add(final int type, final String OrgID, String PriceOver, String RetPoint){

        // Adding sends no ID. PriceOver and RetPoint go as the raw strings given.
        JSONObject object = new JSONObject();
        try {
            object.put("Action","AddModel");
            object.put("OrgID",OrgID);
            object.put("PriceOver",PriceOver);
            object.put("RetPoint",RetPoint);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        switch (type){
            case 1:
                map.put("service", "T_MFXAgentRetPointItem");
                break;
            case 2:
                map.put("service", "T_MFXOrgRetPointItem");
                break;
        }
        map.put("req_data", object.toString());
        ((MainModel)getModelMap().get("MainModel")).T_MFXOrgRetPointItem(map, getIView(), new MainModel.T_MFXOrgRetPointItem() {
            @Override
            public void successInfo(CommissionSettingBean bean) {
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    // On success the list for the same type and organization is requested again,
                    // which also reopens the progress dialog.
                    requestData(type, OrgID);
                }
            }

            @Override
            public void failInfo(String msg) {
                // A failed add leaves the list unreloaded and switches to the error view.
                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });

    }

    /**
     * 修改一条佣金设置
     * @param type 类型
     * @param OrgID 机构ID
     * @param ID 修改项ID
     * @param PriceOver 修改达到的金额
     * @param RetPoint 修改返佣点
     */
    @Override
    public void update(final int type, final String OrgID, String ID, String PriceOver, String RetPoint){

        JSONObject object = new JSONObject();
        try {
            // Updating identifies the item by ID and sends the new threshold and point together.
            object.put("Action","UpdateModel");
            object.put("OrgID",OrgID);
            object.put("ID",ID);
            // Unlike add, both values are converted to floats before sending, so the strings must
            // parse as numbers: "500" becomes 500.0 and "2.5" becomes 2.5.
            object.put("PriceOver",Float.valueOf(PriceOver));
            object.put("RetPoint",Float.valueOf(RetPoint));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        switch (type){
            case 1:
                map.put("service", "T_MFXAgentRetPointItem");
                break;
            case 2:
                map.put("service", "T_MFXOrgRetPointItem");
                break;
        }
        map.put("req_data", object.toString());
        ((MainModel)getModelMap().get("MainModel")).T_MFXOrgRetPointItem(map, getIView(), new MainModel.T_MFXOrgRetPointItem() {
            @Override
            public void successInfo(CommissionSettingBean bean) {

                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    // A successful update triggers the same reload as add and delete.
                    requestData(type, OrgID);
                }

            }

            @Override
            public void failInfo(String msg) {

                if(null != getIView()){
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }

            }
        });

    }

}
