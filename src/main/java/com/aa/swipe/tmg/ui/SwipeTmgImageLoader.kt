/*
 * Adapts Picasso to the SnsImageLoader interface. Every URL load goes through createRequest, which
 * picks the image source and then turns ImageOptions into Picasso sizing, transform, error and
 * placeholder settings. Async bitmap loads keep their Picasso Target in pendingTargets until it
 * reports success or failure. Blocking loads call get() on the same kind of request.
 */
package com.aa.swipe.tmg.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import io.wondrous.sns.BaseSnsImageLoader
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.util.SnsOnBitmapLoadedCallback
import java.io.IOException

class SwipeTmgImageLoader(
    context: Context,
    private val picasso: Picasso
) : BaseSnsImageLoader(context) {

    private val circleTransform = CircleTransformation()

    /**
     * Holds strong references to in-flight Targets, because Picasso keeps Targets only weakly and
     * an anonymous target could otherwise be collected before its callback runs.
     */
    private val pendingTargets = mutableSetOf<Target>()

    override fun getBitmapAsync(url: String, callback: SnsOnBitmapLoadedCallback) {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                pendingTargets.remove(this)
                callback.onBitmapLoaded(bitmap)
            }

            // On failure the callback is never invoked, so the caller gets no result for a failed
            // URL.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                pendingTargets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // no-op
            }
        }
        pendingTargets.add(target)
        createRequest(url, null).into(target)
    }

    /**
     * Resource loads skip createRequest, so no ImageOptions apply here.
     */
    override fun loadImage(@DrawableRes drawable: Int, imageView: ImageView) {
        picasso.load(drawable).into(imageView)
    }

    @Throws(IOException::class)
    override fun getImageBlocking(url: String, options: SnsImageLoader.ImageOptions?): Bitmap {
        // get() runs synchronously and throws IOException on failure, so callers must not use it
        // on the main thread.
        return createRequest(url, options).get()
    }

    @Throws(IOException::class)
    override fun getImageBlocking(url: String): Bitmap {
        return getImageBlocking(url, null)
    }

    override fun loadImage(url: String?, target: ImageView, options: SnsImageLoader.ImageOptions?) {
        createRequest(url, options).into(target)
    }

    override fun loadImage(url: String?, imageView: ImageView) {
        loadImage(url, imageView, SnsImageLoader.ImageOptions.DEFAULT)
    }

    /**
     *  Loads a round image, using the picasso transformations to crop a circle
     */
    override fun loadRoundImage(url: String?, imageView: ImageView) {
        loadImage(url, imageView, SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE)
    }

    override fun cancel(imageView: ImageView) {
        picasso.cancelRequest(imageView)
    }

    private fun createRequest(url: String?, options: SnsImageLoader.ImageOptions?): RequestCreator {
        // Source priority: a non-empty url, then options.errorRes when it is non-zero,
        // otherwise an empty request.
        return if (!url.isNullOrEmpty()) {
            picasso.load(url)
        } else if (options != null && options.errorRes != 0) {
            picasso.load(options.errorRes)
        } else {
            // no image to load, request with an empty path
            picasso.load(null as String?)
        }.apply {
            options?.let { applyOptions(it) }
        }

    }

    private fun RequestCreator.applyOptions(options: SnsImageLoader.ImageOptions) {
        if (options.circular || options.centered) {
            // fit() sizes the decode to the ImageView, which Picasso requires before centerCrop or
            // centerInside.
            fit()
        }

        if (options.circular) {
            centerCrop()
        }

        if (options.centered) {
            centerInside()
        }

        if (options.circular) {
            transform(circleTransform)
        }

        // Zero means no resource for both errorRes and placeholderRes, so those settings are
        // skipped.
        if (options.errorRes != 0) {
            error(options.errorRes)
        }

        if (options.placeholderRes != 0) {
            placeholder(options.placeholderRes)
        }
    }
}
