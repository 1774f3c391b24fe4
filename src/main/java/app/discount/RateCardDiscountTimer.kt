/*
 * Immutable value that groups a rate card with its source event and origin, plus an end timestamp
 * in milliseconds.
 */
package app.discount

import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

data class RateCardDiscountTimer(
  val rateCard: RateCardType2,
  val sourceEvent: SourceEvent,
  val sourceOrigin: SourceOrigin,
  val endAtMilli: Long,
)
