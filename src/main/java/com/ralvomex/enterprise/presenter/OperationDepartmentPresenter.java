/*
 * Drives the order list screen for the pre-order service and, for one source and sub-type, for
 * WeChat orders. A single mOrderState filter, set from the activity, shapes both list requests and
 * gives the label returned by getOrderStateStr. requestData either builds a GetList body for
 * T_MFXPreOrderList or hands off to requestWechatOrder. Per-order actions send a StateChange to
 * the same service, delete a pre-order, or toggle a WeChat order's handled flag. Every response is
 * ignored once the view has detached.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.GetWechatOrderListBean;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.OperationDepartmentContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.OperationDepartmentActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationDepartmentPresenter extends BasePresenter<OperationDepartmentActivity> implements OperationDepartmentContract.OperationDepartmentPresenter {

    /**
     * -1 means no state filter. setOrderState changes the value, and the next list request reads
     * it.
     */
    private int mOrderState = -1;

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", models[0]);
        return modelMap;
    }

    @Override
    public void requestData(int fromType, int subType, String searchText, int pageNO, int pageSize) {
        // WeChat orders are loaded from a separate service
        if (fromType == 25 && subType == 1) {
            requestWechatOrder(searchText, pageNO, pageSize);
            return;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            jsonObject.put("FromType", fromType);
            jsonObject.put("Search", searchText);
            // Source 60 always gets the fixed State "20,40" filter and ignores mOrderState.
            if (fromType == 60) {
                jsonObject.put("State", "20,40");
            } else {
                if (mOrderState != -1) {
                    // Status codes map to two different keys. For example, 30 sends OrderState
                    // "30", while 3 sends State "30" and 4 sends State "40". A value with no case
                    // here, such as 5, adds no filter, the same as -1.
                    switch (mOrderState) {
                        case 0:
                            jsonObject.put("State", "0");
                            break;
                        case 30:
                            jsonObject.put("OrderState", "30");
                            break;
                        case 50:
                            jsonObject.put("OrderState", "50");
                            break;
                        case 60:
                            jsonObject.put("OrderState", "60");
                            break;
                        case 70:
                            jsonObject.put("OrderState", "70");
                            break;
                        case 110:
                            jsonObject.put("OrderState", "110");
                            break;
                        case 3:
                            jsonObject.put("State", "30");
                            break;
                        case 4:
                            jsonObject.put("State", "40");
                            break;
                    }
                }
            }
            jsonObject.put("PageNO", pageNO);
            jsonObject.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "T_MFXPreOrderList");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MFXPreOrderList(params, getIView(), new MainModel.MFXPreOrderListInfoHint() {
            // Success hides the progress dialog and passes the whole bean to showData without
            // checking for empty lists.
            @Override
            public void successInfo(OperationDepartmentBean operationDepartmentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showData(operationDepartmentBean);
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
     * Unlike GetList, the state filter is sent as a number. Any value of 0 or more is passed on
     * unchanged: mOrderState 3 sends State 3, not "30". -1 leaves State out entirely. The
     * organisation ID is sent under FXOrgID.
     */
    private void requestWechatOrder(String searchText, int pageNO, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "InitData");
            jsonObject.put("keyword", searchText);
            if (mOrderState >= 0) {
                jsonObject.put("State", mOrderState);
            }
            jsonObject.put("PageNO", pageNO);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("FXOrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "GetWeChatOrder");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).GetWechatOrderList(params, getIView(), new MainModel.GetWechatOrderListInfoHint() {
            @Override
            public void successInfo(GetWechatOrderListBean operationDepartmentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // WeChat results go to a separate view method, so the activity can render them
                    // differently from pre-orders.
                    getIView().showWechatData(operationDepartmentBean);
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
    public void validOrder(final String orderID, final int position) {
        if (getIView() != null)
            getIView().showProgressDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "StateChange");
            // This fixed StateText value is the only difference from invalidOrder. Both send
            // StateChange to T_MFXPreOrderList.
            jsonObject.put("StateText", "(9dba34f77c0388d64f3833db8e767c2a)");
            jsonObject.put("ID", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "T_MFXPreOrderList");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MFXPreOrderList(params, getIView(), new MainModel.MFXPreOrderListInfoHint() {
            @Override
            public void successInfo(OperationDepartmentBean operationDepartmentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The bean returned by the server is ignored; only the row position goes back
                    // to the view.
                    getIView().validOrderSuccess(position);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    @Override
    public void invalidOrder(final String orderID, final int position) {
        if (getIView() != null)
            getIView().showProgressDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "StateChange");
            jsonObject.put("StateText", "(9930ab2eb38d043fda359292252a1fae)");
            jsonObject.put("ID", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "T_MFXPreOrderList");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).MFXPreOrderList(params, getIView(), new MainModel.MFXPreOrderListInfoHint() {
            @Override
            public void successInfo(OperationDepartmentBean operationDepartmentBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().invalidOrderSuccess(position);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    @Override
    public void DeleteFXPreOrder(String orderID) {
        if (getIView() != null)
            getIView().showProgressDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FXPreOrderID", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "DeleteFXPreOrder");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).DeleteFXPreOrder(params, getIView(), new MainModel.DeleteFXPreOrder() {
            @Override
            public void successInfo(StringBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().DeleteFXPreOrderSuccess();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }

    @Override
    public String getOrderStateStr() {
        String state = "未知";
        switch (mOrderState) {
            case -1:
                state = "全部";
                break;
            case 0:
                state = "待处理";
                break;
            case 3:
                state = "已派单";
                break;
            case 4:
                state = "申请加投";
                break;
            case 30:
                state = "待量房";
                break;
            case 50:
                state = "待签约";
                break;
            case 60:
                state = "待开工";
                break;
            case 70:
                state = "施工中";
                break;
            case 110:
                state = "已完工";
                break;
        }
        return state;
    }

    @Override
    public int getOrderState() {
        return mOrderState;
    }

    @Override
    public void setOrderState(int orderState) {
        mOrderState = orderState;
    }

    /**
     * Flips a WeChat order between the two states. The item object itself is updated only after
     * the server confirms.
     */
    public void requestSetHandled(final GetWechatOrderListBean.WeChatOrder item) {
        if (getIView() != null)
            getIView().showProgressDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "UpdateData");
            // The ID is sent as a string.
            jsonObject.put("ID", "" + item.getID());
            // A state of 0 requests "1", and any other state requests "0".
            jsonObject.put("State", item.getState() == 0 ? "1" : "0");
            jsonObject.put("FXOrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("service", "GetWeChatOrder");
        params.put("req_data", jsonObject.toString());

        ((MainModel) this.getModelMap().get("MainModel")).SetWechatOrderHandled(params, getIView(), new MainModel.SetWechatOrderHandled() {
            @Override
            public void successInfo(StringBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The label has to be set before the state flips, because both lines read the
                    // old state. For example, state 0 gets the handled label and then becomes 1.
                    // If no view is attached, the item keeps its old values.
                    item.setStartStr(item.getState() == 0 ? "已处理" : "待处理");
                    item.setState(item.getState() == 0 ? 1 : 0);
                    getIView().SetWechatOrderHandledSuccess(item);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(msg);
                }
            }
        });
    }
}
