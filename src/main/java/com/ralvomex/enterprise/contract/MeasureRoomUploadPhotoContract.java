/*
 * The presenter uploads one picture by path or submits PhotoUrls for a visit order; the view
 * receives each uploaded url and an upload success signal.
 */
package com.ralvomex.enterprise.contract;

/**
 * 量房-上传图片
 */
public interface MeasureRoomUploadPhotoContract {

    interface MeasureRoomUploadPhotoPresenter {
        void uploadPic(String path);

        void uploadData(String VisitOrderID, String VisitOrderType, String PhotoUrls);
    }

    interface MeasureRoomUploadPhotoView {
        void uploadSuccess();

        void uploadPicSuccess(String url);
    }
}
