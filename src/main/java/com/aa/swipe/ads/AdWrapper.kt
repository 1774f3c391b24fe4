package com.aa.swipe.ads

import com.aa.swipe.swipe.AdBindingWrapper
import com.aa.swipe.swipe.Decision
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import java.util.UUID

/**
 * The guid is made once per instance, so every event from one wrapper carries the same AppAdId.
 */
abstract class AdWrapper(val adProvider: AdProvider, val adUnit: String) {
    /**
     * guid to send as app-ad-id
     */
    val guid = UUID.randomUUID().toString()

    /**
     * Event tracking data specific to this ad we are showing
     */
    fun getBasicMap(interactionType: String? = null): MutableMap<String, String> = hashMapOf(
            "AdUnit" to adUnit,
            Pair(AD_PROVIDER_KEY, adProvider.value),
            APP_AD_ID_KEY to guid
    ).apply {
        // A new map is built on each call, so callers can add keys without changing other events.
        interactionType?.let {
            this[INTERACTION_TYPE_KEY] = it
        }
    }

    /**
     * Call this as soon as the ad is loaded (we got an ad to display).
     */
    abstract fun onLoad()

    /**
     * Call this method immediately before displaying the ad
     */
    abstract fun onShown()

    /**
     * Binds this ad to the specified ad tile
     */
    abstract fun bind(adBindingWrapper: AdBindingWrapper)

    /**
     * Method will be called whenever the user clicks on the tile without swiping it left or right
     */
    abstract fun onClick(asset: String)

    /**
     * Will be called when the user clicks the tile to perform a swipe
     */
    abstract fun onSwipeClick(asset: String)

    /**
     * Will be called when the user swipes an ad card left, right or super-right
     */
    abstract fun onAssetSwipe(asset: String)

    fun recordDecision(decision: Decision) {
        // decision.adValue is sent as the InteractionType.
        val map = getBasicMap(decision.adValue)
        EventTrackingManager.getInstance().record(AnalyticsEventBuilder().setEvent(AnalyticsEvent.AD_INTERACTION).setParams(map).build())

        // Only YES and SUPER go on to the swipe handling on "MainImage". The interaction event is
        // recorded first, so it is sent for every decision.
        if (decision == Decision.YES || decision == Decision.SUPER) {
            onAssetSwipe("MainImage")
        }
    }


    companion object {
        const val INTERACTION_TYPE_KEY = "InteractionType"

        const val INTERACTION_TYPE_AD_CLICK = "Ad Click"
        const val INTERACTION_TYPE_AD_CLICK_FAILED = "Ad Click Failed"
        const val MESSAGE_KEY = "Message"

        private const val AD_PROVIDER_KEY = "AdProvider"

        private const val AD_UNIT_KEY = "AdUnit"
        private const val APP_AD_ID_KEY = "AppAdId"
    }
}
