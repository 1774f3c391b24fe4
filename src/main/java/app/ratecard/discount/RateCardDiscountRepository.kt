package app.ratecard.discount

import app.discount.RateCardDiscountTimer
import iu.E0_2

interface RateCardDiscountRepository {
    fun observeTimer(): E0_2

    /**
     * A null result means there is no timer, and callers must handle it.
     */
    suspend fun loadRateCardDiscountTimer(): RateCardDiscountTimer?

    suspend fun updateTimer(rateCardDiscountTimer: RateCardDiscountTimer)
}
