/*
 * Immutable value pairing a rate-card tier with a source event.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.ratecard.RateCardType2.TierBase
import com.aa.swipe.rate_card.SourceEvent

data class AdRemovalRateCard(
    val rateCardType: TierBase,
    val sourceEvent: SourceEvent
)
