/*
 * Declares how the rate-card discount timer is observed, loaded and saved.
 */
package app.ratecard.discount

import app.discount.RateCardDiscountTimer
import kotlinx.coroutines.Job

interface RateCardDiscountRepository {
    /**
     * Returns the coroutine Job, which callers can cancel to stop observing.
     */
    fun observeTimer(): Job

    /**
     * May return null when no timer is available.
     */
    suspend fun loadRateCardDiscountTimer(): RateCardDiscountTimer?

    suspend fun updateTimer(rateCardDiscountTimer: RateCardDiscountTimer)
}
