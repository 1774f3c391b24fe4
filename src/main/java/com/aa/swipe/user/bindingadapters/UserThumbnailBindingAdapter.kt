/*
 * Loads a user thumbnail into an ImageView with Picasso, resolving the URL through LegacyImageUtil
 * and using a gender silhouette as the placeholder. Every attribute is optional, and a null URL or
 * view loads nothing. A true blur flag adds a BlurTransformation. Both paths fit the image and
 * pass cached = false.
 */
package com.aa.swipe.user.bindingadapters

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.onboarding.gender.model.Gender
import com.elvodex.util.LegacyImageUtil
import com.aa.swipe.R
import javax.inject.Inject
import transform.BlurTransformation

class UserThumbnailBindingAdapter @Inject constructor(
    private val imageLoader: PicassoImageLoader,
    private val context: Context
) {

    @BindingAdapter(requireAll = false, value = ["bind:thumbnail", "bind:gender", "blur"])
    fun setThumbnail(
        imageView: ImageView?,
        thumbUrl: String?,
        gender: Gender?,
        blur: Boolean?
    ) {
        if(thumbUrl == null) return

        val url = LegacyImageUtil.getFullUrl(thumbUrl)
        // Any gender other than FEMALE, including null, gets the male silhouette.
        val defaultResource =
            if(gender == Gender.FEMALE) R.drawable.silhouette_female else R.drawable.silhouette_male
        // A null blur value is treated as false and takes the unblurred path.
        if (blur == true) {
            val blurTransform = BlurTransformation(context, 100, 1)

            imageView?.let { imageView ->
                imageLoader.loadImage(imageView, trackingCode = "UserThumbnailBindingAdapterImage", url = url, placeholder = defaultResource, fit = true, cached = false, transformation = blurTransform)
            }
        } else {
            imageView?.let { imageView ->
                imageLoader.loadImage(imageView, trackingCode = "UserThumbnailBindingAdapterImage", url = url, placeholder = defaultResource, fit = true, cached = false)
            }
        }
    }
}
