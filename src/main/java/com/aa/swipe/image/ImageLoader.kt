/*
 * Loads images either into an ImageView or into an ImageLoadCallback2 target, with one long option
 * list shared by every entry point. loadImage picks the destination and forwards all options
 * unchanged to loadIntoImageView or loadIntoTarget. Those two methods and prefetch are empty here,
 * so a subclass must override them for anything to load. Int options use -1 to mean "not set".
 */
package com.aa.swipe.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import transform.BitmapTransformation
import tracking.PhotoType
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

abstract class ImageLoader {

    /**
     * Does nothing unless overridden. loadImage reaches it only when imageView is null and target
     * is not.
     */
    open fun loadIntoTarget(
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
    }

    @JvmOverloads
    open fun loadImage(
        imageView: ImageView? = null,
        target: ImageLoadCallback2? = null,
        trackingCode: String,
        url: String? = null,
        resourceId: Int = -1,
        placeholder: Int = -1,
        placeholderDrawable: Drawable? = null,
        fit: Boolean = false,
        centerCrop: Boolean = false,
        centerInside: Boolean = false,
        cached: Boolean = true,
        width: Int? = null,
        height: Int? = null,
        transformation: BitmapTransformation? = null,
        callback: WeakReference<ImageLoadCallback>? = null,
        errorResId: Int = -1,
        contentDescription: String? = null,
        photoType: PhotoType? = null
    ) {
        // When imageView is set, let returns Unit, which is non-null, so the elvis branch never
        // runs and target is ignored even if it was also given. With both null the call does
        // nothing.
        imageView?.let {
            loadIntoImageView(
                imageView,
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
                photoType
            )
        } ?: target?.let {
            loadIntoTarget(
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
                photoType
            )
        }
    }

    open fun loadIntoImageView(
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
    }

    /**
     * Does nothing by default. The Picasso subclass overrides it to warm its cache from url.
     */
    open fun prefetch(url: String?) {}
}
