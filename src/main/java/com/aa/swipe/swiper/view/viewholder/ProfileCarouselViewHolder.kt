/*
 * Loads one image into the holder's image view. The useFacePhotoUrl flag, fixed at construction,
 * decides both which URL is used and which photo type is reported for tracking. The holder's root
 * view is that same image view.
 */
package com.aa.swipe.swiper.view.viewholder

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.Image
import tracking.PhotoType

class ProfileCarouselViewHolder(private val context: Context, private val imageLoader: ImageLoader, private val imageView: ImageView, private val useFacePhotoUrl: Boolean) :
    RecyclerView.ViewHolder(imageView) {

    /**
     * Resolved from resources on first access only, then kept for the holder's lifetime.
     */
    private val facePhotoUrlHeight: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.card_face_photo_height)
    }

    fun bindImage(image: Image?) {
        val imageUrl = if (useFacePhotoUrl) {
            image?.facePhotoUrl
        } else {
            image?.url
        }

        // When the image or the chosen URL is null, no load starts and the view is left as it is.
        imageUrl?.let {
            imageLoader.loadImage(
                imageView = imageView,
                trackingCode = "GenericImageBindingAdapterImage",
                url = it,
                contentDescription = "Swipe Profile Carousel",
                photoType = if (useFacePhotoUrl) PhotoType.FACE_PHOTO else PhotoType.MAIN,
            )
        }
    }
}
