/*
 * Handles a recharge screen with four requests. PageInit and SubmitOK go under the "AddPeanutLog"
 * service, bank-card purchase goes to "OnlinePay", and a payment status check goes to a separate
 * confirm service. Each request builds a req_data JSON string, sends it through a new OrderModel,
 * and reports to RechargeActivity only while the view is attached. commitBankeData uses a flag so
 * that only one bank-card request is in flight at a time. queryBankPayState reports the payment
 * result as a toast.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.OnlinePayBean;
import com.ralvomex.enterprise.bean.PingAnConfirmBean;
import com.ralvomex.enterprise.bean.RechargeBean;
import com.ralvomex.enterprise.contract.RechargeContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends BasePresenter<RechargeActivity> implements RechargeContract.Presenter {
    /**
     * Set when a bank-card request starts and cleared only inside its success and failure
     * callbacks. While it is set, further commitBankeData calls return without sending anything.
     */
    private boolean commitBankeDataRequestControy=false;
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("OrderModel", model[0]);
        return modelMap;
    }

    /**
     * 充值页面
     */
    @Override
    public void requestData() {
        JSONObject req_data = new JSONObject();
        try {
            // PageInit carries no other fields; the returned RechargeBean is passed whole to
            // showData.
            req_data.put("Action", "PageInit");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "AddPeanutLog");
        params.put("req_data", req_data.toString());

        ( (OrderModel)getModelMap().get("OrderModel")).AddPeanutLog(params, getIView(), new OrderModel.AddPeanutLog() {
            @Override
            public void successInfo(RechargeBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(data);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast( msg );
                }
            }
        });
    }

    /**
     * 提交充值
     * @param type
     * @param count
     */
    @Override
    public void commitBalanceData(String type, String count) {
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "SubmitOK");
            // The type argument goes out as ID and the count as Num; both are strings and are not
            // validated here.
            req_data.put("ID", type);
            req_data.put("Num", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "AddPeanutLog");
        params.put("req_data", req_data.toString());

        ( ( OrderModel) getModelMap().get("OrderModel")).AddPeanutLog(params, getIView(), new OrderModel.AddPeanutLog() {
            @Override
            public void successInfo(RechargeBean data) {
                // The returned bean is not used on success; the view is only told that the commit
                // succeeded.
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    getIView().commitSucceed();

                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast( msg );
                }
            }
        });
    }
    /**
     * 银行卡购买提交
     *
     * @param menuID
     * @param count
     */
    @Override
    public void commitBankeData(String menuID, String count) {
        // Drops repeated taps while a bank-card request is pending, so a double tap cannot send
        // two payments.
        if (commitBankeDataRequestControy){
            return;
        }
        commitBankeDataRequestControy=true;
        JSONObject req_data = new JSONObject();
        try {
            // payType and payForOrderNO are fixed values; only the menu ID and count vary between
            // calls.
            req_data.put("payType", "30");
            req_data.put("payForOrderNO", "HS");
            req_data.put("PeanutMenuID", menuID);
            req_data.put("Num", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "OnlinePay");
        params.put("req_data", req_data.toString());

        ( (OrderModel) getModelMap().get("OrderModel")).OnlinePay(params, getIView(), new OrderModel.OnlinePay() {
            @Override
            public void successInfo(OnlinePayBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().commitBankeDataSucceed(data);
                }
                // The flag is reset even when the view has gone, so a later screen instance can
                // submit again.
                commitBankeDataRequestControy=false;
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast( msg );
                }
                commitBankeDataRequestControy=false;
            }
        });
    }

    /**
     * 查询银行卡支付状态
     * @param orderID
     */
    @Override
    public void queryBankPayState(String orderID) {
        JSONObject req_data = new JSONObject();
        try {
            // The order ID is the only field sent; a null ID makes JSONObject.put drop the key.
            req_data.put("OrderID", orderID);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String,String> params = new HashMap<String, String>();
        params.put("service", "PingAnConfirm");
        params.put("req_data",req_data.toString());

        ( (OrderModel) getModelMap().get("OrderModel")).PingAnConfirm(params, getIView(), new OrderModel.PingAnConfirm() {
            @Override
            public void successInfo(PingAnConfirmBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // bankSucceed is called for every successful reply. The toast then reports
                    // failure when getTran() is 0 and success for any other value.
                    getIView().bankSucceed();
                    if (data.getTran() == 0){
                        ToastUtils.setToast( "充值失败" );
                    }else {
                        ToastUtils.setToast( "充值成功" );
                    }
                }

            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null){
                    getIView().dismissProgressDialog();
                    // A failed status call shows the message as a toast and does not call
                    // bankSucceed.
                    ToastUtils.setToast( msg );
                }
            }
        });
    }
}
