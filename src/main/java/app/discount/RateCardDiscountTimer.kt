package app.discount

import app.ratecard.RateCard
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin

/**
 * As a data class, two timers are equal only when all four fields match.
 */
data class RateCardDiscountTimer(
  val rateCard: RateCard,
  val sourceEvent: SourceEvent,
  val sourceOrigin: SourceOrigin,
  val endAtMilli: Long,
)
