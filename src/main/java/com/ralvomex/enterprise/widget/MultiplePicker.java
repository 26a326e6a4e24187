/*
 * Wheel picker that shows one wheel per string list in mDatas, side by side with equal widths,
 * across the full window width. setSelectedIndex must run before makeCenterView to set the start
 * positions. Each wheel then appends its starting item to mSelect and overwrites that slot as the
 * user scrolls. As a result, getSelect holds one current string per column, in column order.
 */
package com.ralvomex.enterprise.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class MultiplePicker extends WheelPicker {

    /**
     * 设置的数据
     */
    private List<List<String>> mDatas;

    /**
     * 默认选择的索引
     */
    private List<Integer> mSelectIndex;

    /**
     * 已经选择的
     */
    private List<String> mSelect;

    public MultiplePicker(Activity activity, List<List<String>> datas) {
        super(activity);
        mDatas = datas;
        mSelect = new ArrayList<>();
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);
    }

    /**
     * 默认选择的索引
     */
    public void setSelectedIndex(List<Integer> selectedList) {
        mSelectIndex = selectedList;
        // Out-of-range indices are replaced by 0 in the caller's list itself; for example, index 5
        // for a column of 3 items becomes 0.
        int size = mSelectIndex.size();
        for (int i = 0; i < size; i++) {
            int num = mSelectIndex.get(i);
            // Each index must fall within its own column's items
            int max = (mDatas != null && i < mDatas.size() && mDatas.get(i) != null) ? mDatas.get(i).size() : size;
            if (num < 0 || num >= max) {
                mSelectIndex.set(i, 0);
            }
        }
    }

    public List<Integer> getSelectIndex() {
        // Creates an empty list on first use so callers do not receive null.
        if (mSelectIndex == null) {
            mSelectIndex = new ArrayList<>();
        }
        return mSelectIndex;
    }

    public List<String> getSelect() {
        return mSelect;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        // Without data, the picker shows an empty row.
        if (mDatas == null) {
            return linearLayout;
        }

        // A column with no matching entry in mSelectIndex starts at index 0.
        int size = mDatas.size();

        for (int i = 0; i < size; i++) {
            WheelView wheelView = createWheelView();
            // Zero width with weight 1 splits the row evenly; for example, three wheels take a
            // third each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            wheelView.setLayoutParams(params);
            linearLayout.addView(wheelView);

            List<String> items = mDatas.get(i);
            Integer integer = (mSelectIndex != null && i < mSelectIndex.size()) ? mSelectIndex.get(i) : 0;
            wheelView.setItems(items, integer);

            // Seeds this column's slot so that mSelect.set in the listener has an entry at finalI.
            mSelect.add(items.get(integer));

            final int finalI = i;
            wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Replaces this column's string with the item at the new wheel position.
                    mSelect.set(finalI, items.get(index));
                }
            });
        }

        return linearLayout;
    }

}
