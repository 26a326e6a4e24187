/*
 * Stand-in for the Android-PickerView library's TimePickerView, written from the app's call sites:
 * show() opens a dialog at the bottom of the screen with a NumberPicker for each shown field
 * (tagged "year", "month", "day", "hour", "minute", "second") and a 取消/确定 bar. 确定 closes the
 * dialog and hands the picked date to the OnTimeSelectListener; fields not shown keep the start
 * date's year and month, and take day 1, hour 0, minute 0 and second 0.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Builds its dialog from the platform NumberPicker, one per shown field with a unit label beside
 * it, where the library draws its own wheel views. Fields hidden by the type flags give a
 * different picked date from the library's. The library keeps the start date's values for them,
 * while here day, hour, minute and second fall back to 1, 0, 0 and 0. So a start of 15 March at
 * 10:30, shown as year-month-day, is confirmed as 15 March at 00:00:00.
 */
public class TimePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final boolean[] type;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.startDate = (Calendar) startDate.clone();
        this.type = type.clone();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = makeBarButton("取消", pad);
        final TextView submit = makeBarButton("确定", pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, pad / 2, pad, pad / 2);
        int[] values = {
                startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH) + 1,
                startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE),
                startDate.get(Calendar.SECOND)
        };
        int[] mins = {MIN_YEAR, 1, 1, 0, 0, 0};
        int[] maxs = {MAX_YEAR, 12, daysInMonth(values[0], values[1]), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setTag(TAGS[i]);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(mins[i]);
            picker.setMaxValue(maxs[i]);
            picker.setValue(Math.max(mins[i], Math.min(maxs[i], values[i])));
            if (i > 0) {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.getDefault(), "%02d", value);
                    }
                });
            }
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            unit.setPadding(pad / 4, 0, pad / 2, 0);
            wheels.addView(unit, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(dayRange);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(dayRange);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (listener != null) {
                    listener.onTimeSelect(getPickedCalendar().getTime(), v);
                }
            }
        });
        return d;
    }

    private TextView makeBarButton(String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    private void updateDayRange() {
        if (pickers[2] == null) {
            return;
        }
        int year = pickers[0] != null ? pickers[0].getValue() : startDate.get(Calendar.YEAR);
        int month = pickers[1] != null ? pickers[1].getValue() : startDate.get(Calendar.MONTH) + 1;
        pickers[2].setMaxValue(daysInMonth(year, month));
    }

    private Calendar getPickedCalendar() {
        int year = pickers[0] != null ? pickers[0].getValue() : startDate.get(Calendar.YEAR);
        int month = pickers[1] != null ? pickers[1].getValue() : startDate.get(Calendar.MONTH) + 1;
        int day = pickers[2] != null ? pickers[2].getValue() : 1;
        int hour = pickers[3] != null ? pickers[3].getValue() : 0;
        int minute = pickers[4] != null ? pickers[4].getValue() : 0;
        int second = pickers[5] != null ? pickers[5].getValue() : 0;
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(year, month - 1, Math.min(day, daysInMonth(year, month)), hour, minute, second);
        return picked;
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
