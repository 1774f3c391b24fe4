package io.wondrous.sns.util;

import android.graphics.Bitmap;

/**
 * Receives the bitmap an SnsImageLoader loaded asynchronously (getBitmapAsync). No file held it; written from the
 * loaders that call it and the views that pass one.
 */
public interface SnsOnBitmapLoadedCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
