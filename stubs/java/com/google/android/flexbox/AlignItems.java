// Stand-in for the flexbox 1.x library's AlignItems, written from the app's call sites: where a
// shorter item sits within its line's height.
package com.google.android.flexbox;

public interface AlignItems {

    /**
     * At the top of the line.
     */
    int FLEX_START = 0;

    /**
     * At the bottom of the line.
     */
    int FLEX_END = 1;
}
