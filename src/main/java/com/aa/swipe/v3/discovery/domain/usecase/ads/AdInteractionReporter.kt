package com.aa.swipe.v3.discovery.domain.usecase.ads

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem

/**
 * Reports in-card ad interactions as the AD_INTERACTION analytics event.
 */
class AdInteractionReporter(
    private val eventTrackingManager: EventTrackingManager,
) {
    /**
     * @param item The ad item the interaction occurred on.
     * @param interactionType The interaction type.
     * @param message Optional message text, sent as `Message`.
     */
    fun trackInteraction(
        item: GoogleAdItem,
        interactionType: String,
        message: String? = null,
    ) {
        // Message is appended only when non-null; otherwise the params are exactly the item's
        // tracking params.
        val params = item.buildTrackingParams(interactionType) + listOfNotNull(
            message?.let { "Message" to it },
        )
        // Same AD_INTERACTION event name that AdClickReporter uses for clicks.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("AD_INTERACTION")
                .setParams(params)
                .build(),
        )
    }
}
