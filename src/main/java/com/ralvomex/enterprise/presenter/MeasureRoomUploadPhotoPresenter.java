/*
 * Backs the photo upload step after measuring. Each picked image is sent as a file through
 * MainModel, and the returned URL is handed to the activity. The collected URLs are later
 * submitted with a memo through OrderModel, under the T_MFXOrderLogAdd service, for the order.
 * Both requests open a progress dialog and close it in either callback, and failures show the
 * server message as a toast. getModelMap builds a new OrderModel and MainModel on every call.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UploadPhotoBean;
import com.ralvomex.enterprise.contract.MeasureRoomUploadPhotoContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.ui.activity.MeasureRoomUploadPhotoActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasureRoomUploadPhotoPresenter extends BasePresenter<MeasureRoomUploadPhotoActivity> implements MeasureRoomUploadPhotoContract.MeasureRoomUploadPhotoPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new OrderModel(), new MainModel());
    }

    /**
     * The arguments are positional: the first is stored as OrderModel and the second as MainModel,
     * so callers must pass them in that order. Fewer than two arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("OrderModel", iModels[0]);
        map.put("MainModel", iModels[1]);
        return map;
    }

    /**
     * 上传资料
     *
     * @param FXOrderID
     * @param Memo
     * @param ImgUrls
     */
    @Override
    public void uploadData(String FXOrderID, String Memo, String ImgUrls) {
        if (getIView() != null) getIView().showProgressDialog();

        JSONObject js = new JSONObject();
        try {
            // ImgUrls is one string; joining the URLs gathered from uploadPic into it is up to the
            // caller.
            js.put("Action", "SubmitOK");
            js.put("FXOrderID", FXOrderID);
            js.put("Memo", Memo);
            js.put("ImgUrls", ImgUrls);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service", "T_MFXOrderLogAdd");
        map.put("req_data", js.toString());
        ((OrderModel) getModelMap().get("OrderModel")).MFXOrderLogAdd(map, getIView(), new OrderModel.MFXOrderLogAddInfoHint() {
            @Override
            public void successInfo(StringBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    getIView().uploadSuccess();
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
     * 上传图片
     *
     * @param path
     */
    @Override
    public void uploadPic(String path) {
        if (getIView() != null) getIView().showProgressDialog();

        // The JSON object stays empty, so req_data is sent as {} and the file carries the payload.
        JSONObject js = new JSONObject();
        Map<String, String> map = new HashMap<>();
        map.put("service", "ImgUrlSubmit");
        map.put("req_data", js.toString());
        ((MainModel) getModelMap().get("MainModel")).ImgUrlSubmit(map, new File(path), getIView(), new MainModel.ImgUrlSubmitInfoHint() {
            @Override
            public void successInfo(UploadPhotoBean data) {
                if (getIView() != null) {
                    getIView().dismissProgressDialog();
                    // Only the URL address from UploadPhotoBean is passed on, for the activity to
                    // collect.
                    getIView().uploadPicSuccess(data.getUrlAddress());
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
}
