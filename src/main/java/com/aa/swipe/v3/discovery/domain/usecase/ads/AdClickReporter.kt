package com.aa.swipe.v3.discovery.domain.usecase.ads

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.v3.discovery.domain.model.AdGesture
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem

/**
 * The explicit "ad was clicked" seam.
 *
 * Fires both the client analytics event ([AnalyticsEventBuilder] `AD_INTERACTION`)
 * and the ad's click tracker via [AdTrackingRepository].
 */
class AdClickReporter(
    private val eventTrackingManager: EventTrackingManager,
    private val trackingRepo: AdTrackingRepository,
) {
    /**
     * Defaults to Tap, so callers that omit the gesture report a tap.
     */
    fun trackClick(
        item: GoogleAdItem,
        gesture: AdGesture = AdGesture.Tap,
    ) {
        // The analytics event always fires; the third-party tracker is skipped when it is null or
        // empty.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("AD_INTERACTION")
                .setParams(item.buildTrackingParams(gesture.name))
                .build(),
        )
        item.loadedAd.thirdPartyClickTracker
            ?.takeIf { it.isNotEmpty() }
            ?.let { trackingRepo.trackUrls(it) }
    }
}
