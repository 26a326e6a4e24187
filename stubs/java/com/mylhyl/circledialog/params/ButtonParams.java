/*
 * Stand-in for the CircleDialog library's ButtonParams, written from the app's call sites: the
 * text colour and size (sp) of a dialog button built by CircleDialog.Builder.
 */
package com.mylhyl.circledialog.params;

import com.mylhyl.circledialog.res.values.CircleDimen;

public class ButtonParams {
    public int textColor = 0xFF007AFF;
    public int textSize = CircleDimen.CONTENT_TEXT_SIZE;
}
