/*
 * Draws a TextView's text centred, with a horizontal two-color linear gradient. The colors come
 * from XML attributes in initAttrs, with built-in defaults, or from setGradientColor, which also
 * triggers a redraw. onDraw rebuilds the gradient on every pass across the measured width and
 * draws the text itself without calling the base onDraw.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ralvomex.enterprise.R;

/**
 * 渐变色文字
 */
public class GradualTextView extends AppCompatTextView {
    private Paint mPaint;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;

    /**
     * Set in every constructor, from XML attributes or the defaults, and by setGradientColor.
     */
    @ColorInt
    private int[] colors = null;

    public GradualTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    public GradualTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public GradualTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The attributes may be null when the one-argument constructor is used, in which case no
        // index matches and both defaults stay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradualTextView);
        int indexCount = typedArray.getIndexCount();
        int startColor = 0xFF3480FF;
        int endColor = 0xFF2BC4FF;

        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // 属性索引1为渐变起始色，索引0为渐变结束色
            if (attr == 1) {
                startColor = typedArray.getColor(attr, 0xFF3480FF);
            } else if (attr == 0) {
                endColor = typedArray.getColor(attr, 0xFF2BC4FF);
            }
        }
        // The array is ordered start then end, so the start color sits at x = 0 and the end color
        // at the right edge.
        colors = new int[]{startColor, endColor};
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        // The gradient spans the whole view width, not the text bounds, so short centred text
        // shows only the middle part of the color range.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, colors, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // x is half the width minus half the text width: a 200px view with 80px of text starts
        // drawing at 60. y puts the baseline half the text height below the centre, and both use
        // integer division.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2,
                getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }

    public void setGradientColor(@ColorInt int startColor, @ColorInt int endColor) {
        colors = new int[]{startColor, endColor};
        invalidate();
    }

}
