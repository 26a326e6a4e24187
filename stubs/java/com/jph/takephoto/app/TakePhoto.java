/*
 * Stand-in for the TakePhoto library's TakePhoto interface, written from the app's call sites
 * (SettingActivity, ModifyShopActivity, MeasureRoomUploadPhotoActivity, OrderContractActivity):
 * pick a photo from the gallery or take one with the camera through the system intents, and get
 * its path back in TakeResultListener.takeSuccess. TakePhotoImpl does the work.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Restores a pick in progress from the state saved by onSaveInstanceState (null: nothing). */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** Must be called from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Compresses each result as configured; showCompressDialog shows a progress dialog meanwhile. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickFromGallery();

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** The camera writes the photo to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
