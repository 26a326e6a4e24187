/*
 * Drives the measure-room screen. It loads an existing record, submits the entered measurement
 * data, or marks the order as skipping measurement. Each request wraps its fields in a JSON
 * string, sends it as req_data together with a service name through OrderModel, and gets its
 * answer back in an anonymous callback. The callbacks close the progress dialog and then tell
 * MeasureRoomActivity to show the data, report success, or show an error. requestData and saveData
 * use the same service and differ only in the Action value.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.MeasureRoomBean;
import com.ralvomex.enterprise.contract.MeasureRoomContract;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.MeasureRoomActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasureRoomPresenter extends BasePresenter<MeasureRoomActivity> implements MeasureRoomContract.MeasureRoomPresenter {

    /**
     * Called at the start of each request below, so every request runs on a newly built OrderModel
     * stored under the key OrderModel.
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel());
    }

    /**
     * Only the first argument is read and stored under OrderModel, the key the request methods
     * cast back. Calling with no arguments throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", iModels[0]);
        return map;
    }

    /**
     * 保存数据
     *
     * @param sId
     * @param sUserName
     * @param sUserTel
     * @param sCityID
     * @param sAddress
     * @param sArea
     * @param sHouseType
     * @param sPoint
     * @param sMemo
     */
    @Override
    public void saveData(String sId, String sUserName, String sUserTel, String sCityID, String sAddress,
                         String sArea, String sHouseType, String sPoint, String sMemo) {
        // The progress dialog opened here is closed in both callbacks. If the view is already
        // null, no dialog is shown and the callbacks skip their work too.
        if (getIView() != null) getIView().showProgressDialog();

        JSONObject js = new JSONObject();
        // With literal keys and String values these puts do not throw in practice, so the catch
        // only prints the stack trace. A null argument removes its key from a JSONObject, so that
        // field is simply left out of the request.
        try {
            js.put("Action", "SubmitOK");
            js.put("ID", sId);
            js.put("UserName", sUserName);
            js.put("UserTel", sUserTel);
            // The city id goes out under the key CityID_2, which differs from the parameter name.
            js.put("CityID_2", sCityID);
            js.put("Address", sAddress);
            js.put("Area", sArea);
            js.put("HouseType", sHouseType);
            js.put("Point", sPoint);
            js.put("Memo", sMemo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The model receives a flat string map: service names the server operation and req_data
        // carries the JSON above as text, e.g. {"Action":"SubmitOK","ID":"12",...}.
        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderMeasureDataAdd");
        map.put("req_data", js.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderMeasureDataAdd(map, getIView(), new OrderModel.MFXOrderMeasureDataAddInfoHint() {
            @Override
            public void successInfo(MeasureRoomBean data) {
                // On success the screen is only told that the save finished; the returned
                // MeasureRoomBean is not read.
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().saveSuccess();
                }
            }

            @Override
            public void failInfo(String message) {
                // A failure only shows the server message as a toast and leaves the form as it
                // was, so it can be sent again.
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(message);
                }
            }
        });
    }

    /**
     * 跳过量房
     *
     * @param sId
     */
    @Override
    public void skipMeasureRoom(String sId) {
        // Follows the same flow as saveData, but goes through the T_MOrderFXList_DQSJ service and
        // its callback type, whose success payload is a DesignerBean.
        if (getIView() != null) getIView().showProgressDialog();

        JSONObject js = new JSONObject();
        try {
            js.put("Action", "StateChange");
            // StateText is a fixed literal sent with the StateChange action; only the ID varies
            // between calls.
            js.put("StateText", "(3b286e66ffaf6fedcc72dff7269aa456)");
            js.put("ID", sId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MOrderFXList_DQSJ");
        map.put("req_data", js.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MOrderFXList_DQSJ(map, getIView(), new OrderModel.MOrderFXList_DQSJInfoHint() {
            @Override
            public void successInfo(DesignerBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Skipping reports completion through the same saveSuccess call as a normal
                    // save, so this callback gives the screen no way to tell the two apart.
                    getIView().saveSuccess();
                }
            }

            @Override
            public void failInfo(String message) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    ToastUtils.setToast(message);
                }
            }
        });
    }

    /**
     * 加载数据
     *
     * @param sId
     */
    @Override
    public void requestData(String sId) {
        // Unlike the other two requests, this one opens no progress dialog. It sends Action
        // PageInit with the record ID to the same service that saveData uses.
        JSONObject js = new JSONObject();
        try {
            js.put("Action", "PageInit");
            js.put("ID", sId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderMeasureDataAdd");
        map.put("req_data", js.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderMeasureDataAdd(map, getIView(), new OrderModel.MFXOrderMeasureDataAddInfoHint() {
            @Override
            public void successInfo(MeasureRoomBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // The whole MeasureRoomBean goes to showData. A failure switches to the error
                    // view instead of showing a toast.
                    getIView().showData(data);
                }
            }

            @Override
            public void failInfo(String message) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }
}
