/*
 * Records that an interstitial was displayed, once per change of the shown interstitial. On the
 * compute context it reads the last shown name from the provider. If the name differs, it sends an
 * analytics event, logs a View event, bumps the seen count and saves the new name through the
 * shown store.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.repo.EventRepo
import coroutine.dispatch.DispatcherProvider
import analytics.events.AnalyticsEvent
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import kotlinx.coroutines.withContext
import analytics.AnalyticsEventBuilder

class InterstitialDisplayTracker(
    private val scope: DispatcherProvider,
    private val eventRepo: EventRepo,
    private val counter: SwipeCountManager,
    private val saveCurrentlyShownInterstitialName: InterstitialShownStore,
    private val getCurrentlyShownInterstitialName: CurrentlyShownInterstitialNameProvider,
    private val eventTrackingManager: EventTrackingManager,
) : InterstitialDisplayTracker2 {

    override suspend fun trackInterstitialDisplayed(
        displayedEventType: AnalyticsEvent,
        interstitialName: String,
    ) {
        withContext(scope.computeContext) {
            val currentlyShownAd = getCurrentlyShownInterstitialName.getCurrentlyShownInterstitialName()
            // An interstitial that is already the shown one is not tracked again
            if (currentlyShownAd == interstitialName) return@withContext

            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setName(displayedEventType.name)
                    .setParams(mapOf("InterstitialName" to interstitialName))
                    .build(),
            )
            eventRepo.recordEvent(InterstitialEventType.View, interstitialName)
            counter.incrementInterstitialSeenCount(interstitialName)
            // Saving comes last, so if an earlier step throws, the name isn't stored and the next
            // call with it is tracked again. For example, showing A, A, B, A tracks A, then B,
            // then A.
            saveCurrentlyShownInterstitialName.markInterstitialShown(interstitialName)
        }
    }
}
