/*
 * Implements the image loader on Picasso. Each load first turns the option list into a
 * RequestCreator through createRequest. It then hands that request either an ImageView plus a
 * LoadCallback, or a TargetCallback that wraps the caller's ImageLoadCallback2. Both callback
 * classes forward results to the weakly held ImageLoadCallback. On failure they also report a
 * PHOTO_LOAD_FAILED event through trackLoadFailure, when both a surface description and a photo
 * type were supplied. TargetCallback instances stay in pendingTargets from the start of a load
 * until Picasso reports success or failure; this is the only mutable state the loader keeps
 * between calls.
 */
package com.aa.swipe.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import transform.BitmapTransformation
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import analytics.AnalyticsEventBuilder
import tracking.PhotoType
import java.lang.ref.WeakReference

class PicassoImageLoader(
    private val picasso: Picasso,
    private val eventTrackingManager: EventTrackingManager
) : ImageLoader() {

    // Picasso keeps targets weakly, so pending targets are held here until they complete.
    private val pendingTargets = mutableSetOf<Target>()

    override fun loadIntoTarget(
        target: ImageLoadCallback2,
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
        photoType: PhotoType?
    ) {
        // resourceId wins over url when both are given, because createRequest loads the resource
        // whenever resourceId is not -1.
        val creator: RequestCreator = createRequest(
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
            errorResId
        )

        // TargetCallback keeps identity equality, so two loads into the same ImageLoadCallback2
        // add two separate entries to pendingTargets.
        val targetCallback = TargetCallback(
            target = target,
            callbackRef = callback,
            contentDescription = contentDescription,
            photoType = photoType,
            imageUrl = url,
            picassoImageLoader = this
        )
        // A request with no source only shows the placeholder and never completes, so it is not held.
        if (url != null || resourceId != -1) pendingTargets.add(targetCallback)
        // The entry is added before into, so a callback that fires while into is still running
        // (for example on a memory-cache hit) still finds and removes it.
        creator.into(targetCallback)
    }

    override fun loadIntoImageView(
        imageView: ImageView,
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
        photoType: PhotoType?
    ) {
        val creator = createRequest(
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
            errorResId
        )
        // No pendingTargets entry is made on this path; results reach the caller only through
        // LoadCallback.
        creator.into(
            imageView,
            LoadCallback(
                callbackRef = callback,
                contentDescription = contentDescription,
                photoType = photoType,
                imageUrl = url,
                picassoImageLoader = this
            )
        )
    }

    /**
     * Null, empty and whitespace-only URLs are skipped.
     */
    override fun prefetch(url: String?) {
        if (!url.isNullOrBlank()) {
            val creator: RequestCreator = picasso.load(url)
            // fetch downloads and caches the image without any destination. It applies the same
            // 2048-pixel width cap that limitSize gives ordinary loads with no explicit size.
            creator.limitSize().fetch()
        }
    }

    /**
     * Builds an unstarted request from the shared options; callers must finish it with into or
     * fetch. Each option is applied only when it differs from its unset value (-1, null or false),
     * except cached, which acts only when it is false.
     */
    fun createRequest(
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
        errorResId: Int
    ): RequestCreator {
        val creator = if (resourceId == -1) picasso.load(url) else picasso.load(resourceId)
        if (placeholder != -1) {
            creator.placeholder(placeholder)
        }

        // The drawable placeholder is used only for URL loads: a null url skips it even when a
        // drawable was passed.
        if (placeholderDrawable != null && url != null) {
            creator.placeholder(placeholderDrawable)
        }

        // Example: width 300 and height 200 resize to 300x200. If either value is null, no
        // explicit resize is made.
        if (width != null && height != null) {
            creator.resize(width, height)
        }

        // The fit and limitSize branches are exclusive. limitSize runs after the width/height
        // step and is skipped when both sizes were given.
        if (fit) {
            creator.fit()
        } else if (width == null || height == null) {
            creator.limitSize()
        }

        if (centerCrop) {
            creator.centerCrop()
        }

        if (centerInside) {
            creator.centerInside()
        }

        // NO_CACHE makes Picasso skip the memory cache lookup for this request, so the image is
        // decoded again instead of being taken from memory.
        if (!cached) {
            creator.memoryPolicy(MemoryPolicy.NO_CACHE)
        }

        if (transformation != null) {
            creator.transform(
                TransformationWrapper(
                    transformation = transformation
                )
            )
        }

        // -1 means no error image is set.
        if (errorResId != -1) {
            creator.error(errorResId)
        }

        return creator
    }

    companion object {
        private const val MAX_SIZE = 2048

        /**
         * Resizes to width 2048 and height 0, where 0 keeps the aspect ratio, and onlyScaleDown
         * stops smaller images from being enlarged. For example, a 4096x3072 photo decodes at
         * 2048x1536, while a 1000x800 one stays 1000x800.
         */
        fun RequestCreator.limitSize(): RequestCreator = resize(MAX_SIZE, 0).onlyScaleDown()
    }

    /**
     * Adapts the app's BitmapTransformation to Picasso's Transformation interface.
     */
    private class TransformationWrapper(
        private val transformation: BitmapTransformation
    ) : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            // A null result from the wrapped transformation falls back to the untouched source
            // bitmap.
            return transformation.transform(source) ?: source
        }

        /**
         * Picasso uses this key as part of its cache key, so different transformations need
         * different keys.
         */
        override fun key(): String = transformation.key()
    }

    /**
     * Callback for ImageView loads. The ImageLoadCallback is held weakly, so once it has been
     * collected the forward is skipped, but failure tracking still runs.
     */
    internal class LoadCallback(
        private val callbackRef: WeakReference<ImageLoadCallback>?,
        private val contentDescription: String?,
        private val photoType: PhotoType?,
        private val imageUrl: String?,
        private val picassoImageLoader: PicassoImageLoader
    ) : Callback {
        override fun onSuccess() {
            callbackRef?.get()?.onSuccess()
        }

        override fun onError(e: Exception) {
            callbackRef?.get()?.onError(e)
            // Tracking needs both a surface and a photo type. A missing error message or URL falls
            // back to fixed text.
            if (contentDescription != null && photoType != null) {
                picassoImageLoader.trackLoadFailure(
                    contentDescription = contentDescription,
                    photoType = photoType,
                    errorMessage = e.localizedMessage ?: "unknown reason",
                    url = imageUrl ?: "Photo Url null"
                )
            }
        }
    }

    /**
     * Picasso Target for loads that have no ImageView. It forwards each stage to the
     * ImageLoadCallback2, which it holds strongly, and removes itself from pendingTargets once the
     * load ends in success or failure.
     */
    private class TargetCallback(
        private val target: ImageLoadCallback2,
        private val callbackRef: WeakReference<ImageLoadCallback>?,
        private val contentDescription: String?,
        private val photoType: PhotoType?,
        private val imageUrl: String?,
        private val picassoImageLoader: PicassoImageLoader
    ) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            // The entry is removed first, so it is dropped even if a later callback throws.
            picassoImageLoader.pendingTargets.remove(this)
            // The second argument to onResourceReady is always null here.
            target.onResourceReady(bitmap, null)
            callbackRef?.get()?.onSuccess()
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            picassoImageLoader.pendingTargets.remove(this)
            target.onLoadFailed(e, errorDrawable)
            callbackRef?.get()?.onError(e)

            // Follows the same rule as LoadCallback. Here e may be null, which also yields
            // "unknown reason".
            if (contentDescription != null && photoType != null) {
                picassoImageLoader.trackLoadFailure(
                    contentDescription = contentDescription,
                    photoType = photoType,
                    errorMessage = e?.localizedMessage ?: "unknown reason",
                    url = imageUrl ?: "Photo Url null"
                )
            }
        }

        /**
         * Picasso calls this before loading, passing the placeholder drawable, or null when none
         * was set.
         */
        override fun onPrepareLoad(pd: Drawable?) {
            target.onLoadStarted(pd)
        }
    }

    /**
     * Sends one PHOTO_LOAD_FAILED event. Its params carry the URL, the error message,
     * contentDescription under the "surface" key and the photo type's label.
     */
    open fun trackLoadFailure(contentDescription: String, photoType: PhotoType, errorMessage: String, url: String) {
        val payload = mapOf(
            "url" to url,
            "error" to errorMessage,
            "surface" to contentDescription,
            "photo_type" to photoType.label
        )
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("PHOTO_LOAD_FAILED")
                .setParams(payload)
                .build()
        )
    }
}
