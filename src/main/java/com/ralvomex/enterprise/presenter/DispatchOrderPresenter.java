/*
 * Assigns an order to a designer, a service provider, a province engineering unit or a current
 * organisation. requestDesigner loads users by role and requestShop loads organisations of type 2
 * through MainModel, each in one unpaged request, and pass the results to the view as pick lists.
 * submitData then builds a SubmitOK body whose target field and service depend on the dispatch
 * type, or switches to the current-organisation service when CurrentOrgID is set. Each callback
 * hides the progress dialog before updating the view.
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.contract.DispatchOrderContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.DispatchOrderActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 派发订单(派单或分配供应链)的presenter层
 *
 */
public class DispatchOrderPresenter extends BasePresenter<DispatchOrderActivity> implements DispatchOrderContract.DispatchOrderPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("MainModel", models[0]);
        return map;
    }

    @Override
    public void requestDesigner(int roleID) {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "GetList");
            params.put("PageNO", 1);// 不分页，一次获取全部
            params.put("PageSize", 99999999);
            // The role ID is wrapped in commas, so roleID 5 is sent as ",5,".
            params.put("RoleUserIDs", ","+roleID+",");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXOrgUserList");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).MFXOrgUserList(dataMap, getIView(), new MainModel.MFXOrgUserListInfoHint() {
            @Override
            public void successInfo(EmployeeManagementBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Results go to showDesignerData, which is separate from the organisation list
                    // that requestShop fills.
                    getIView().showDesignerData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    @Override
    public void requestShop() {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "GetList");
            params.put("PageNO", 1);// 不分页，一次获取全部
            params.put("PageSize", 99999999);
            // Type 2 selects the kind of organisation listed here; DistributionShopPresenter asks
            // the same service with Type 1.
            params.put("Type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXOrgList");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).MFXOrgList(dataMap, getIView(), new MainModel.MFXOrgListInfoHint() {
            @Override
            public void successInfo(DistributionShopBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showShopData(bean);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    @Override
    public void submitData(String id, int type, String OrgID, String CurrentOrgID) {
        JSONObject params = new JSONObject();
        // The service map is created before the try block because the switch below fills both the
        // JSON body and the service name.
        Map<String, String> dataMap = new HashMap<>();
        try {
            params.put("Action", "SubmitOK");
            params.put("ID", id);
            // Type 6 puts OrgID into DesignerID, 7 into SupplierID and 8 into EngineerinID, each
            // with its own service. Any other type adds no target field and no service.
            switch (type){
                case 6:// 派单设计师
                    params.put("DesignerID", OrgID);
                    dataMap.put("service", "T_MOrderFXAdd_PD");
                    break;
                case 7:// 派单服务商
                    params.put("SupplierID", OrgID);
                    dataMap.put("service", "T_MFXOrderUpdate_ZPGY");
                    break;
                case 8:// 派单省工程
                    params.put("EngineerinID", OrgID);
                    dataMap.put("service", "T_MFXOrderUpdate_ZPGC");
                    break;
            }
            params.put("CurrentOrgID", CurrentOrgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-empty CurrentOrgID overrides the service the switch chose. For example, type 6
        // with CurrentOrgID "12" goes to T_FXPreOrderUpdateCurrentOrgID while still carrying
        // DesignerID. TextUtils.isEmpty treats both null and "" as empty, so in those cases the
        // switch's service stays.
        if (!TextUtils.isEmpty(CurrentOrgID)){
            dataMap.put("service", "T_FXPreOrderUpdateCurrentOrgID");// 分配派单公司(门店)、转单公司(省工程)、转单公司(设计师)
        }
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).MFXOrgList(dataMap, getIView(), new MainModel.MFXOrgListInfoHint() {
            @Override
            public void successInfo(DistributionShopBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().submitSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Failures show the model's message as a toast rather than the error view.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
