/*
 * Pairs a picture upload request, given by file path, with a callback that receives the resulting
 * URL.
 */
package com.ralvomex.enterprise.contract;

public interface SettingContact {

    interface SettingView {
        void uploadPicSuccess(String url);
    }

    interface SettingPresenter {
        void uploadPic(String filePath);
    }
}
