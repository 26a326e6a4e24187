/*
 * Stand-in for the CircleDialog library's BaseCircleDialog, written from the app's call sites (the
 * dialogs in widget/ and CircleDialog.Builder): a support DialogFragment that shows the view its
 * subclass creates, with the gravity, width (a fraction of the screen width) and
 * cancel-on-touch-outside the caller sets.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseCircleDialog extends DialogFragment {
    private static final String SAVED_GRAVITY = "circledialog:gravity";
    private static final String SAVED_WIDTH = "circledialog:width";
    private static final String SAVED_CANCEL_OUTSIDE = "circledialog:cancelOutside";

    private int mGravity = Gravity.CENTER;
    private float mWidth = 0.8f;
    private boolean mCanceledOnTouchOutside = true;

    /**
     * Builds the dialog's content; called from onCreateView.
     */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Width as a fraction of the screen width, e.g. 0.8f; 1.0f fills the screen width.
     */
    public void setWidth(float width) {
        mWidth = width;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            mGravity = savedInstanceState.getInt(SAVED_GRAVITY, mGravity);
            mWidth = savedInstanceState.getFloat(SAVED_WIDTH, mWidth);
            mCanceledOnTouchOutside = savedInstanceState.getBoolean(SAVED_CANCEL_OUTSIDE, mCanceledOnTouchOutside);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The content view brings its own background; the window frame stays transparent.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(mGravity);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * mWidth);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_GRAVITY, mGravity);
        outState.putFloat(SAVED_WIDTH, mWidth);
        outState.putBoolean(SAVED_CANCEL_OUTSIDE, mCanceledOnTouchOutside);
    }
}
