/*
 * Sends the AD_SHOWN analytics event for an ad item, then passes the ad's https impression
 * trackers to the tracking repository, and finally tells the loaded ad itself about the
 * impression.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem

/**
 * Reports ad impressions for a [GoogleAdItem].
 */
class AdImpressionReporter(
    private val eventTrackingManager: EventTrackingManager,
    private val trackingRepo: AdTrackingRepository,
) {

    fun trackImpression(item: GoogleAdItem) {
        val nativeAd = item.loadedAd
        // When the ad has no match_survey value, "no" is used, so the event always carries the
        // key.
        val params = item.buildTrackingParams() +
            ("match_survey" to (nativeAd.matchSurvey ?: DEFAULT_MATCH_SURVEY))
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("AD_SHOWN")
                .setParams(params)
                .build(),
        )
        // Only trackers starting with "https:" are sent; all others are dropped.
        trackingRepo.trackUrlList(nativeAd.impressionTrackers.filter { it.startsWith(HTTPS_PREFIX) })
        nativeAd.trackImpression()
    }

    private companion object {
        const val HTTPS_PREFIX = "https:"
        const val DEFAULT_MATCH_SURVEY = "no"
    }
}
