/*
 * Each overridden SnsImageLoader method passes its arguments unchanged to the wrapped loader and
 * returns that loader's result. No override adds caching, threading or checks of its own. The
 * MainThread and WorkerThread annotations only mark where each call is expected to run.
 */
package io.wondrous.sns

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import io.wondrous.sns.util.SnsOnBitmapLoadedCallback
import java.io.IOException

class SnsImageLoaderDelegate(private val loader: SnsImageLoader) : SnsImageLoader {

    @MainThread
    override fun loadImage(@DrawableRes drawable: Int, imageView: ImageView) {
        loader.loadImage(drawable, imageView)
    }

    @MainThread
    override fun getBitmapAsync(url: String, callback: SnsOnBitmapLoadedCallback) {
        loader.getBitmapAsync(url, callback)
    }

    @Throws(IOException::class)
    @WorkerThread
    override fun getImageBlocking(url: String): Bitmap? = loader.getImageBlocking(url)

    @Throws(IOException::class)
    @WorkerThread
    override fun getImageBlocking(url: String, options: SnsImageLoader.ImageOptions?): Bitmap? = loader.getImageBlocking(url, options)

    @MainThread
    override fun loadImage(url: String?, imageView: ImageView) {
        loader.loadImage(url, imageView)
    }

    @MainThread
    override fun cancel(imageView: ImageView) {
        loader.cancel(imageView)
    }

    @MainThread
    override fun loadImage(url: String?, target: ImageView, options: SnsImageLoader.ImageOptions?) {
        loader.loadImage(url, target, options)
    }

    @MainThread
    override fun loadImage(url: String?, target: ImageView, options: SnsImageLoader.ImageOptions?, callback: Runnable?) {
        loader.loadImage(url, target, options, callback)
    }

    /**
     * Unlike the other loading overrides, this one has no thread annotation, but it still only
     * delegates.
     */
    override fun loadVideoProfileAvatar(url: String?, target: ImageView, options: SnsImageLoader.ImageOptions?) {
        loader.loadVideoProfileAvatar(url, target, options)
    }

    /**
     * The deprecation matches the Java declaration it overrides; the call still reaches the
     * wrapped loader's loadRoundImage.
     */
    @Deprecated("Deprecated in Java")
    @MainThread
    override fun loadRoundImage(url: String?, imageView: ImageView) {
        loader.loadRoundImage(url, imageView)
    }
}
