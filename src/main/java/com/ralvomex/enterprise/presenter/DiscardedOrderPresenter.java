/*
 * Drives two cancel flows for one order, each made of a page-init load followed by a submit. The
 * pre-order flow uses service T_MFXPreOrderUpdateReason with a CancelReason field, and the order
 * flow uses T_MFXOrderUpdateCloseMemo with a Memo field. Both send an Action of PageInit or
 * SubmitOK, plus the ID, as a JSON string through MainModel. Load callbacks hand the reply to the
 * view or show the error view, submit callbacks call submitSuccess or toast the server message,
 * and each callback hides the progress dialog first.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.DiscardedOrderBean;
import com.ralvomex.enterprise.contract.DiscardedOrderContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.DiscardedOrderActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作废订单的presenter层
 *
 */
public class DiscardedOrderPresenter extends BasePresenter<DiscardedOrderActivity> implements DiscardedOrderContract.DiscardedOrderPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Puts the first model under "MainModel", the key every request method reads back; at least
     * one argument is required.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("MainModel", models[0]);
        return map;
    }

    /**
     * Loads the cancel-reason page for an ID. This method does not show the progress dialog
     * itself, though both callbacks dismiss it.
     */
    @Override
    public void requestData(String id) {
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "PageInit");
            params.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXPreOrderUpdateReason");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).MFXPreOrderUpdateReason(dataMap, getIView(), new MainModel.MFXPreOrderUpdateReasonInfoHint() {
            @Override
            public void successInfo(DiscardedOrderBean bean) {
                // The view is fetched again when the reply arrives and may be gone by then, so it
                // is checked before use.
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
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


    @Override
    public void submitData(String id, String reasonId) {
        // Unlike the page load, the submit shows the progress dialog itself before the request
        // goes out, and the callback hides it on either outcome.
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "SubmitOK");
            params.put("ID", id);
            // reasonId is sent under the key CancelReason. The same model method and bean type as
            // the page load are used; only Action and this field differ.
            params.put("CancelReason", reasonId);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the keys added
            // before it.
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXPreOrderUpdateReason");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).MFXPreOrderUpdateReason(dataMap, getIView(), new MainModel.MFXPreOrderUpdateReasonInfoHint() {
            @Override
            public void successInfo(DiscardedOrderBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().submitSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // On failure the model's message is shown as a toast instead of the error
                    // view, so the form stays on screen.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    /**
     * 取消订单的页面初始化
     */
    @Override
    public void requestDataCanCleOrder(String id) {
        // Follows the same steps as requestData, but against T_MFXOrderUpdateCloseMemo, and
        // success goes to showDataCancle rather than showData.
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "PageInit");
            params.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXOrderUpdateCloseMemo");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).T_MFXOrderUpdateCloseMemo(dataMap, getIView(), new MainModel.T_MFXOrderUpdateCloseMemo() {
            @Override
            public void successInfo(T_MFXOrderUpdateCloseMemoBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showDataCancle(bean);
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
     * 提交取消订单
     */
    @Override
    public void submitDataCanCleOrder(String id, String reasonId) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("Action", "SubmitOK");
            params.put("ID", id);
            // Here the reasonId argument is sent under the key Memo, not CancelReason.
            params.put("Memo", reasonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("service", "T_MFXOrderUpdateCloseMemo");
        dataMap.put("req_data", params.toString());
        ((MainModel)getModelMap().get("MainModel")).T_MFXOrderUpdateCloseMemo(dataMap, getIView(), new MainModel.T_MFXOrderUpdateCloseMemo() {
            @Override
            public void successInfo(T_MFXOrderUpdateCloseMemoBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().submitSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Failure is reported as a toast of the model's message, matching the
                    // pre-order submit.
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

}
