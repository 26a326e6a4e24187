/*
 * Runs the withdrawal flow for PutForwardActivity. getUserBankData loads bank details for a
 * BankID, getVerificationData sends an amount and bank to the "Withdrawals" service, and
 * getPresentBalanceData sends those fields plus MobileCode and SerialNo to the same service. Every
 * request adds the Type of the user stored in UserLocalData and is routed through the OrderModel
 * from getModelMap. Successes go to three different view methods. A failed bank lookup shows the
 * error view, while failures of the two Withdrawals calls appear as a toast.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.PresentBalanceBean;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.bean.WithdrawalsBean;
import com.ralvomex.enterprise.contract.PutForwardContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.PutForwardActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PutForwardPresenter extends BasePresenter<PutForwardActivity> implements PutForwardContract.PutForwardContractPresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... args) {
        HashMap modelHashMap = new HashMap();
        modelHashMap.put("OrderModel", args[0]);
        return modelHashMap;
    }

    @Override
    public void getUserBankData(String BankID) {
        // Type is read from the stored user on every call, so the next request picks up any change
        // to that user.
        String type = UserLocalData.getUser(ProApplication.getApplication()).getType();
        JSONObject jsonObject = new JSONObject();
        try {
            // BankID is a String here but an int in both Withdrawals calls, so this body holds it
            // as a JSON string and the others as a JSON number.
            jsonObject.put("BankID", BankID);
            jsonObject.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("service", "GetUserBank");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .GetUserBank(maps,getIView(), new OrderModel.GetUserBankInfoHint() {
                    @Override
                    public void successInfo(PutForwardBean putForwardBean) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showData(putForwardBean);
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // Only the bank lookup falls back to the full error view; the two
                            // Withdrawals calls below keep the screen and show a toast.
                            getIView().showErrorView();
                        }
                    }
                });
    }

    @Override
    public void getVerificationData(String Money, int BankID) {
        String type = UserLocalData.getUser(ProApplication.getApplication()).getType();
        JSONObject jsonObject = new JSONObject();
        try {
            // Money is forwarded as the caller's string, with no parsing or rounding here.
            jsonObject.put("Money", Money);
            jsonObject.put("BankID", BankID);
            jsonObject.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        // This shares its service name with getPresentBalanceData; this body differs only by
        // lacking MobileCode and SerialNo, and the callback type decides that the reply becomes a
        // WithdrawalsBean.
        maps.put("service", "Withdrawals");
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .GetWithdrawals(maps,getIView(), new OrderModel.GetWithdrawalsInfoHint() {
                    @Override
                    public void successInfo(WithdrawalsBean withdrawalsBean) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            getIView().showgetVerificationData(withdrawalsBean);
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // A toast keeps the screen and its entered values in place, so the
                            // user can retry.
                            ToastUtils.setToast(error_msg);
                        }
                    }
                });
    }

    @Override
    public void getPresentBalanceData(String Money,int BankID,String MobileCode,String SerialNo) {
        String type = UserLocalData.getUser(ProApplication.getApplication()).getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Money", Money);
            jsonObject.put("BankID", BankID);
            // MobileCode and SerialNo are added between BankID and Type; these two keys are all
            // that set this body apart from the one in getVerificationData.
            jsonObject.put("MobileCode", MobileCode);
            jsonObject.put("SerialNo", SerialNo);
            jsonObject.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("service", "Withdrawals");
        // Same service as getVerificationData, but the reply arrives as a PresentBalanceBean
        // through SetWithdrawals.
        maps.put("req_data", jsonObject.toString());
        ((OrderModel) getModelMap().get("OrderModel"))
                .SetWithdrawals(maps,getIView(), new OrderModel.SetWithdrawalsInfoHint() {
                    @Override
                    public void successInfo(PresentBalanceBean presentBalanceBean) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // The dialog is hidden first, then the result goes to its own view
                            // method rather than to showData.
                            getIView().showgetPresentBalanceData(presentBalanceBean);
                        }
                    }

                    @Override
                    public void failInfo(String error_msg) {
                        if (getIView() != null) {
                            getIView().dismissProgressDialog();
                            // As in getVerificationData, the failure text is shown as a toast
                            // instead of the error view.
                            ToastUtils.setToast(error_msg);
                        }
                    }
                });
    }
}
