/*
 * Presents an order-detail screen and keeps the last loaded OrderDetailBean so the activity can
 * read it back through getData. Requests follow one pattern: a JSON body serialized under
 * "req_data" with a "service" name, sent through OrderModel or MainModel, with callbacks that act
 * only while the view is attached. valid and invalid change the order's state and then call
 * requestData again, which refreshes both the screen and mData from the server. dispatch navigates
 * with ARouter without calling the server, discarded closes the screen on success, and jiaTou
 * submits a cancel reason and reports the outcome as a toast.
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.DiscardedOrderBean;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.bean.OrderDetailBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> implements OrderDetailContract.Presenter {

    /**
     * Set only in requestData's success callback, and only while the view is attached. It is null
     * until the first load succeeds, and a failed reload leaves the earlier bean in place.
     */
    private OrderDetailBean mData;

    /**
     * Returns a new map with new OrderModel and MainModel instances on every call.
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel(), new MainModel());
    }

    /**
     * Argument order matters: model[0] becomes "OrderModel" and model[1] becomes "MainModel",
     * matching the casts below. Fewer than two arguments throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", model[0]);
        map.put("MainModel", model[1]);
        return map;
    }

    /**
     * Loads order pId with Action PageInit. This is also the refresh path after valid and invalid.
     */
    @Override
    public void requestData(String pId){
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","PageInit");
            reqJsonObject.put("ID",pId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXPreOrderUpdate_DDGZ");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).T_MFXPreOrderUpdate_DDGZ(map, getIView(), new OrderModel.T_MFXPreOrderUpdate_DDGZ() {
            @Override
            public void successInfo(OrderDetailBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Cached before showData, so getData already returns the new bean while the
                    // view draws it.
                    mData = bean;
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
     * Records a follow-up on the order, a memo plus the next contact time, using the same service
     * as requestData with Action SubmitOK. The returned bean is ignored: only commitSucceed is
     * signalled, and mData is not refreshed.
     */
    @Override
    public void commit(String id, String msg, String time) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action", "SubmitOK");
            reqJsonObject.put("ID", id); //订派单id
            reqJsonObject.put("Memo", msg); //所需备注备注
            reqJsonObject.put("NextContactTime", time); //预约回访时间
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXPreOrderUpdate_DDGZ");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).T_MFXPreOrderUpdate_DDGZ(map, getIView(), new OrderModel.T_MFXPreOrderUpdate_DDGZ() {
            @Override
            public void successInfo(OrderDetailBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().commitSucceed();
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
     * Sets order ID to one fixed StateText through MainModel's pre-order list service; invalid
     * does the same with a different literal.
     */
    @Override
    public void valid(String ID) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","StateChange");
            reqJsonObject.put("StateText","(9dba34f77c0388d64f3833db8e767c2a)");
            reqJsonObject.put("ID",ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXPreOrderList");
        map.put("req_data", reqJsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXPreOrderList(map, getIView(), new MainModel.MFXPreOrderListInfoHint() {
            @Override
            public void successInfo(OperationDepartmentBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Reloads the detail after the state change. The reload runs without a
                    // progress dialog, because requestData does not open one.
                    requestData(ID);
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
     * Same flow as valid, differing only in the StateText literal; success triggers the same
     * reload through requestData.
     */
    @Override
    public void invalid(String ID) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action","StateChange");
            reqJsonObject.put("StateText","(9930ab2eb38d043fda359292252a1fae)");
            reqJsonObject.put("ID",ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXPreOrderList");
        map.put("req_data", reqJsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXPreOrderList(map, getIView(), new MainModel.MFXPreOrderListInfoHint() {
            @Override
            public void successInfo(OperationDepartmentBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    requestData(ID);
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
     * Opens the dispatch screen through ARouter with the order id and a fixed RoleUserIDs of 6.
     * Nothing is sent to the server here, and no callback follows.
     */
    @Override
    public void dispatch(String id) {
        ARouter.getInstance()
                .build("/Main/DispatchOrderActivity")
                .withString("id", id)
                .withInt("RoleUserIDs", 6)
                .navigation();
    }

    /**
     * Deletes pre-order fxPreOrderId; the body carries only FXPreOrderID and no Action field. On
     * success the view is told to finish, and on failure the screen stays open and shows the error
     * text.
     */
    @Override
    public void discarded(String fxPreOrderId) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("FXPreOrderID",fxPreOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "DeleteFXPreOrder");
        map.put("req_data", reqJsonObject.toString());


        ((MainModel) getModelMap().get("MainModel")).DeleteFXPreOrder(map, getIView(), new MainModel.DeleteFXPreOrder() {

            @Override
            public void successInfo(StringBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().activityFinish();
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

    @Override
    public void cancleOrder() {
    }

    /**
     * Submits a cancellation reason for order id with Action SubmitOK2 through MainModel. On
     * success the screen stays open and a toast shows the server's result text, or a fixed success
     * message if that text is empty.
     */
    public void jiaTou(String id, String cancelReason) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }

        JSONObject reqJsonObject = new JSONObject();

        try {

            reqJsonObject.put("Action", "SubmitOK2");
            reqJsonObject.put("ID", id);// 订单id
            reqJsonObject.put("CancelReason", cancelReason);// 取消原因

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();

        map.put("service", "T_MFXPreOrderUpdateReason");
        map.put("req_data", reqJsonObject.toString());

        ((MainModel) getModelMap().get("MainModel")).MFXPreOrderUpdateReason(map, getIView(), new MainModel.MFXPreOrderUpdateReasonInfoHint() {

            @Override
            public void successInfo(DiscardedOrderBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    String result = bean.getResult();
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing result
                    // falls back to the default message.
                    if (!TextUtils.isEmpty(result)) {
                        ToastUtils.showShort(result);
                    } else {
                        ToastUtils.showShort("申请成功~");
                    }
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
     * Returns the last bean cached by requestData, or null before any successful load.
     */
    public OrderDetailBean getData() {
        return mData;
    }
}
