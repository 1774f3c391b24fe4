/*
 * Loads images through Coil, either into an ImageView or into an ImageLoadCallback2, and
 * prefetches URLs. Both load paths pick a URL, or the resource id when the URL is null or blank,
 * apply the shared options in applyOptions, and then enqueue the request. ImageView loads report
 * failures through a request listener. Target loads route the start, success and error images to
 * the callback as Drawables and also report failures. A failure becomes a PHOTO_LOAD_FAILED
 * analytics event only when both contentDescription and photoType are present. CoilTransformation
 * adapts the app's BitmapTransformation to Coil.
 */
package com.aa.swipe.image

import analytics.AnalyticsEventBuilder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.Image
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import coil3.target.Target
import coil3.transform.Transformation
import com.aa.swipe.analytics.domain.EventTrackingManager
import java.lang.ref.WeakReference
import tracking.PhotoType
import transform.BitmapTransformation
import coil3.ImageLoader as CoilEngine

/**
 * Image loader implementation that uses Coil to fetch photos.
 */
class CoilImageLoader(private val context: Context, private val eventTrackingManager: EventTrackingManager) : ImageLoader() {
    /**
     * Singleton engine for the constructor's context, used by loadIntoTarget and prefetch;
     * loadIntoImageView looks up the singleton through the view's context instead.
     */
    private val coil: CoilEngine = SingletonImageLoader.get(context)

    @Suppress("LongParameterList")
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
        // A null or blank url falls back to resourceId, so url "" loads the resource drawable
        // rather than failing.
        val data: Any = if (url.isNullOrBlank()) {
            resourceId
        } else {
            url
        }
        val coil = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(data)
            .target(imageView)
        // applyOptions mutates this builder in place through also, so its return value is not
        // needed.
        request.applyOptions(
            placeholder,
            placeholderDrawable,
            fit,
            cached,
            width,
            height,
            transformation,
            errorResId
        )
        // A throwaway CoilErrorListener is built only to reuse its failure tracking; result.image
        // is Coil's error image, which that tracking ignores.
        request.listener(onError = { _, result ->
            CoilErrorListener(contentDescription, photoType, url).onError(result.image)
        })
        // The scale type is set on the view itself; centerCrop wins if both flags are true, and
        // with neither flag the view keeps its current scale type.
        if (centerCrop) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else if (centerInside) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        coil.enqueue(request.build())
    }

    @Suppress("LongParameterList")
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
        val data: Any = if (url.isNullOrBlank()) {
            resourceId
        } else {
            url
        }
        val builder = ImageRequest.Builder(context)
            .data(data)
        builder.applyOptions(
            placeholder,
            placeholderDrawable,
            fit,
            cached,
            width,
            height,
            transformation,
            errorResId
        )
        // Wrapping the callback converts each Coil Image into a Drawable using the loader's
        // context resources.
        builder.target(CoilTargetListener(target, contentDescription, photoType, url))
        coil.enqueue(builder.build())
    }

    /**
     * Null or blank URLs are skipped; a request without a target only loads the image, so it can
     * fill Coil's caches under the default cache policies.
     */
    override fun prefetch(url: String?) {
        if (!url.isNullOrBlank()) {
            coil.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .build()
            )
        }
    }

    @Suppress("LongParameterList")
    private fun ImageRequest.Builder.applyOptions(
        placeholder: Int,
        placeholderDrawable: Drawable?,
        fit: Boolean,
        cached: Boolean,
        width: Int?,
        height: Int?,
        transformation: BitmapTransformation?,
        errorResId: Int
    ): ImageRequest.Builder = also { builder ->
        if (placeholderDrawable != null) {
            // placeholderDrawable takes precedence over the resource placeholder, and -1 means no
            // placeholder resource.
            placeholder(placeholderDrawable)
        } else if (placeholder != -1) {
            placeholder(placeholder)
        }

        if (errorResId != -1) {
            error(errorResId)
        }

        // The size is forced only when both dimensions are given; a single dimension is ignored
        // and Coil resolves the size itself.
        if (width != null && height != null) {
            size(width, height)
        }

        if (fit) {
            scale(Scale.FIT)
        }

        // Crossfade is applied to every request regardless of the flags.
        crossfade(true)

        if (transformation != null) {
            transformations(
                CoilTransformation(transformation)
            )
        }
    }

    private inner class CoilErrorListener(
        private val contentDescription: String?,
        private val photoType: PhotoType?,
        private val url: String?
    ) : Target {

        override fun onSuccess(result: Image) { /* No - op*/
        }

        override fun onStart(placeholder: Image?) { /* No - op*/
        }

        /**
         * Only failures are tracked. With url null, for example a resource load, both the error
         * and the url fields read "Photo url null".
         */
        override fun onError(error: Image?) {
            if (contentDescription != null && photoType != null) {
                trackLoadFailure(
                    contentDescription,
                    photoType,
                    if (url != null) "Error loading image with Coil" else "Photo url null",
                    url ?: "Photo url null"
                )
            }
        }
    }

    private inner class CoilTargetListener(
        private val target: ImageLoadCallback2,
        private val contentDescription: String?,
        private val photoType: PhotoType?,
        private val url: String?
    ) : Target {
        override fun onSuccess(result: Image) {
            target.onResourceReady(null, result.asDrawable(context.resources))
        }

        override fun onStart(placeholder: Image?) {
            target.onLoadStarted(placeholder?.asDrawable(context.resources))
        }

        /**
         * The callback is notified before tracking, so a missing contentDescription or photoType
         * never suppresses onLoadFailed.
         */
        override fun onError(error: Image?) {
            target.onLoadFailed(
                null,
                error?.asDrawable(context.resources)
            )
            if (contentDescription != null && photoType != null) {
                trackLoadFailure(
                    contentDescription,
                    photoType,
                    if (url != null) "Error loading image with Coil" else "Photo url null",
                    url ?: "Photo url null"
                )
            }
        }
    }

    fun trackLoadFailure(contentDescription: String, photoType: PhotoType, error: String, url: String) {
        val params = mapOf(
            "url" to url,
            "error" to error,
            "surface" to contentDescription,
            "photo_type" to photoType.label
        )

        val event = AnalyticsEventBuilder()
            .setName("PHOTO_LOAD_FAILED")
            .setParams(params)
            .build()

        eventTrackingManager.track(event)
    }

    /**
     * Coil's cache key comes from the wrapped transformation's key(), so differently transformed
     * copies of one image are cached separately.
     */
    private class CoilTransformation(private val transformation: BitmapTransformation) : Transformation() {
        override val cacheKey: String
            get() = transformation.key()

        override suspend fun transform(input: Bitmap, size: Size): Bitmap {
            // Only pixel dimensions pass through; an undefined side becomes -1 and then null, so
            // Size(200, Undefined) calls transform(input, 200, null).
            val width = (size.width as? Dimension.Pixels)?.px ?: -1
            val height = (size.height as? Dimension.Pixels)?.px ?: -1
            // A null result from the wrapped transformation keeps the original bitmap.
            return (transformation.transform(input, width.toPositiveOrNull(), height.toPositiveOrNull()) ?: input)
        }

        private fun Int.toPositiveOrNull(): Int? = if (this > 0) this else null
    }
}
