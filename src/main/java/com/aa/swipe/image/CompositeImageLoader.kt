/*
 * Routes every image load and prefetch to either the Coil or the Picasso loader. The choice
 * depends on the CoilImageLoader feature flag, which is read again on each call. Arguments pass
 * through unchanged, so the loader that is picked decides how each option is honoured.
 */
package com.aa.swipe.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.featureflags.FeatureFlags
import java.lang.ref.WeakReference
import tracking.PhotoType
import transform.BitmapTransformation

/**
 * Composite image loader that routes to Coil or Picasso based on [FeatureFlags.CoilImageLoader].
 * When the flag is enabled, Coil is used; otherwise Picasso is used.
 */
class CompositeImageLoader(
    private val picassoImageLoader: PicassoImageLoader,
    private val coilImageLoader: CoilImageLoader,
) : ImageLoader() {

    @Suppress("LongParameterList")
    override fun loadImage(
        imageView: ImageView?,
        target: ImageLoadCallback2?,
        trackingCode: String,
        url: String?,
        resourceId: Int,
        placeholder: Int,
        placeholderDrawable: Drawable?,
        fit: Boolean,
        centerCrop: Boolean,
        centerInside: Boolean,
        cached: Boolean,
        width: Int?,
        height: Int?,
        transformation: BitmapTransformation?,
        callback: WeakReference<ImageLoadCallback>?,
        errorResId: Int,
        contentDescription: String?,
        photoType: PhotoType?,
    ) {
        // The flag is read per call, so a flag change applies from the next load, and loads
        // already in flight stay on the engine that started them.
        if (FeatureFlags.CoilImageLoader.isEnabled()) {
            coilImageLoader.loadImage(
                imageView,
                target,
                trackingCode,
                url,
                resourceId,
                placeholder,
                placeholderDrawable,
                fit,
                centerCrop,
                centerInside,
                cached,
                width,
                height,
                transformation,
                callback,
                errorResId,
                contentDescription,
                photoType,
            )
        } else {
            picassoImageLoader.loadImage(
                imageView,
                target,
                trackingCode,
                url,
                resourceId,
                placeholder,
                placeholderDrawable,
                fit,
                centerCrop,
                centerInside,
                cached,
                width,
                height,
                transformation,
                callback,
                errorResId,
                contentDescription,
                photoType,
            )
        }
    }

    /**
     * Uses the same per-call flag check as loadImage. A prefetch only warms the cache of the
     * engine chosen at that moment, so if the flag changes before the real load, the other engine
     * fetches the image again.
     */
    override fun prefetch(url: String?) {
        if (FeatureFlags.CoilImageLoader.isEnabled()) {
            coilImageLoader.prefetch(url)
        } else {
            picassoImageLoader.prefetch(url)
        }
    }
}
