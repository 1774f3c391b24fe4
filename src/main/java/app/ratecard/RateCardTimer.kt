package app.ratecard

/**
 * The running rate card discount timer kept by RateCardTimerCache: when the discount ends (epoch
 * milliseconds), its percentage, and the discounted rate card with its promo code that a tap on
 * the timer opens. No file held it; written from its callers (RateCardTimerCache, the swiper's
 * discount timer).
 */
data class RateCardTimer(
    val endTimestamp: Long,
    val discountPercentage: Int,
    val discount: Discount,
) {
    data class Discount(
        val rateCard: RateCard,
        val promoCode: String,
    )
}
