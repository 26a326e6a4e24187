/*
 * Popup window that just keeps the context and view given at construction, adding no behaviour of
 * its own.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class ListPopupWindow extends PopupWindow {
    private final View view;
    private Context mContext;

    public ListPopupWindow(Context context, View view) {
        this.mContext = context;
        this.view = view;
    }
}
