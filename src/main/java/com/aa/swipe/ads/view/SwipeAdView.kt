/*
 * Shows one custom-format native ad inside an inflated placeholder layout, picking either the ad's
 * video view or a static image. bindAd clears the placeholder and uses the video view when the
 * ad's video controller reports video content. Otherwise it builds an image view from the main
 * image drawable or, if that drawable is missing, loads an alternate image URL. It then gives the
 * controller to the video controls, which also receive touches forwarded through
 * handleVideoTouchEvent.
 */
package com.aa.swipe.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.R
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dagger.hilt.android.AndroidEntryPoint
import android.widget.FrameLayout
import com.aa.swipe.databinding.AdPlaceholderBinding
import kotlin.jvm.JvmOverloads

@AndroidEntryPoint
class SwipeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, the placeholder layout becomes this view's child as soon as the view
     * is constructed.
     */
    private val binding: AdPlaceholderBinding = AdPlaceholderBinding.inflate(
        LayoutInflater.from(context),
        this, /* attachToRoot = */true
    )

    fun handleVideoTouchEvent(ev: MotionEvent?): Boolean {
        return binding.adVideoControls.handleTouchEvent(ev)
    }

    /**
     * Uses the asset under IMAGE_KEY only when its drawable is already available; otherwise it
     * falls back to the URL-based view. Both branches return a view, even though the return type
     * is nullable.
     */
    private fun createMainImageView(ad: NativeCustomFormatAd, imageLoader: PicassoImageLoader): View? {
        val drawable = ad.getImage(IMAGE_KEY)?.drawable
        if (drawable != null) {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.adjustViewBounds = true

            imageView.setImageDrawable(drawable)
            return imageView
        } else {
            return createAltImageView(ad, imageLoader)
        }
    }

    /**
     * Returns the black-backed view even when the URL is missing or empty, so the slot shows black
     * rather than staying blank.
     */
    private fun createAltImageView(ad: NativeCustomFormatAd, imageLoader: PicassoImageLoader): View? {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        val uri = ad.getImage(ALT_IMAGE_KEY)?.uri
        uri?.toString()?.let {
            if (it.isNotEmpty()) {
                imageLoader.loadImage(imageView, trackingCode = "DFPAd", url = it, fit = true, centerCrop = true)
            }
        }

        return imageView
    }

    fun bindAd(ad: NativeCustomFormatAd?, picassoImageLoader: PicassoImageLoader) {
        // A null ad leaves the current media and controller untouched.
        if (ad == null) return

        val videoController = ad.videoController
        val videoMediaView = binding.adPlaceholder

        // Clearing first makes a rebind replace the previous media instead of stacking new views
        // on top of it.
        videoMediaView.removeAllViews()

        val adMediaView = if (videoController.hasVideoContent()) {
            ad.videoMediaView
        } else {
            createMainImageView(ad, picassoImageLoader)
        }

        // If videoMediaView is null, the placeholder stays empty, but the controller is still
        // passed to the controls.
        if (adMediaView != null) videoMediaView.addView(adMediaView)
        binding.adVideoControls.setVideoController(videoController)
    }

    companion object {
        const val IMAGE_KEY = "MainImage"
        const val ALT_IMAGE_KEY = "image"
    }
}
