// Stand-in for the flexbox 1.x library's FlexboxLayoutManager, written from the app's call sites: a
// RecyclerView.LayoutManager that lays its items out left to right in rows (new row when an item
// doesn't fit the width, with FlexWrap.WRAP), places each item at the top or bottom of its row as
// AlignItems says, and scrolls vertically when the rows are taller than the RecyclerView.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Stored only: rows (FlexDirection.ROW) are the one direction this layout manager lays out.
     */
    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.NOWRAP;
    private int mAlignItems = AlignItems.FLEX_START;

    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Lays out every item (the app's chip lists are short), row by row.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean wrap = mFlexWrap == FlexWrap.WRAP && availableWidth > 0;
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineTop = getPaddingTop() - mScrollOffset;
        for (int position = 0; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = widthWithMargins(view);
            if (wrap && !line.isEmpty() && lineWidth + width > availableWidth) {
                lineTop += layoutLine(line, lineTop);
                line.clear();
                lineWidth = 0;
            }
            line.add(view);
            lineWidth += width;
        }
        if (!line.isEmpty()) {
            lineTop += layoutLine(line, lineTop);
        }
        mContentHeight = lineTop + mScrollOffset - getPaddingTop();
        int maxOffset = maxScrollOffset();
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    /**
     * Places one row's views from the left edge and returns the row's height.
     */
    private int layoutLine(List<View> line, int top) {
        int lineHeight = 0;
        for (View view : line) {
            lineHeight = Math.max(lineHeight, heightWithMargins(view));
        }
        int left = getPaddingLeft();
        for (View view : line) {
            int width = widthWithMargins(view);
            int height = heightWithMargins(view);
            int viewTop = mAlignItems == AlignItems.FLEX_END ? top + lineHeight - height : top;
            layoutDecoratedWithMargins(view, left, viewTop, left + width, viewTop + height);
            left += width;
        }
        return lineHeight;
    }

    private int widthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScrollOffset() {
        int visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, mContentHeight - visibleHeight);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(maxScrollOffset(), mScrollOffset + dy));
        int consumed = newOffset - mScrollOffset;
        offsetChildrenVertical(-consumed);
        mScrollOffset = newOffset;
        return consumed;
    }
}
