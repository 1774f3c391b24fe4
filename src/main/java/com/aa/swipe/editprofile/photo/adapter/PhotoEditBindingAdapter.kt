/*
 * Binds one photo from a list into an ImageView through data binding. It picks the photo at a
 * 1-based position, hides a sibling prompt view while the image loads, and shows the prompt again
 * once the loader reports either result. The loader gets the callback only as a WeakReference.
 */
package com.aa.swipe.editprofile.photo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.aa.swipe.R
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.Image
import com.aa.swipe.ui.ScreenUtils
import com.elvodex.util.LegacyImageUtil
import com.aa.swipe.image.ImageLoadCallback
import java.lang.ref.WeakReference
import javax.inject.Inject

class PhotoEditBindingAdapter @Inject constructor(private val imageLoader: PicassoImageLoader) {
    // itemToDisplay is a 1-based position in the photo list
    @BindingAdapter("bind:photoList", "bind:itemToDisplay")
    fun bindPhotoList(imageView: ImageView, photos: List<Image>?, itemToDisplay: Int) {
        // An empty list or an out-of-range position clears the image and leaves the prompt
        // unchanged; with three photos, itemToDisplay 4 clears the view.
        if (photos.isNullOrEmpty() || itemToDisplay > photos.size) {
            imageView.setImageBitmap(null)
            return
        }

        // This converts the 1-based position to a list index, so itemToDisplay 1 reads photos[0].
        val imageUrl = LegacyImageUtil.getFullUrl(photos[itemToDisplay - 1].url)

        var ctaPrompt: View? = null
        if (imageView.parent is View) {
            // The prompt is looked up among the image's siblings. If it is not found, ctaPrompt
            // stays null and the callback changes nothing.
            ctaPrompt = (imageView.parent as ViewGroup).findViewById(R.id.photoPrompt)
            ctaPrompt?.visibility = View.INVISIBLE
        }

        // The requested size is a square of half the screen width; a 1080 px wide screen gives 540
        // x 540.
        val screenWidth = (ScreenUtils.getScreenWidth(imageView.context) * 0.5f).toInt()
        val loadCallback = object : ImageLoadCallback {
            override fun onError(e: Exception?) {
                // Both outcomes show the prompt, so it stays hidden only while the load runs.
                ctaPrompt?.visibility = View.VISIBLE
            }

            override fun onSuccess() {
                ctaPrompt?.visibility = View.VISIBLE
            }
        }
        // The view holds the callback so it stays reachable while the load is in progress.
        imageView.setTag(R.id.photoPrompt, loadCallback)
        imageLoader.loadImage(
            imageView,
            trackingCode = "LoadPhotoFromList",
            url = imageUrl,
            centerCrop = false,
            centerInside = true,
            transformation = null,
            callback = WeakReference(loadCallback),
            width = screenWidth,
            height = screenWidth,
        )
    }
}
