/*
 * Moves an image view, its close button and a progress bar through one image load. The progress
 * bar shows when loading starts and hides on either outcome, and the close button shows on both.
 * On failure the image falls back to a gendered default avatar read from GenderStore.
 */
package com.aa.swipe.editprofile.main.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.aa.swipe.R
import com.aa.swipe.image.ImageLoadCallback2
import com.app.swipe.main.GenderStore
import com.aa.swipe.network.domains.profile.model.Gender

class GenderPlaceholderImageCallback(
    private val image: ImageView,
    private val close: ImageView,
    private val progressBar: ProgressBar
) : ImageLoadCallback2 {
    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
        progressBar.visibility = View.GONE
        close.visibility = View.VISIBLE
        // Fall back to the default avatar matching the user's gender
        val resId =
            if (GenderStore.getGender() == Gender.FEMALE) R.drawable.avatar_full_front_viewer_female else R.drawable.avatar_full_front_viewer_male
        image.setImageResource(resId)
    }

    override fun onLoadStarted(placeHolderDrawable: Drawable?) {
        progressBar.visibility = View.VISIBLE
    }

    override fun onResourceReady(bitmap: Bitmap?, drawable: Drawable?) {
        // A bitmap wins when both are given; if both are null the image is left as it was, but the
        // controls below still update
        if (bitmap != null) {
            image.setImageBitmap(bitmap)
        } else if (drawable != null) {
            image.setImageDrawable(drawable)
        }
        close.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
