/*
 * Stand-in for the CircleDialog library's DialogParams, written from the app's call sites: the
 * window and background settings of a dialog built by CircleDialog.Builder.
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class DialogParams {
    /** Gravity of the dialog window; 0 picks bottom for item lists and centre otherwise. */
    public int gravity = 0;
    /** Width as a fraction of the screen width. */
    public float width = 0.8f;
    /** Corner radius in dp. */
    public int radius = 8;
    public boolean canceledOnTouchOutside = true;
    /** Vertical offset of the window in pixels. */
    public int yOff = 0;
    public int backgroundColor = Color.WHITE;
}
