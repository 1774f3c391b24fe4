package com.aa.swipe.interstitial

import android.widget.ImageView
import com.aa.swipe.image.ImageLoader

/**
 * Loads a survey's image through the loader the screen hands its binding.
 */
object SurveyImageBindingUtils {

    @JvmStatic
    fun loadSurveyImage(view: ImageView, imageUrl: String?, imageLoader: ImageLoader?) {
        imageLoader?.loadImage(imageView = view, trackingCode = "SurveyImage", url = imageUrl)
    }
}
