/*
 * Scrolls itself first in response to vertical nested scrolls and flings from an inner scrolling
 * child, and hands movement to the child only when it cannot move further. onStartNestedScroll
 * accepts only the vertical axis. onNestedPreScroll, once the parent has declined, moves this view
 * down until its content end, or up only after the child has reached its own top. onNestedPreFling
 * flings this view unless it is already at the bottom. resetHeight sizes a nested content view
 * once, after layout.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.android.baseproject.utils.UIUtils;

/**
 * 嵌套滑动时，父布局未消费的纵向滑动由自身先行处理
 */
public class StickHeadScrollView extends NestedScrollView {
    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重新设置高度
     */
    public void resetHeight(final View view, final View nestedContent) {
        // The listener removes itself on its first call, so the height is set once, after this
        // view has been measured. For example, a 1000px view with 200dp equal to 600px gives the
        // content a height of 400px.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                nestedContent.getLayoutParams().height = getHeight() - UIUtils.dp2px(200f);
                nestedContent.requestLayout();
            }
        });
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 先分发给父布局预处理
        if (!dispatchNestedPreScroll(dx, dy, consumed, null)) {
            // The maximum scroll is the child's height minus this view's height. For example, a
            // 2000px child in an 800px view can scroll down until scrollY reaches 1200.
            final boolean goingDown = dy > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight();
            // Moving up only after the target cannot scroll up any further brings the inner list
            // back to its top before this view scrolls back.
            final boolean goingUp = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
            if (goingDown || goingUp) {
                final int oldScrollY = getScrollY();
                //一定要调用该方法，否则no effect
                scrollBy(0, dy);
                // Only the distance actually scrolled is reported consumed, so the target scrolls the
                // remainder.
                consumed[1] = getScrollY() - oldScrollY;
            }
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        //处于底端，不拦截
        if (getScrollY() >= getChildAt(0).getHeight() - getHeight()) {
            return false;
        } else {
            fling((int) velocityY);
            return true;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any scroll that includes the vertical axis; horizontal-only scrolls are refused.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
