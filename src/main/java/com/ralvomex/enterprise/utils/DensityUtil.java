package com.ralvomex.enterprise.utils;

import android.content.Context;

/**
 * Screen density conversion.
 */
public class DensityUtil {

    /**
     * dip to whole px, rounded.
     */
    public static int dip2px(Context context, float dipValue) {
        return SizeUtil.dp2px(context, dipValue);
    }
}
