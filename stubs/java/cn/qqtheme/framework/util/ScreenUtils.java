/*
 * Stand-in for the AndroidPicker library's ScreenUtils, written from the app's call sites
 * (MainMenuAdapter): screen measurements.
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ScreenUtils {

    /** Width of the screen in pixels. */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
