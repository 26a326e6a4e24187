/*
 * Opens the image viewer screen by packing the URL list under "image_urls" and the starting
 * position under "image_index" into an Intent, then starting it from the given activity.
 */
package com.ralvomex.enterprise.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralvomex.enterprise.ui.activity.ImageDetailActivity;

import java.util.ArrayList;

public class ActivityUtil {
    public static void gotoImageDetailActivity(Activity activity, ArrayList<String> urls, int index) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putStringArrayListExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        activity.startActivity(intent);
    }
}
