/*
 * Stand-in for the TakePhoto library's CropOptions, written from the app's call sites. No crop
 * screen is available here, so a crop keeps the whole photo and only writes it to the crop's
 * output Uri (see TakePhotoImpl).
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
