/*
 * Stand-in for the CircleDialog library's CircleDimen, written from the app's call sites: text
 * sizes (sp) used by dialogs built with CircleDialog.Builder.
 */
package com.mylhyl.circledialog.res.values;

public class CircleDimen {
    public static final int CONTENT_TEXT_SIZE = 16;
}
