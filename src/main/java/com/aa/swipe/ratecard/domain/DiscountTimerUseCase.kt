package com.aa.swipe.ratecard.domain

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import kotlinx.coroutines.withContext

/**
 * The end time (epoch millis) of the rate card discount timer held in the shared timer cache, or 0
 * when no discount timer is cached. No file held it; written from its callers (RateCardModule's
 * createDiscountTimerUseCase and SwiperViewModel.updateRateCardDiscountTimer, which treats 0 or
 * less as "no active discount").
 */
class DiscountTimerUseCase(
    private val scope: CoroutineScopeProvider,
    private val rateCardDiscountTimerRepository: RateCardTimerCache,
) {
    suspend fun getEndAt(): Long = withContext(scope.computeContext) {
        rateCardDiscountTimerRepository.getCachedTimer()?.endTimestamp ?: 0L
    }
}
