/*
 * Shows a dialog pinned to the bottom of the screen with three wheel pickers, for a year, a month
 * and a week number, and reports the chosen values through OnPickDateDelegate. The constructor
 * builds everything in init. init fills a parallel int array and label array for each wheel,
 * preselects the entries that match the passed values, and wires the cancel and confirm buttons.
 * onCreate then stretches the window to the display width. On confirm, each selected wheel index
 * is mapped back through its int array, so every int array and its label array must stay aligned
 * by index.
 */
package com.ralvomex.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.qqtheme.framework.widget.WheelView;

import com.ralvomex.enterprise.R;

import java.util.Calendar;

public class PickBossKBDateDialog extends Dialog {
    /**
     * May be null; the confirm handler checks it before calling.
     */
    private final OnPickDateDelegate delegate;

    public PickBossKBDateDialog(@NonNull Context context, int year, int month, int week, OnPickDateDelegate delegate) {
        super(context, R.style.Widget_Dialog_Bottom);
        this.delegate = delegate;
        init(context, year, month, week);
    }

    private void init(Context context, int year, int month, int week) {
        // Must run before setContentView at the end of this method, because window features cannot
        // be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_pick_boss_kb_date, null);
        int selectYearPos = 0;
        int k = 0;
        //年份: 今年-9 ~ 今年
        int[] yearArray = new int[10];
        String[] yearStr = new String[10];
        int nCurYear = Calendar.getInstance().get(Calendar.YEAR);
        // Fills ten years ending at the current one: for current year Y, index 0 is Y-9 and index
        // 9 is Y. A year outside that span leaves selectYearPos at 0, which is the oldest year.
        for (int i = (nCurYear - 9); i <= nCurYear; i++) {
            yearArray[k] = i;
            yearStr[k] = i + "年";
            if (year == yearArray[k]) {
                selectYearPos = k;
            }
            ++k;
        }
        final WheelView wvYear = (WheelView) view.findViewById(R.id.wv_year);
        wvYear.setTextSize(18);
        wvYear.setCycleDisable(true);
        wvYear.setLineSpaceMultiplier(2);
        wvYear.setTextColor(getContext().getResources().getColor(R.color.bg_color_4d4d4d), getContext().getResources().getColor(R.color.bg_color_1a1a1a));
        wvYear.setItems(yearStr); // 动态计算
        wvYear.setSelectedIndex(selectYearPos);
        wvYear.setUseWeight(true);
        int selectMonthPos = 0;
        k = 0;
        int[] monthArray = new int[12];
        String[] monthStr = new String[monthArray.length];
        // Index i holds month i+1, so month 3 selects index 2; a month outside 1..12 falls back to
        // index 0.
        for (int i = 0; i < monthArray.length; i++) {
            monthArray[i] = k + 1;
            monthStr[i] = (k + 1) + "月";
            if (monthArray[i] == month) {
                selectMonthPos = i;
            }
            ++k;
        }
        final WheelView wvMonth = (WheelView) view.findViewById(R.id.wv_month);
        wvMonth.setTextSize(18);
        wvMonth.setCycleDisable(true);
        wvMonth.setLineSpaceMultiplier(2);
        wvMonth.setTextColor(getContext().getResources().getColor(R.color.bg_color_4d4d4d), getContext().getResources().getColor(R.color.bg_color_1a1a1a));
        wvMonth.setItems(monthStr); // 动态计算
        wvMonth.setSelectedIndex(selectMonthPos);
        wvMonth.setUseWeight(true);

        int selectWeekPos = 0;
        k = 0;
        int[] weekArray = new int[4];
        String[] weekStr = new String[weekArray.length];
        // Same pattern as the month wheel with four entries, weeks 1 to 4; a week outside that
        // range selects index 0.
        for (int i = 0; i < weekArray.length; i++) {
            weekArray[i] = k + 1;
            weekStr[i] = (k + 1) + "周";
            if (weekArray[i] == week) {
                selectWeekPos = i;
            }
            ++k;
        }
        final WheelView wvWeek = (WheelView) view.findViewById(R.id.wv_week);
        wvWeek.setTextSize(18);
        wvWeek.setCycleDisable(true);
        wvWeek.setLineSpaceMultiplier(2);
        wvWeek.setTextColor(getContext().getResources().getColor(R.color.bg_color_4d4d4d), getContext().getResources().getColor(R.color.bg_color_1a1a1a));
        wvWeek.setItems(weekStr); // 动态计算
        wvWeek.setSelectedIndex(selectWeekPos);
        wvWeek.setUseWeight(true);
        // A week of zero or less hides this wheel. The confirm handler still reads the week
        // wheel's index and reports the weekArray value found there.
        if (week > 0) {
            wvWeek.setVisibility(View.VISIBLE);
        } else {
            wvWeek.setVisibility(View.GONE);
        }


        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the dialog is already closing when the delegate
                // runs.
                dismiss();
                if (null != delegate) {
                    delegate.onPickStatus(yearArray[wvYear.getSelectedIndex()], monthArray[wvMonth.getSelectedIndex()], weekArray[wvWeek.getSelectedIndex()]);
                }
            }
        });
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge and widens it to the full display width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth(); //宽度为充满全屏
        getWindow().setAttributes(params);
    }

    public interface OnPickDateDelegate {
        void onPickStatus(int year, int month, int week);
    }
}
