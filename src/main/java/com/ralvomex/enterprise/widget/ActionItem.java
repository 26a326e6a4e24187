/*
 * Holds the icon and title for one list entry, taken either directly or from resource ids through
 * the context's Resources.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * PopupWindows的列表项
 */
public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title) {
        mDrawable = drawable;
        mTitle = title;
    }

    /**
     * Argument order here is title id first, then drawable id.
     */
    public ActionItem(Context context, int titleId, int drawableId) {
        mTitle = context.getResources().getText(titleId);
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = context.getResources().getDrawable(drawableId);
    }
}
