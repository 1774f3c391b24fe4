/*
 * Wraps an Audience Network native ad for the swipe ad card. bind inflates the native media layout
 * and adds an AdOptionsView for the AdChoices icon. It fills in the advertiser, social context and
 * body texts, hiding any that are empty, and registers the layout and its clickable views with the
 * SDK. Only direct clicks reach analytics; swipe clicks and asset swipes do nothing. onShown and
 * trackAdInteraction send AD_SHOWN and AD_INTERACTION events with the ad unit, the provider and
 * the wrapper's guid.
 */
package com.aa.swipe.ads

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.swipe.AdBindingWrapper
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.R
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.aa.swipe.analytics.domain.EventTrackingManager
import java.util.ArrayList
import java.util.HashMap

class FbNativeAdWrapper(private val nativeAd: NativeAd, adUnit: String) :
    AdWrapper(
        AdProvider.FACEBOOK,
        adUnit,
    ) {
    override fun onLoad() {
        nativeAd.destroy() // FB Cleanup
    }

    override fun onClick(asset: String) = trackAdInteraction()

    override fun onSwipeClick(asset: String) {
        // no-op
    }

    override fun onAssetSwipe(asset: String) {
        // no-op
    }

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
        // Inflated with attachToRoot false, so the container's layout params apply while the view
        // itself is added by hand once the AdChoices icon is in place.
        val layout = LayoutInflater.from(container.context).inflate(
            R.layout.swipe_ad_fb_native_media,
            container,
            false,
        )

        val mediaView = layout.findViewById<View>(R.id.native_ad_media) as MediaView
        val adIcon = layout.findViewById<View>(R.id.native_ad_sponsor_icon) as MediaView
        val nativeAdTitle = layout.findViewById<View>(R.id.native_ad_title) as TextView
        val nativeAdSocialContext = layout.findViewById<View>(R.id.native_ad_social_context) as TextView
        val nativeAdBody = layout.findViewById<View>(R.id.native_ad_body) as TextView
        val nativeAdCallToAction = layout.findViewById<View>(R.id.native_ad_cta) as Button

        // Add the AdChoices icon
        val adChoicesContainer = layout.findViewById<View>(R.id.ad_choices_container) as LinearLayout
        val adChoicesView = AdOptionsView(container.context, nativeAd, null)

        // Clearing first keeps exactly one AdChoices icon, placed at index 0 in its container.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adChoicesView, 0)

        // Add the native ad view to the ad container
        container.addView(layout)

        // A null advertiser name or social context becomes the empty string, which setTextOrHide
        // then hides.
        setTextOrHide(nativeAdTitle, nativeAd.getAdvertiserName() ?: "")
        setTextOrHide(nativeAdSocialContext, nativeAd.getAdSocialContext() ?: "")
        setTextOrHide(nativeAdBody, nativeAd.getAdBodyText())
        // The call to action is set directly and is not hidden when empty.
        nativeAdCallToAction.text = nativeAd.getAdCallToAction()

        // Clicks on the sponsor icon, the CTA button, the whole ad container or the inflated
        // layout all count as ad clicks for the SDK.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(adIcon)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(container)
        clickableViews.add(layout)

        // Register the views that are interactive for the NativeAd object
        nativeAd.registerViewForInteraction(
            layout, mediaView,
            clickableViews,
        )
    }

    /**
     * Empty or null text hides the view with GONE so it takes up no space. Otherwise the view is
     * made visible again, which undoes any earlier hide.
     */
    fun setTextOrHide(v: TextView, text: String) {
        if (TextUtils.isEmpty(text)) {
            v.visibility = View.GONE
        } else {
            v.visibility = View.VISIBLE
            v.text = text
        }
    }

    /**
     * Interactions are always tagged "Ad Click". Within this class, only onClick calls this
     * method.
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
