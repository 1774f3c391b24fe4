/*
 * Updates the profile image views during one image load and chooses which of two interest
 * containers is visible. Loading shows the progress bar. Success sets the bitmap or the drawable,
 * shows close and interestContainer, and hides both the progress bar and the empty container.
 */
package com.aa.swipe.editprofile.main.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.aa.swipe.image.ImageLoadCallback2

class ProfileImageCallback(
    private val image: ImageView,
    private val close: ImageView,
    private val progressBar: ProgressBar,
    private val interestContainer: View,
    private val emptyCurrentInterestContainer: View
) : ImageLoadCallback2 {
    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
        progressBar.visibility = View.GONE
        close.visibility = View.VISIBLE
        // interestContainer is not touched on failure, so if it was hidden before, neither
        // container is visible afterwards
        emptyCurrentInterestContainer.visibility = View.GONE
    }

    override fun onLoadStarted(placeHolderDrawable: Drawable?) {
        progressBar.visibility = View.VISIBLE
    }

    override fun onResourceReady(bitmap: Bitmap?, drawable: Drawable?) {
        if (bitmap != null) {
            image.setImageBitmap(bitmap)
        } else if (drawable != null) {
            image.setImageDrawable(drawable)
        }
        close.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        interestContainer.visibility = View.VISIBLE
        emptyCurrentInterestContainer.visibility = View.GONE
    }

}
