// Stand-in for the flexbox 1.x library's FlexDirection, written from the app's call sites: the main
// axis of a flex layout. The app only lays out rows.
package com.google.android.flexbox;

public interface FlexDirection {

    /**
     * Items run left to right, lines top to bottom.
     */
    int ROW = 0;
}
