/*
 * Wraps an Ad Manager native ad for the swipe ad card. bind first puts the headline and call to
 * action into the binding's view model. It then inflates a fresh NativeAdBinding, registers the
 * media and AdChoices views with the NativeAdView, and swaps it into the card's ad container,
 * starting playback when the media has video. Custom click gestures are enabled when the wrapper
 * is constructed, and this is what lets recordClick report clicks through
 * recordCustomClickGesture. A hierarchy listener on the media view blurs the media image into two
 * background images whenever an ImageView is added.
 */
package com.aa.swipe.ads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.aa.swipe.swipe.AdBindingWrapper
import com.aa.swipe.util.blur.BlurUtil
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.aa.swipe.databinding.NativeAdBinding
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.ui.res.ViewUtils

class DfpNativeAdWrapper @AssistedInject constructor(
    @Assisted private val ad: NativeAd,
    @Assisted context: Context,
    @Assisted adUnit: String,
    trackingManager: EventTrackingManager,
    trackingRepo: AdTrackingRepo,
    private val blurUtil: BlurUtil,
) : BaseDfpAdWrapper(context, trackingManager, trackingRepo, adUnit) {

    @AssistedFactory
    interface Factory {
        fun create(
            ad: NativeAd,
            context: Context,
            adUnit: String,
        ): DfpNativeAdWrapper
    }

    /**
     * Runs once per wrapper, before any bind or recordClick. Custom click gestures must be enabled
     * on the ad before they can be recorded.
     */
    init {
        ad.enableCustomClickGesture()
    }

    companion object {
        private const val SCALE_DOWN_FACTOR: Int = 2
        /**
         * Blur radius passed to BlurUtil when the background images are built.
         */
        private const val RADIUS: Int = 25
    }

    override fun onLoad() {
        ad.destroy()
    }

    fun bindNativeAdView(
        binding: NativeAdBinding,
        adChoicesView: AdChoicesView?,
    ) {
        // Blur the media image into the background views once it is added
        ViewUtils.setOnHierarchyChangeListener(
            binding.adMediaView,
            object : ViewGroup.OnHierarchyChangeListener {
                // Only ImageView children are blurred; other children are ignored. A
                // RuntimeException from the blur is logged and swallowed, so the ad still shows,
                // just without the blurred background.
                override fun onChildViewAdded(parent: View?, child: View) {
                    (child as? ImageView)?.let { imageView ->
                        try {
                            blurUtil.blur(
                                imageView.drawable,
                                RADIUS,
                                *arrayOf(
                                    binding.topBackgroundBlurImage,
                                    binding.bottomBackgroundBlurImage,
                                ),
                            )
                        } catch (e: RuntimeException) {
                            Logger.logException(e)
                        }
                    }
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {}
            },
        )

        binding.adNativeAdView.apply {
            val mediaView = binding.adMediaView
            // The media and AdChoices views are registered before setNativeAd, which is the call
            // that attaches the ad to the registered asset views.
            setMediaView(mediaView)
            setAdChoicesView(adChoicesView)
        }

        // If the ad has no media content, the media view gets no content.
        ad.mediaContent?.let { mediaContent ->
            mediaContent.let {
                binding.adMediaView.setMediaContent(it)
            }
        }
        binding.adNativeAdView.setNativeAd(ad)
    }

    /**
     * A null headline leaves the view model as it was: none is created if it is absent, and an
     * existing one is not updated. The subtitle is always null for this ad type.
     */
    fun bindHeadline(adBindingWrapper: AdBindingWrapper) {
        val headline = ad.headline
        var adViewModel = adBindingWrapper.viewModel

        if (adViewModel == null) {
            if (headline != null) {
                adViewModel = AdViewModel(
                    title = headline,
                    subtitle = null,
                    callToAction = ad.callToAction,
                )
                adBindingWrapper.viewModel = adViewModel
            }
        } else {
            if (headline != null) {
                adViewModel.update(headline, null, ad.callToAction)
            }
        }
    }

    override fun bind(adBindingWrapper: AdBindingWrapper) {
        bindHeadline(adBindingWrapper)

        val inflater = adBindingWrapper.binding.root.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE,
        ) as LayoutInflater
        // A new NativeAdBinding is inflated on every bind with no parent. removeAllViews below
        // makes sure the container holds only the latest one.
        val adBinding = NativeAdBinding.inflate(inflater)
        bindNativeAdView(adBinding, adBindingWrapper.getAdChoicesView())
        val adContainer = adBindingWrapper.binding.adContainer
        adContainer.removeAllViews()
        adContainer.addView(adBinding.root)

        // Playback starts only when the media content reports video. Image ads and ads with no
        // media skip it.
        if (ad.mediaContent?.hasVideoContent() == true) {
            ad.mediaContent?.videoController?.play()
        }
    }

    /**
     * Both arguments are ignored, and every click is reported as a custom click gesture.
     */
    override fun recordClick(wasSwipe: Boolean, asset: String) {
        ad.recordCustomClickGesture()
    }

    override fun onAfterShown() {
        ad.recordImpression(Bundle())
    }
}
