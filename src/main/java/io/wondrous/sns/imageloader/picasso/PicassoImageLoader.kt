/*
 * Loads images through Picasso by turning the shared ImageOptions flags into request settings in
 * one builder that every load path goes through. ImageView loads hand the request to Picasso,
 * optionally with a completion hook. Blocking loads call get() on the calling thread and can throw
 * IOException. Async bitmap loads use a Target that stays in pendingTargets until it loads or
 * fails.
 */
package io.wondrous.sns.imageloader.picasso

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

import io.wondrous.sns.BaseImageLoader
import io.wondrous.sns.SnsImageLoader.ImageOptions
import io.wondrous.sns.util.SnsOnBitmapLoadedCallback

import java.io.IOException

class PicassoImageLoader @JvmOverloads constructor(
        context: Context,
        private val picasso: Picasso = Picasso.with(context)
) : BaseImageLoader(context) {

    /**
     * One instance is shared by all circular requests; with the default radius of -1 and no center
     * crop, its cache key is the same every time.
     */
    private val circleTransformation = CircleTransformation()

    // Picasso keeps targets only weakly, so pending ones are held here until they complete.
    private val pendingTargets = HashSet<Target>()

    /**
     * A null or empty url loads the placeholder resource itself when one is set; otherwise a null
     * path is requested, and the cast picks the String overload of load.
     */
    private fun createRequest(url: String?, options: ImageOptions?): RequestCreator {
        val rc = if (url.isNullOrEmpty()) {
            if (options != null && options.placeholderRes != 0) {
                picasso.load(options.placeholderRes)
            } else {
                picasso.load(null as String?)
            }
        } else {
            picasso.load(url)
        }
        if (options != null) {
            with(options) {
                // centerCrop and centerInside need a target size, which fit() takes from the
                // ImageView once it is laid out.
                if (circular || centered) {
                    rc.fit()
                }
                if (circular) {
                    rc.centerCrop()
                }
                if (centered) {
                    rc.centerInside()
                }
                if (circular) {
                    rc.transform(circleTransformation)
                }
                // Zero in placeholderRes or errorRes means no resource, so Picasso's own defaults
                // stay.
                if (placeholderRes != 0) {
                    rc.placeholder(placeholderRes)
                }
                if (errorRes != 0) {
                    rc.error(errorRes)
                }
                if (blurred) {
                    rc.n()
                }
            }
        }
        return rc
    }

    override fun loadImage(url: String?, imageView: ImageView) {
        // Without options, a load uses ImageOptions.CIRCLE, so plain ImageView loads come out
        // circular.
        loadImage(url, imageView, ImageOptions.CIRCLE)
    }

    override fun loadImage(url: String?, target: ImageView, options: ImageOptions?) {
        val r = createRequest(url, options)
        r.into(target)
    }

    override fun loadImage(url: String?, target: ImageView, options: ImageOptions?, onImageReady: Runnable?) {
        // onImageReady runs only after a successful load; failures call nothing.
        val callback = if (onImageReady == null) null else object : Callback {
            override fun onSuccess() {
                onImageReady.run()
            }

            override fun onError(e: Exception) {
            }
        }
        val r = createRequest(url, options)
        r.into(target, callback)
    }

    override fun loadRoundImage(url: String?, imageView: ImageView) {
        loadImage(url, imageView, ImageOptions.CIRCLE_CROSS_FADE)
    }

    override fun cancel(imageView: ImageView) {
        picasso.cancelRequest(imageView)
    }

    @Throws(IOException::class)
    override fun getImageBlocking(url: String): Bitmap {
        return getImageBlocking(url, null)
    }

    @Throws(IOException::class)
    override fun getImageBlocking(url: String, options: ImageOptions?): Bitmap {
        val r = createRequest(url, options)
        // get() loads synchronously on the calling thread and returns the transformed bitmap.
        return r.get()
    }

    override fun getBitmapAsync(url: String, callback: SnsOnBitmapLoadedCallback) {
        createRequest(url, null)
                .into(object : Target {
                    init {
                        // The target registers itself when it is built, before into() receives it,
                        // so a strong reference lasts for the whole load; either outcome removes
                        // it, but the callback runs only on success.
                        pendingTargets.add(this)
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                        pendingTargets.remove(this)
                        callback.onBitmapLoaded(bitmap)
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        pendingTargets.remove(this)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                    }
                })
    }
}
