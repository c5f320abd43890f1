package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for the cropper's view; only its guideline setting is named by the app.
 */
public class CropImageView {

    /** When the crop guidelines show. */
    public enum Guidelines {
        ON
    }
}
