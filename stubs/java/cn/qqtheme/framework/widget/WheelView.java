/*
 * Stand-in for the AndroidPicker library's WheelView, written from the app's call sites
 * (MultiplePicker, PickBossKBDateDialog, PickOrderStateDialog): a vertical wheel of text rows with
 * the selected item in the middle row. Dragging up or down moves the selection one item per row
 * height, and tapping a row selects its item; each change of selection is reported to the
 * OnItemSelectListener. Rows are plain TextViews.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical wheel built as a LinearLayout of five TextViews, with the middle row showing the
 * selection; every change rewrites the rows' texts. The library's wheel scrolls smoothly and keeps
 * turning after a fling, but this one moves only by whole items. During a drag, each full row
 * height passed since the last step moves the selection by one item. With 40 px rows, a 100 px
 * drag downward selects the item two before the current one and leaves 20 px toward the next step.
 * Lifting the finger stops the wheel at once.
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final TextView[] rows = new TextView[VISIBLE_ROWS];
    private final Paint linePaint = new Paint();
    private int selectedIndex = 0;
    private float textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private boolean cycleDisable = true;
    private float lineSpaceMultiplier = 2.0f;
    private OnItemSelectListener onItemSelectListener;

    private final int touchSlop;
    private float downY;
    private float lastStepY;
    private boolean dragging;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            final int offset = i - VISIBLE_ROWS / 2;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offset != 0) {
                        moveBy(offset);
                    }
                }
            });
            rows[i] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyStyle();
    }

    public void setItems(String[] list) {
        setItems(Arrays.asList(list));
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        refreshRows();
    }

    public void setItems(List<String> list, int index) {
        setItems(list);
        setSelectedIndex(index);
    }

    /**
     * Selects the item at index (ignored when out of range); a change is reported to the listener.
     */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        refreshRows();
        if (changed && onItemSelectListener != null) {
            onItemSelectListener.onSelected(selectedIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
        applyStyle();
    }

    public void setTextColor(int normalColor, int focusColor) {
        textColorNormal = normalColor;
        textColorFocus = focusColor;
        refreshRows();
    }

    /** With cycling disabled the wheel stops at the first and last item; otherwise it wraps. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
        refreshRows();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        applyStyle();
    }

    /**
     * Lets the wheel share the width of a horizontal LinearLayout parent equally with its siblings.
     */
    public void setUseWeight(boolean useWeight) {
        if (useWeight && getLayoutParams() instanceof LinearLayout.LayoutParams
                && getParent() instanceof LinearLayout
                && ((LinearLayout) getParent()).getOrientation() == HORIZONTAL) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.width = 0;
            params.weight = 1.0f;
            setLayoutParams(params);
        }
    }

    private void applyStyle() {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int rowHeight = (int) Math.ceil((fm.descent - fm.ascent) * Math.max(1f, lineSpaceMultiplier));
        for (TextView row : rows) {
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setHeight(rowHeight);
        }
        refreshRows();
    }

    private void refreshRows() {
        int size = items.size();
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int index = selectedIndex + i - VISIBLE_ROWS / 2;
            if (!cycleDisable && size > 0) {
                index = ((index % size) + size) % size;
            }
            TextView row = rows[i];
            row.setText(index >= 0 && index < size ? items.get(index) : "");
            row.setTextColor(i == VISIBLE_ROWS / 2 ? textColorFocus : textColorNormal);
        }
        invalidate();
    }

    private void moveBy(int steps) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        int target = selectedIndex + steps;
        if (cycleDisable) {
            target = Math.max(0, Math.min(size - 1, target));
        } else {
            target = ((target % size) + size) % size;
        }
        setSelectedIndex(target);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastStepY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastStepY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int rowHeight = rows[0].getHeight();
                if (rowHeight <= 0) {
                    return true;
                }
                float dy = event.getY() - lastStepY;
                int steps = (int) (dy / rowHeight);
                if (steps != 0) {
                    // Dragging down brings earlier items into the middle row.
                    moveBy(-steps);
                    lastStepY += steps * rowHeight;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView center = rows[VISIBLE_ROWS / 2];
        float top = center.getTop();
        float bottom = center.getBottom();
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
