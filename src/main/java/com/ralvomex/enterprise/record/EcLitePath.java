package com.ralvomex.enterprise.record;

import android.os.Environment;

/**
 * Storage paths used when looking for call recordings.
 */
public class EcLitePath {

    /**
     * The external storage root with a trailing '/', e.g. "/storage/emulated/0/", so a relative
     * folder can be appended directly. Returns "" when no external storage is mounted.
     */
    public static String getSDPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
