/*
 * A RadioGroupPlus that places its children left to right and wraps them onto a new row when the
 * current row is full, with an optional cap on the number of rows. onMeasure and onLayout apply
 * the same wrap rule, adding mMarginLeft between neighbours and mMarginTop between rows, so the
 * two methods must keep agreeing on where a row breaks. Row height comes from a single child's
 * measured height, so rows are sized as if all children were the same height.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * 自动换行的RadioGroupPlus
 */
public class RadioGruopPlusAutoChangeLine extends RadioGroupPlus {

    /**
     * -1 means no limit; 1 makes onMeasure use a single row whose height is one child's height.
     */
    private int mMaxLine = -1; //最大行数
    private int mMarginTop = 10; //顶部间距
    private int mMarginLeft = 10; //左间距

    public RadioGruopPlusAutoChangeLine(Context context) {
        super(context);
    }

    public RadioGruopPlusAutoChangeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置最大行数
     */
    public void setMaxLine(int maxLine){
        this.mMaxLine = maxLine;
    }
    /**
     * 设置顶部间距
     */
    public void setMarginTop(int top){
        this.mMarginTop = top;
    }
    /**
     * 设置左间距
     */
    public void setMarginLeft(int left){
        this.mMarginLeft = left;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        if (mMaxLine == 1){
            int height = 0;
            for (int i = 0;i < childCount;i++){
                View childView = getChildAt(i);
                // Measures each child with unspecified specs, so every child takes its own
                // preferred size; the height kept is that of the last child.
                childView.measure(0,0);
                height = childView.getMeasuredHeight();
            }
            setMeasuredDimension(w,height);
        }else{
            int width = 0;
            int line = 1;
            int height = 0;
            for (int i = 0;i < childCount;i++){
                View childView = getChildAt(i);
                childView.measure(0,0);
                width += childView.getMeasuredWidth();
                height = childView.getMeasuredHeight();
                // Wraps when the running width exceeds the available width. With w 300, children
                // 100 wide and a margin of 10, the running width goes 110, 220, then 320 for the
                // third child, which starts row 2 at 100.
                if (width > w){
                    line++;
                    // Stops counting rows at the cap, so the measured height never exceeds
                    // mMaxLine rows.
                    if (mMaxLine != -1 && line > mMaxLine){
                        line = mMaxLine;
                        break;
                    }
                    width = childView.getMeasuredWidth();
                }
                width = width + mMarginLeft;
            }
            // For example, two rows of children 40 high with mMarginTop 10 measure 40*2 + 10 = 90.
            setMeasuredDimension(w,height * line + (line - 1) * mMarginTop);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = getMeasuredWidth();
        boolean newLine = false;
        int child_x = 0;
        int child_y = 0;
        int row = 1;

        int childCount = getChildCount();
        for (int i = 0;i < childCount;i ++){
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // child_x tracks the right edge of the current child.
            // The margin goes before every child except the first one in a row.
            if (i != 0){
                child_x += mMarginLeft;
            }
            child_x += childWidth;
            // Same break point as onMeasure: in that example the third child's right edge reaches
            // 320, so it moves to row 2 and is laid out from 0 to 100.
            if (child_x > width){
                row++;
                newLine = true;
                if (mMaxLine != -1 && row > mMaxLine){
                    // Children past the last allowed row are not laid out, and the loop ends here.
                    return;
                }
                child_x = childWidth;
            }
            // Bottom edge of the current row: row 2 with children 40 high and mMarginTop 10 gives
            // 2*40 + 10 = 90.
            child_y = row * childHeight + (row - 1) * mMarginTop;
            if (i == 0){ //第一个视图
                childView.layout(0,0,childWidth,childHeight);
            }else{ //剩余视图
                if(newLine){ //换行
                    newLine = false;
                }
                childView.layout(child_x - childWidth,child_y - childHeight,child_x,child_y);
            }

        }
    }
}
