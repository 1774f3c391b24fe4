package com.meetme.broadcast;

import androidx.annotation.NonNull;

/**
 * A callback receiving the result of a screenshot capture.
 */
public interface GLScreenShotTask$ScreenShotCallback {
    /**
     * A callback to receive the bytes of the captured image
     * @param rgb a byte array of the captured screenshot
     */
    void onScreenShotCaptured(@NonNull byte[] rgb);

    /**
     * A callback to receive any exception occurred during process
     * @param ex an exception thrown while capturing
     */
    void onScreenShotError(@NonNull Exception ex);
}
