/*
 * Lists organisations of type 1 page by page and deletes one of them. requestData sends a GetList
 * body to T_MFXOrgList through MainModel.MFXOrgList and shows either the DistributionShopBean or
 * the error view. deleteShop shows the progress dialog and sends a SubmitOK body with the ID to
 * T_MFXOrgDelete through the model's phoneIdValidate method. On success it reports the list
 * position back to the view; on failure it toasts the model's message.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.DistributionShopContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.DistributionShopActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 派单公司(门店)的presenter层
 *
 */
public class DistributionShopPresenter extends BasePresenter<DistributionShopActivity> implements DistributionShopContract.DistributionShopPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Stores the first model under "MainModel"; calling with no models throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("MainModel", models[0]);
        return map;
    }

    @Override
    public void requestData(int pageNo, int pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "GetList");
            params.put("PageNO", pageNo);
            params.put("PageSize", pageSize);
            // Type 1 picks the organisation kind listed here; DispatchOrderPresenter asks the same
            // service with Type 2.
            params.put("Type", 1);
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
                    // The page is handed to the view as is; merging pages is left to the view.
                    getIView().showData(bean);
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

    /**
     * position is never sent to the server; only the success callback below captures it.
     */
    @Override
    public void deleteShop(String id, int position) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "SubmitOK");
            params.put("ID", id);
        } catch (JSONException e) {
            // A failed put is only printed, and the delete request is still sent with the keys
            // added before it.
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXOrgDelete");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).phoneIdValidate(dataMap, getIView(), new MainModel.phoneIdValidateInfoHint() {
            @Override
            public void successInfo(StringBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The number captured from the caller is handed back so that the view can
                    // tell which row was deleted.
                    getIView().deleteShopSuccess(position);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // On failure no row is reported as deleted, and the model's message is shown
                    // as a toast.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

}
