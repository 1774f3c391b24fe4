/*
 * Binds the data-binding attribute "imageUrl" on an ImageView to the injected Picasso loader. It
 * passes the URL through as given, even when it is null, along with a fixed tracking code.
 */
package com.aa.swipe.user.bindingadapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.aa.swipe.image.PicassoImageLoader
import javax.inject.Inject

class ImageBindingAdapter @Inject constructor(
    private val imageLoader: PicassoImageLoader
) {
    private val SCALE_FACTOR = 0.5f

    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, url: String?) {
        imageLoader.loadImage(view, trackingCode = "GenericImageBindingAdapterImage", url = url)
    }
}
