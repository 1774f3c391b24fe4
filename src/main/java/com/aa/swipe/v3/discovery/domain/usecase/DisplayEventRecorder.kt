/*
 * A suspending contract, called with invoke syntax, that receives a displayed analytics event
 * together with its RateCardPrimer and returns nothing.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import analytics.events.AnalyticsEvent
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer

interface DisplayEventRecorder {
    suspend operator fun invoke(
        displayedEvent: AnalyticsEvent,
        item: RateCardPrimer,
    )
}
