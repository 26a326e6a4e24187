/*
 * Hosts an AddressSelector's single view in a bottom-anchored, title-less dialog fragment. The
 * caller must create it with getInstance, hand it a selector through setmSelector and only then
 * show it. onCreateView reuses the selector's view, and onStart sizes the window. When no selector
 * is set, as happens after the fragment is recreated, no view is built and the dialog dismisses
 * itself.
 */
package com.ralvomex.enterprise.widget.jdaddressselector;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom dialog that hosts an AddressSelector's view. The selector must be set before the dialog
 * is shown; a dialog restored without one closes itself.
 */
public class AddressSelectorDialog extends DialogFragment {
    private AddressSelector mSelector;

    public static AddressSelectorDialog getInstance() {
        return new AddressSelectorDialog();
    }

    public void setmSelector(AddressSelector selector) {
        this.mSelector = selector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style zero keeps the default theme; STYLE_NO_TITLE drops the title bar, so the
        // selector's tabs sit at the top.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null gives the dialog no content; onStart then closes it.
        if (mSelector == null) {
            return null;
        }
        View view = mSelector.getView();
        // The selector keeps one view; detach it from a previous dialog before reusing it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The state-loss variant lets this dismiss run even after the activity has saved its
        // state.
        if (mSelector == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The window takes 60% of the screen height, truncated; on a 1920-pixel-high
                // display it is 1152 pixels.
                params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
                window.setAttributes(params);
            }
        }
    }
}
