/*
 * Record of a rate card name, its source event and origin, and an end time in milliseconds.
 */
package app.ratecard.entity

data class RateCardDiscountTimerEntity(
    val id: Int = 0,

    val rateCardName: String,

    val sourceEvent: String,

    val sourceOrigin: String,

    val endAtMilli: Long
)
