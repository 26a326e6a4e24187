// Stand-in for the flexbox 1.x library's FlexWrap, written from the app's call sites: whether a
// flex layout starts a new line when an item doesn't fit.
package com.google.android.flexbox;

public interface FlexWrap {

    /**
     * All items stay on one line.
     */
    int NOWRAP = 0;

    /**
     * An item that doesn't fit the line's width starts the next line.
     */
    int WRAP = 1;
}
