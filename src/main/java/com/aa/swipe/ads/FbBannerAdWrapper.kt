/*
 * Wraps an Audience Network banner AdView for the swipe ad card. bind inflates the banner layout
 * into the card's ad container and moves the banner view into it, anchored at the bottom with
 * wrap-content size. onShown sends an AD_SHOWN event. Every click or swipe callback sends an
 * AD_INTERACTION event, and both kinds carry the ad unit, the provider and the wrapper's guid.
 */
package com.aa.swipe.ads

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.swipe.AdBindingWrapper
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.R
import com.facebook.ads.AdView
import com.aa.swipe.analytics.domain.EventTrackingManager
import java.util.HashMap

class FbBannerAdWrapper(private val adView: AdView, adUnit: String) :
    AdWrapper(AdProvider.FACEBOOK, adUnit) {
    override fun onLoad() {
        adView.destroy() // FB Cleanup
    }

    /**
     * Clicks, swipe clicks and asset swipes are all reported the same way, and the asset name is
     * not sent.
     */
    override fun onClick(asset: String) = trackAdInteraction()

    override fun onSwipeClick(asset: String) = trackAdInteraction()

    override fun onAssetSwipe(asset: String) = trackAdInteraction()

    override fun onShown() {
        val params = HashMap<String, String>()

        params["AdUnit"] = adUnit
        params["AdProvider"] = adProvider.value
        params["AppAdId"] = guid

        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.AD_SHOWN)
                .setParams(params)
                .build(),
        )
    }

    override fun bind(adBindingWrapper: AdBindingWrapper) {
        val container = adBindingWrapper.getRoot().requireViewById<AdContainer>(R.id.adContainer)
        // With attachToRoot true, inflate adds the layout to the container and returns the
        // container itself, so the lookup below searches the whole container.
        val root = LayoutInflater.from(container.context).inflate(
            R.layout.swipe_ad_fb_banner,
            container,
            true,
        )

        val layout = root.findViewById<View>(R.id.banner_ad) as ViewGroup

        // Clears the banner slot so it holds only this AdView.
        layout.removeAllViews()
        layout.addView(adView)
        adView.setBackgroundColor(layout.context.resources.getColor(R.color.transparent))

        // The cast needs the banner to carry FrameLayout.LayoutParams, which a FrameLayout
        // banner_ad parent provides. Any other params type throws ClassCastException.
        val layoutParams = adView.layoutParams as FrameLayout.LayoutParams

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        layoutParams.width = width
        layoutParams.height = height
        layoutParams.gravity = Gravity.BOTTOM

        adView.layoutParams = layoutParams
    }

    /**
     * Every interaction is tagged "Ad Click", whichever callback triggered it.
     */
    fun trackAdInteraction() {
        val params = HashMap<String, String>()

        params["AdUnit"] = adUnit
        params["AdProvider"] = adProvider.value
        params["AppAdId"] = guid
        params["InteractionType"] = "Ad Click"

        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.AD_INTERACTION)
                .setParams(params)
                .build(),
        )
    }
}
