package com.ralvomex.enterprise.utils.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralvomex.enterprise.utils.SizeUtil;

/**
 * Builds a GradientDrawable rectangle step by step and sets it as a view's background. Colours are
 * colour resources; radii and stroke widths are in dp.
 */
public class ShapeBuilder {
    private Context mContext;
    private GradientDrawable drawable = new GradientDrawable();

    private ShapeBuilder(Context context) {
        this.mContext = context;
        drawable.setShape(GradientDrawable.RECTANGLE);
    }

    public static ShapeBuilder create(Context context) {
        return new ShapeBuilder(context);
    }

    public ShapeBuilder solid(int colorRes) {
        drawable.setColor(color(colorRes));
        return this;
    }

    /**
     * Fills with a two-colour linear gradient running in the given direction.
     */
    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int startColorRes, int endColorRes) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{color(startColorRes), color(endColorRes)});
        return this;
    }

    /**
     * The same radius on every corner.
     */
    public ShapeBuilder radius(int radius) {
        drawable.setCornerRadius(SizeUtil.dp2px(mContext, radius));
        return this;
    }

    /**
     * One radius per corner, in the order top-left, top-right, bottom-left, bottom-right.
     */
    public ShapeBuilder radius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        float tl = SizeUtil.dp2px(mContext, topLeft);
        float tr = SizeUtil.dp2px(mContext, topRight);
        float bl = SizeUtil.dp2px(mContext, bottomLeft);
        float br = SizeUtil.dp2px(mContext, bottomRight);
        // GradientDrawable takes x/y pairs clockwise from the top-left corner.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return this;
    }

    public ShapeBuilder stroke(int width, int colorRes) {
        drawable.setStroke(SizeUtil.dp2px(mContext, width), color(colorRes));
        return this;
    }

    public void build(View view) {
        view.setBackground(drawable);
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }
}
