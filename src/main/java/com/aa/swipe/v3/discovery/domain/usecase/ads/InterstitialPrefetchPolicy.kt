/*
 * Decides whether an interstitial slot is near enough to prefetch by combining the interstitial
 * repository's current state with the swipe progress held by the banner facade. Each call reads
 * both state values once and does not subscribe to them. The number of swipes to the next ad comes
 * from AdConditionsUtils.nextAdPosition, applied to the client conditions of the first
 * interstitial whose displayTemplate is LoadStatus.Completed.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository.InterstitialState
import app.interstitial.model.LoadStatus

/**
 * Decides whether the next interstitial ad slot is within [PREFETCH_WINDOW_SWIPES] swipes,
 * so that the ad can be prefetched.
 */
class InterstitialPrefetchPolicy(
    private val interstitialsRepo: InterstitialRepository,
    private val adFacade: DiscoveryBannerFacade,
) {
    fun isPrefetchWindowOpen(): Boolean {
        val readyState =
            interstitialsRepo.state.value as? InterstitialState.Ready
                ?: return false

        val interstitial =
            readyState.interstitials.firstOrNull {
                it.displayTemplate == LoadStatus.Completed
            } ?: return false

        val discoveryState = adFacade.state.value
        // Returns false until swipe progress is restored, so no position is read before then.
        if (!discoveryState.swipeProgressRestored) return false

        val swipeProgress = discoveryState.swipeProgress
        val currentPosition = swipeProgress.position
        val isAtSentinelFirstCard =
            swipeProgress.lastSlotPosition == currentPosition
        // On the last slot position the search starts one swipe later, and that swipe is counted back in.
        val swipesUntilAd =
            if (isAtSentinelFirstCard) {
                AdConditionsUtils.nextAdPosition(
                    clientConditions = interstitial.clientConditions,
                    currentSwipePosition = currentPosition + 1,
                )?.plus(1)
            } else {
                AdConditionsUtils.nextAdPosition(
                    clientConditions = interstitial.clientConditions,
                    currentSwipePosition = currentPosition,
                )
            }

        // A null result means no upcoming ad position was found and counts as closed; for example,
        // 4 swipes away opens the window and 7 does not.
        return swipesUntilAd != null && swipesUntilAd <= PREFETCH_WINDOW_SWIPES
    }

    companion object {
        const val PREFETCH_WINDOW_SWIPES = 6
    }
}
