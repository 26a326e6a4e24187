/*
 * An EditText that shows a clear icon on its right edge whenever it holds text. onTextChanged and
 * onFocusChanged both refresh the icon through setClearIconVisible. onTouchEvent treats a finger
 * lift inside the icon's horizontal strip as a clear, empties the text and notifies the optional
 * ClearListener.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.baseproject.utils.UIUtils;
import com.ralvomex.enterprise.R;

/**
 * 输入框 带快速删除按钮
 */
public class EditClearText extends AppCompatEditText {
    private Drawable clearDrawable;
    ClearListener clearListener;

    public EditClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EditClearText(Context context) {
        super(context);
        init();
    }

    public EditClearText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        clearDrawable = getResources().getDrawable(R.mipmap.edit_clear);
        // Sets 10dp horizontal and zero vertical padding from code, which replaces any padding
        // given in XML.
        setPadding(UIUtils.dp2px(10), 0, UIUtils.dp2px(10), 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Refocusing uses the same rule as typing: the icon depends only on whether there is text,
        // not on focus.
        this.setClearIconVisible(length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // The left drawable is kept, the right slot holds the icon or nothing, and the top and
        // bottom slots are cleared.
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, visible ? clearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip ends at the right padding and is as wide as the icon's bounds. For a
            // width of 300px, right padding of 30px and an icon 48px wide, lifts at x from 222 to
            // 270 clear the text.
            if (clearDrawable != null && event.getX() <= this.getWidth() - this.getPaddingRight() && event.getX() >= (this.getWidth() - this.getPaddingRight() - clearDrawable.getBounds().width())) {
                setText("");
                if (clearListener != null)
                    clearListener.clear(this);
            }
        }
        // The event still goes to the base class, so cursor placement and focus keep working after
        // a clear.
        return super.onTouchEvent(event);
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface ClearListener{
        void clear(EditClearText editClearText);
    }
}
