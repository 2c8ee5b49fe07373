// Stands in for the library com.theartofdev.edmodo:android-image-cropper (CropImageView's
// options), which no registry here serves. Only the members the app calls are here.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
