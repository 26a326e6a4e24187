// Stand-in for the SmartRefreshLayout 1.x library's DensityUtil, written from the app's call sites:
// converts dp to pixels with the system display density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Rounded to the nearest pixel, e.g. 12dp at density 2.0 gives 24.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
