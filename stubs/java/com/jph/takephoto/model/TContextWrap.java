/*
 * Stand-in for the TakePhoto library's TContextWrap, written from the app's call sites: wraps the
 * activity that asks for permissions and starts the pick intents.
 */
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
