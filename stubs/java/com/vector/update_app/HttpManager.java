/*
 * Stand-in for the UpdateAppManager library's HttpManager, written from the app's call sites
 * (OkGoUpdateHttpUtil implements it; UpdateAppManager calls it): the network side of the update
 * check and of the download.
 */
package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    /** Downloads url into the file fileName in the folder path. */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        /** The server's answer, as text. */
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress is the downloaded fraction (0..1) of total. */
        void onProgress(float progress, long total);

        void onError(String error);

        /** The downloaded file (null when nothing was written). */
        void onResponse(File file);

        void onBefore();
    }
}
