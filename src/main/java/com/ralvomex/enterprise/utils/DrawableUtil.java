package com.ralvomex.enterprise.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/**
 * Builds simple shape backgrounds in code.
 */
public class DrawableUtil {

    /**
     * A rounded rectangle outlined in the colour: radius and stroke width in px, colorRes a colour
     * resource. The inside is left transparent.
     */
    public static GradientDrawable getDrawable(Context context, int radius, int stroke, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(stroke, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
