/*
 * Sends every image request through loadImage, so all three entry points share one tracking code
 * and wrap the callback the same way.
 */
package com.aa.swipe.user.bindingadapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.fullscreen.PhotoItem
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.image.PicassoImageLoader
import java.lang.ref.WeakReference
import javax.inject.Inject
import transform.BitmapTransformation

/**
 * Image adapters the binding component hands out: a url, or a full-screen photo, loaded into an
 * ImageView with an optional placeholder, transformation and callback.
 */
class UserBindingAdapters @Inject constructor(
    private val imageLoader: PicassoImageLoader
) {

    fun loadImage(
        view: ImageView,
        placeholder: Drawable?,
        url: String?,
        transformation: BitmapTransformation?,
        callback: ImageLoadCallback?
    ) {
        // Wrapping in a WeakReference means the reference handed to the loader does not by itself
        // keep the callback reachable; a null callback stays null.
        imageLoader.loadImage(
            view,
            trackingCode = "UserBindingAdaptersImage",
            url = url,
            placeholderDrawable = placeholder,
            transformation = transformation,
            callback = callback?.let { WeakReference(it) }
        )
    }

    fun setImageUrl(
        view: ImageView,
        placeholder: Drawable?,
        url: String?,
        transformation: BitmapTransformation?,
        callback: ImageLoadCallback?
    ) {
        // Delegates unchanged to loadImage.
        loadImage(view, placeholder, url, transformation, callback)
    }

    fun loadPhoto(
        view: ImageView,
        photo: PhotoItem?,
        placeholder: Drawable?,
        transformation: BitmapTransformation?,
        callback: ImageLoadCallback?
    ) {
        // A null photo gives a null url, which is passed to the loader as is, with the placeholder
        // and callback unchanged.
        loadImage(view, placeholder, photo?.photoUrl, transformation, callback)
    }
}
