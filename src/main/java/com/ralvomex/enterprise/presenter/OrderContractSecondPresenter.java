/*
 * Backs the second contract screen, which manages the payment steps of one order. requestData
 * loads the list; addOrderPay, updateOrderPay and delOrderPay create, edit and remove a step;
 * reminderOrder sends a state change for a single step. Each method packs its fields into a JSON
 * string under "req_data" with a "service" name and calls OrderModel. Each callback checks that
 * the view is still attached, then dismisses the dialog and reports back. Edit, delete and
 * reminder carry the list position through the call, so the view can update that one row without
 * reloading.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.OrderContractSecondContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderContractSecondActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderContractSecondPresenter extends BasePresenter<OrderContractSecondActivity> implements OrderContractSecondContract.OrderContractSecondPresenter {
    /**
     * Creates a fresh OrderModel on every call; this presenter needs only that one model.
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    /**
     * Only model[0] is read and stored under "OrderModel"; calling it with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", model[0]);
        return map;
    }

    /**
     * Loads all payment steps of order FXOrderID in one page (page 1, size 999999999). On failure
     * the view shows its error layout instead of a toast.
     */
    @Override
    public void requestData(String FXOrderID){
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action", "GetList");
            reqJsonObject.put("PageNO", 1);
            reqJsonObject.put("PageSize", 999999999);
            reqJsonObject.put("FXOrderID", FXOrderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String,String> map = new HashMap<>();
        map.put("service", "T_MFXOrderPayStepList");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderPayStepList(map, getIView(), new OrderModel.MFXOrderPayStepListInfoHint() {
            @Override
            public void successInfo(OrderContractSecondBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(bean);
                }
            }

            @Override
            public void failInfo(String errorMsg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    /**
     * Adds a payment step with a display Name and a RealAmount to order FXOrderID; the amount is
     * sent as the caller's string without parsing. The server's StringBean is passed straight to
     * the view, which builds the new row from it.
     */
    @Override
    public void addOrderPay(String FXOrderID,String Name,String RealAmount) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","SubmitOK");
            reqJsonObject.put("FXOrderID",FXOrderID);
            reqJsonObject.put("Name",Name);
            reqJsonObject.put("RealAmount",RealAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderPayStepAdd");
        map.put("req_data", reqJsonObject.toString());


        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderPayStepAdd(map, getIView(), new OrderModel.MFXOrderPayStepAddInfoHint() {
            @Override
            public void successInfo(StringBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().addOrderPay(bean);
                }
            }

            @Override
            public void failInfo(String errorMsg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(errorMsg);
                }
            }
        });
    }

    /**
     * Edits step poiId. Unlike adding, this request is keyed by the step's own ID rather than by
     * FXOrderID. position is the row index in the view's list, captured for the callback.
     */
    @Override
    public void updateOrderPay(String poiId,String Name,String RealAmount,final int position) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","SubmitOK");
            reqJsonObject.put("ID",poiId);
            reqJsonObject.put("Name",Name);
            reqJsonObject.put("RealAmount",RealAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderPayStepUpdate");
        map.put("req_data", reqJsonObject.toString());


        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderPayStepUpdate(map, getIView(), new OrderModel.MFXOrderPayStepUpdateInfoHint() {
            @Override
            public void successInfo(StringBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The response body is not used. The view gets back the Name and RealAmount
                    // that were sent, so it can patch the row at position without reloading the
                    // list.
                    getIView().updateOrderPay(Name,RealAmount,position);
                }
            }

            @Override
            public void failInfo(String errorMsg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(errorMsg);
                }
            }
        });
    }

    /**
     * Removes step poiId through a StateChange action. On success the view drops the row at
     * position, so position must still point to that step when the reply arrives.
     */
    @Override
    public void delOrderPay(String poiId,final int position) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","StateChange");
            reqJsonObject.put("ID",poiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderPayStepDelete");
        map.put("req_data", reqJsonObject.toString());


        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderPayStepDelete(map, getIView(), new OrderModel.MFXOrderPayStepDeleteInfoHint() {
            @Override
            public void successInfo(StringBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().delOrderPay(position);
                }
            }

            @Override
            public void failInfo(String errorMsg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(errorMsg);
                }
            }
        });
    }

    /**
     * Sends a StateChange for step poiId through the list service and its callback type. The
     * returned bean is ignored; the view is only told which row to update.
     */
    @Override
    public void reminderOrder(String poiId,final int position) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","StateChange");
            reqJsonObject.put("ID",poiId);
            // StateText is sent as a fixed literal; the same literal appears in
            // OrderDetailPresenter.valid.
            reqJsonObject.put("StateText","(9dba34f77c0388d64f3833db8e767c2a)");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderPayStepList");
        map.put("req_data", reqJsonObject.toString());


        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderPayStepList(map, getIView(), new OrderModel.MFXOrderPayStepListInfoHint() {
            @Override
            public void successInfo(OrderContractSecondBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().reminderOrder(position);
                }
            }

            @Override
            public void failInfo(String errorMsg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(errorMsg);
                }
            }
        });
    }
}
