/*
 * Hosts a custom-format native ad inside a frame layout whose placeholder container holds the ad's
 * creative. bindAd shows the ad's media in a MediaView when its video controller reports video
 * content. Otherwise it shows an image view built from the ad's main image asset, and falls back
 * to an alternate image loaded by URL through the ImageLoader. After each bind the video controls
 * in the same layout get the ad's controller, and handleVideoTouch forwards touch events to them.
 */
package com.aa.swipe.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.aa.swipe.R
import com.aa.swipe.databinding.AdPlaceholderBinding
import com.aa.swipe.image.ImageLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import compat.ColorResolver

class NativeAdView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot set to true, so its children become children of
     * this view.
     */
    private val binding = AdPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    fun handleVideoTouch(ev: MotionEvent?) = binding.adVideoControls.handleTouchEvent(ev)

    fun createMainImageView(ad: NativeCustomFormatAd, imageLoader: ImageLoader): View {
        val drawable = ad.getImage(IMAGE_KEY)?.drawable

        // The "MainImage" asset is shown only when it already carries a drawable; a missing asset
        // or a null drawable falls through to the alternate image.
        return if (drawable != null) {
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // This lets the image view resize its bounds to keep the drawable's aspect ratio.
                adjustViewBounds = true
                setImageDrawable(drawable)
            }
        } else {
            createAltImageView(ad, imageLoader)
        }
    }

    fun createAltImageView(ad: NativeCustomFormatAd, imageLoader: ImageLoader): View = ImageView(context).also {
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The tinted background shows while the image loads, and stays alone when there is no URL.
        it.setBackgroundColor(ColorResolver.getColor(context, R.color.quarter_transparent))

        val imageUrl = ad.getImage(ALT_IMAGE_KEY)?.uri?.toString()
        if (!imageUrl.isNullOrEmpty()) {
            imageLoader.loadImage(
                imageView = it,
                entityId = "",
                url = imageUrl,
                isFadeInOnSuccess = true,
                useDiskCache = true,
            )
        }
    }

    fun bindAd(ad: NativeCustomFormatAd?, imageLoader: ImageLoader) {
        // A null ad, or an ad without media content, returns before the placeholder is touched, so
        // the earlier creative stays on screen.
        val mediaContent = ad?.mediaContent ?: return
        val vc = mediaContent.videoController
        val usingMediaContent = vc.hasVideoContent()

        // Clearing first keeps exactly one creative in the placeholder across repeated binds.
        binding.adPlaceholder.removeAllViews()
        binding.adPlaceholder.addView(
            if (usingMediaContent) {
                MediaView(binding.adPlaceholder.context).also { mediaView ->
                    mediaView.setMediaContent(mediaContent)
                }
            } else {
                createMainImageView(ad, imageLoader)
            },
        )

        // The controls get the controller in both branches, even when the ad has no video content.
        binding.adVideoControls.setVideoController(vc)
    }

    companion object {
        const val ALT_IMAGE_KEY = "image"
        const val IMAGE_KEY = "MainImage"
    }
}
