/*
 * Wraps an Ad Manager custom-format ad for the swipe ad card. bind chooses which text assets to
 * show from whether the ad has video and from its "style" text, writes them into the binding's
 * view model, and places a cached SwipeAdView into the card's ad container. The wrapper keeps the
 * ad for its whole lifetime, and onAfterShown, recordClick and getAdValue all pass straight
 * through to it.
 */
package com.aa.swipe.ads

import android.content.Context
import android.view.View
import com.aa.swipe.ads.view.SwipeAdView
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.swipe.AdBindingWrapper
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.R
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.aa.swipe.analytics.domain.EventTrackingManager

class DfpCustomFormatAdWrapper @AssistedInject constructor(
    @Assisted private val ad: NativeCustomFormatAd,
    @Assisted context: Context,
    @Assisted adUnit: String,
    trackingManager: EventTrackingManager,
    trackingRepo: AdTrackingRepo,
    private val imageLoader: PicassoImageLoader,
) : BaseDfpAdWrapper(context, trackingManager, trackingRepo, adUnit) {

    @AssistedFactory
    interface Factory {
        fun create(
            ad: NativeCustomFormatAd,
            context: Context,
            adUnit: String,
        ): DfpCustomFormatAdWrapper
    }

    /**
     * Created on the first getOrCreateAdView call and reused after that, so every bind works with
     * the same view instance.
     */
    private var adView: SwipeAdView? = null
    /**
     * Returns the cached view if there is one, otherwise creates and caches a new one. Either way
     * the ad is bound again, so the returned view always shows this wrapper's ad.
     */
    fun getOrCreateAdView(): View {
        val existing = adView
        if (existing != null) {
            existing.bindAd(ad, imageLoader)
            return existing
        }
        val result = SwipeAdView(context)
        adView = result
        result.bindAd(ad, imageLoader)

        return result
    }

    override fun onLoad() {
        ad.destroy() // Tells the GMA SDK to clean up this ad
    }

    override fun onAfterShown() {
        ad.recordImpression()
    }

    override fun bind(adBindingWrapper: AdBindingWrapper) {
        // A missing style becomes the empty string, which is not "portrait", so a video ad with no
        // style shows both title and subtitle.
        val style = ad.getText("style") ?: ""

        // Video ads show title and subtitle unless portrait, plus the clickthrough text;
        // other ads only show the title
        val isMediaAd = ad.videoController.hasVideoContent()
        val headline: String?
        val label: String?
        val cta: String?

        if (isMediaAd) {
            // For example, a video ad with style "portrait" gets no headline or subtitle but still
            // gets its clickthrough_text as the call to action.
            if (style != "portrait") {
                headline = ad.getText("title")?.toString()
                label = ad.getText("subtitle")?.toString()
            } else {
                headline = null
                label = null
            }

            cta = ad.getText("clickthrough_text")?.toString()
        } else {
            headline = ad.getText("title")?.toString()
            label = null
            cta = null
        }

        // The first bind creates the view model. Later binds update the existing one in place with
        // the same three values, nulls included.
        val adViewModel = adBindingWrapper.viewModel
        if (adViewModel == null) {
            adBindingWrapper.viewModel = AdViewModel(
                title = headline,
                subtitle = label,
                callToAction = cta,
            )
        } else {
            adViewModel.update(headline, label, cta)
        }

        // Because of as?, a root with no adContainer view, or one of a different type, skips
        // adding the ad view without any error.
        val container = adBindingWrapper.getRoot().findViewById<View>(R.id.adContainer) as? AdContainer
        container?.addView(getOrCreateAdView())
    }

    /**
     * wasSwipe is ignored and the asset name is passed straight to performClick.
     */
    override fun recordClick(wasSwipe: Boolean, asset: String) = ad.performClick(asset)

    /**
     * Reads any named text asset of the ad; a missing asset gives null.
     */
    override fun getAdValue(key: String): String? {
        return ad.getText(key)?.toString()
    }
}
