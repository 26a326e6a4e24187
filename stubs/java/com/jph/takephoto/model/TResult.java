/*
 * Stand-in for the TakePhoto library's TResult, written from the app's call sites: what
 * takeSuccess/takeFail receive.
 */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    /** The photo, or null when a pick failed before a photo was found. */
    public TImage getImage() {
        return image;
    }
}
