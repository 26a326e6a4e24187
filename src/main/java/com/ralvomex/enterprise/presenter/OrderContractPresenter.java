/*
 * Drives the order-contract screen. Each public method builds a JSON body, stores its string form
 * under "req_data" next to a "service" name, and passes that map to OrderModel or MainModel
 * together with a callback. The callbacks first check that the view is still attached, then
 * dismiss the progress dialog and either push the result to OrderContractActivity or show the
 * error. Loading the contract, uploading a contract photo, listing coupons and submitting all
 * follow this pattern. Submitting uses the same service as the initial load, with a different
 * Action, and no state is kept between calls.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.CouponsBean;
import com.ralvomex.enterprise.bean.OrderContractBean;
import com.ralvomex.enterprise.bean.OrderTypeBean;
import com.ralvomex.enterprise.bean.UploadPhotoBean;
import com.ralvomex.enterprise.contract.OrderContractContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.OrderContractActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderContractPresenter extends BasePresenter<OrderContractActivity> implements OrderContractContract.OrderContractPresenter {

    /**
     * Each call builds a new map with fresh OrderModel and MainModel instances, so every request
     * below gets its own model objects.
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel(), new MainModel());
    }

    /**
     * Keys are positional: the first argument is stored as "OrderModel" and the second as
     * "MainModel", and the casts in the request methods rely on that order. Fewer than two
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", model[0]);
        map.put("MainModel", model[1]);
        return map;
    }

    /**
     * Loads the contract page for order id with Action PageInit. On success the parsed
     * OrderContractBean goes to showData; on failure the view switches to its error layout instead
     * of showing a toast.
     */
    @Override
    public void requestData(String id) {
        JSONObject reqJsonObject = new JSONObject();
        // JSONObject.put only fails on a null key or a non-finite number, so this catch just logs
        // the problem and the request is still sent with whatever fields were added.
        try {
            reqJsonObject.put("Action", "PageInit");
            reqJsonObject.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MOrderFXUpdate_50");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXUpdate_50(map, getIView(), new OrderModel.MOrderFXUpdate_50InfoHint() {
            @Override
            public void successInfo(OrderContractBean bean) {
                // If the activity has already detached, the result is dropped, so nothing is drawn
                // on a view that is gone.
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
     * Uploads a local image as a file. The JSON body is empty, so the service receives only the
     * file. On success the view gets the stored image's URL from UploadPhotoBean, and on failure
     * the error text is shown as a toast.
     */
    @Override
    public void uploadPic(String filePath) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();

        Map<String, String> map = new HashMap<>();
        map.put("service", "ImgUrlSubmit");
        map.put("req_data", reqJsonObject.toString());

        // File only wraps the path; whether the file exists is not checked here and is left to
        // MainModel.ImgUrlSubmit.
        File file = new File(filePath);
        ((MainModel) getModelMap().get("MainModel")).ImgUrlSubmit(map, file, getIView(), new MainModel.ImgUrlSubmitInfoHint() {
            @Override
            public void successInfo(UploadPhotoBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().uploadPicSuccess(bean.getUrlAddress());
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
     * Fetches the user's coupons as page 1 with a page size of 999999999, so the client makes a
     * single request and never asks for a further page.
     */
    @Override
    public void requestCoupons(String UserID) {
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action", "GetList");
            reqJsonObject.put("UserID", UserID); //用户ID
            reqJsonObject.put("PageNO", 1);
            reqJsonObject.put("PageSize", 999999999);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MUserCouponList");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).MUserCouponList(map, getIView(), new OrderModel.MUserCouponListInfoHint() {
            @Override
            public void successInfo(CouponsBean couponsBean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showCoupons(couponsBean);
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
    public void submitData(String id, String dateRange, String startTime, String imgUrls, String totalPrice, String couponIds, int fXOrderTypeID) {
        // dateRange must be a decimal integer string; Integer.valueOf throws NumberFormatException
        // for input such as "" or "3.5", and nothing here catches it. A value such as "0" or "-2"
        // stops at the toast (working days must be greater than 0), before any dialog is shown or
        // request is sent.
        int IdateRange = Integer.valueOf(dateRange);
        if (IdateRange <= 0) {
            ToastUtils.showLong("工作日应大于0天");
            return;
        }
        if (getIView() != null) {
            getIView().showProgressDialog();
        }
        // dateRange is sent as the caller's original text, not as the parsed int; only
        // FXOrderTypeID goes out as a number.
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("Action", "SubmitOK");
            reqJsonObject.put("ID", id); //当前是哪个单子
            reqJsonObject.put("DateRange", dateRange); //开工日数
            reqJsonObject.put("StartTime", startTime); //开工日期
            reqJsonObject.put("ContractImgUrls", imgUrls); //合同照片
            reqJsonObject.put("TotalPrice", totalPrice); //合同总金额
            reqJsonObject.put("UserCouponIDs", couponIds); //优惠券id
            reqJsonObject.put("FXOrderTypeID", fXOrderTypeID); //订单类型
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MOrderFXUpdate_50");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXUpdate_50(map, getIView(), new OrderModel.MOrderFXUpdate_50InfoHint() {
            @Override
            public void successInfo(OrderContractBean bean) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().toOrderContractSecondActivity();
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
     * Asks the generic Ajax service for dictionary 1800 to get the order types. This method opens
     * no progress dialog but dismisses one when the reply arrives. The result goes to the view's
     * showCoupons overload that takes an OrderTypeBean.
     */
    public void requestOrderTypeData() {
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("DictID", "1800"); //字典
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "Ajax");
        map.put("req_data", reqJsonObject.toString());

        ((OrderModel) getModelMap().get("OrderModel")).Ajax(map, getIView(), new OrderModel.AjaxInfoHint() {
            @Override
            public void successInfo(OrderTypeBean orderTypeBeans) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showCoupons(orderTypeBeans);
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
