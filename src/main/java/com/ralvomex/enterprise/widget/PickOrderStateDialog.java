/*
 * Shows a dialog pinned to the bottom of the screen with a single wheel of order states, and
 * reports the chosen state code and its label through OnPickStateDelegate. init picks one of two
 * parallel code/label tables, preselects the entry whose code equals the passed orderState, and
 * wires the cancel and confirm buttons. onCreate stretches the window to the display width.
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

public class PickOrderStateDialog extends Dialog {
    private final OnPickStateDelegate delegate;
    /**
     * Parallel to stateNames: index i of both arrays describes the same entry, and the confirm
     * handler relies on that pairing.
     */
    int[] states;
    String[] stateNames;

    public PickOrderStateDialog(@NonNull Context context, int orderType, int sourcePhase, int orderState, OnPickStateDelegate delegate) {
        super(context, R.style.Widget_Dialog_Bottom);
        this.delegate = delegate;
        init(context, orderType, sourcePhase, orderState);
    }

    private void init(Context context, int orderType, int sourcePhase, int orderState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_pick_order_state, null);

        // Default table of nine entries; its first entry, code -1, pairs with the first label.
        states = new int[]{
                -1,
                0,
                3,
                4,
                30,
                50,
                60,
                70,
                110
        };
        stateNames = new String[]{
                "全部",
                "待处理",
                "已派单",
                "申请加投",
                "待量房",
                "待签约",
                "待开工",
                "施工中",
                "已完工"
        };
        // Only this orderType and sourcePhase combination swaps in the three-entry table; every
        // other pair keeps the default nine entries.
        if (orderType == 25 && sourcePhase == 1) {
            states = new int[]{
                    -1,
                    0,
                    1
            };
            stateNames = new String[]{
                    "全部",
                    "未处理",
                    "已处理"
            };
        }
        // The first match wins. With no match the wheel opens on index 0, the -1 entry. For
        // example, orderState 30 in the default table selects index 4.
        int selectIndex = 0;
        for (int i = 0; i < states.length; i++) {
            if (states[i] == orderState) {
                selectIndex = i;
                break;
            }
        }

        final WheelView wvState = (WheelView) view.findViewById(R.id.wv_state);
        wvState.setTextSize(18);
        wvState.setCycleDisable(true);
        wvState.setLineSpaceMultiplier(2);
        wvState.setTextColor(getContext().getResources().getColor(R.color.bg_color_4d4d4d), getContext().getResources().getColor(R.color.bg_color_1a1a1a));
        wvState.setItems(stateNames);
        wvState.setSelectedIndex(selectIndex);
        wvState.setUseWeight(true);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != delegate) {
                    // Uses the same wheel index for both arrays, so the reported code and label
                    // always belong to the same entry.
                    delegate.onPickStatus(states[wvState.getSelectedIndex()], stateNames[wvState.getSelectedIndex()]);
                }
            }
        });
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge before widening it to the display width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth(); //宽度为充满全屏
        getWindow().setAttributes(params);
    }

    public interface OnPickStateDelegate {
        void onPickStatus(int status, String statusName);
    }
}
