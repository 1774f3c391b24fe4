/*
 * Decides whether a modal may be shown for a source origin, based on the current swipe count and
 * the counts already recorded this session. isOriginAllowed only checks. checkOriginAllowed checks
 * on the compute context and, when allowed, records the swipe count. Later checks use those
 * records for both the cap and the spacing, and both paths go through isSwipeLimitReached.
 */
package com.aa.swipe.v3.attention.domain.usecases

import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import discovery.DiscoverySourceConfig
import kotlinx.coroutines.withContext
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.rate_card.SourceOrigin

class SwipeLimitPolicyImpl(
    private val scope: CoroutineScopeProvider,
    private val swipeCounter: SwipeCountManager,
    private val appConfiguration: AppPreferences,
) : OriginEligibility {

    override fun isOriginAllowed(origin: SourceOrigin): Boolean {
        val swipeCount = swipeCounter.mGalteRexModalSwipeCount.value
        return isSwipeLimitReached(origin, swipeCount)
    }

    override suspend fun checkOriginAllowed(origin: SourceOrigin): Boolean =
        withContext(scope.computeContext) {
            val swipeCount = swipeCounter.mGalteRexModalSwipeCount.value
            if (!isSwipeLimitReached(origin, swipeCount)) return@withContext false

            // This record is what limits later results; isOriginAllowed never adds one, so calling
            // it repeatedly does not use up the cap.
            swipeCounter.sessionSeenModals.add(swipeCount)
            return@withContext true
        }

    fun isSwipeLimitReached(
        origin: SourceOrigin,
        swipeCount: Int,
    ): Boolean {
        val isRateCardEnabled = appConfiguration.isLikesPlusEnabled.value
        if (!isRateCardEnabled) return false

        val eligibleOrigins = DiscoverySourceConfig.eligibleOrigins
        if (!eligibleOrigins.contains(origin)) return false

        val modalCount = appConfiguration.likeUpgradeModals.value
            .filter { it == RateCardTypeDto.Super }
            .size

        // Only Super entries count toward the cap. With two of them, once two swipe counts are
        // recorded, every further check returns false.
        if (modalCount == 0 || swipeCounter.sessionSeenModals.size >= modalCount) return false

        val swipeInterval = appConfiguration.likeUpgradeSwipesInterval.value

        val lastShownAt = swipeCounter.sessionSeenModals.lastOrNull() ?: -1
        // With no prior record, any count passes. Example: last recorded at 10 with interval 5,
        // count 14 gives 4 and fails, while count 15 gives 5 and passes.
        return lastShownAt == -1 || (swipeCount - lastShownAt) >= swipeInterval
    }
}
