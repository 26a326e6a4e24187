package com.ralvomex.enterprise.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class SizeUtil {

    /**
     * dp to whole px, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
