/*
 * Shows confirm and message dialogs by creating a fresh dialog instance, attaching the caller's
 * click listeners and showing it through the activity's support fragment manager.
 */
package com.ralvomex.enterprise.utils;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.MessageDialog;

public class CircleDialogUtils {
    public static void AlertDialog(FragmentActivity activity, String middleLabel, String leftText, String rightText,
                                   View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick) {
        // This overload only fills in a null title and defers to the seven-argument version.
        AlertDialog( activity, null, middleLabel,  leftText,  rightText,
                onPositiveClick,  onNegativeClick);
    }
    public static void AlertDialog(FragmentActivity activity, String title, String middleLabel, String leftText, String rightText,
                                    View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick) {
        ConfirmDialog dialog = ConfirmDialog.getInstance(title, middleLabel, leftText, rightText);
        dialog.setConfirmDialogClickListener(onPositiveClick, onNegativeClick);
        // Each call builds a new instance, so calling twice shows two dialogs under the same tag.
        dialog.show(activity.getSupportFragmentManager(), "ConfirmDialog");
    }

    public static void MessageDialog(FragmentActivity activity, String middleLabel,String leftText,
                                   View.OnClickListener onPositiveClick) {
        // Message dialogs get a null title and a single button, so only the positive listener is
        // set.
        MessageDialog dialog = MessageDialog.getInstance(null, middleLabel, leftText);
        dialog.setConfirmDialogListener(onPositiveClick);
        dialog.show(activity.getSupportFragmentManager(), "MessageDialog");
    }
}
