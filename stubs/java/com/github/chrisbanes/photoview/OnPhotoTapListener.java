/*
 * Stand-in for the PhotoView library's OnPhotoTapListener, written from the app's call sites
 * (ImageDetailActivity): a single tap on a PhotoView, with x and y as fractions (0..1 inside the
 * photo) of the displayed photo's width and height.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
