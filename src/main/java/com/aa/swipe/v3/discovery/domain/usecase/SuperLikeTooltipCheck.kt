package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.v3.discovery.domain.facade.CoverageController
import app.tooltip.SeeWhoLikedYouTooltipPolicy
import com.aa.swipe.util.AppPreferences
import swipe.tooltip.SuperLikeTooltipState

/**
 * Decides whether the super-like tooltip should be shown for the current swipe count:
 * every [SWIPE_INTERVAL] swipes, while nothing covers the deck, the tooltip is not already
 * shown, the feature is enabled, the presentation cap is not reached (unless credited)
 * and the see-who-liked-you tooltip is not due.
 */
class SuperLikeTooltipCheck(
	private val swipeCountManager: SwipeCountManager,
	private val superLikeTooltipFacade: SuperLikeTooltipState,
	private val legacyInterstitialCoverageFacade: CoverageController,
	private val prefs: AppPreferences,
	private val shouldShowSeeWhoLikedYouTooltipUseCase: SeeWhoLikedYouTooltipPolicy,
	private val countsProvider: AffinityCountsProvider,
	private val appConfiguration: AppConfiguration,
) : ShowSuperLikeTooltipUseCase {
	override fun invoke(): Boolean {
		val current = swipeCountManager.galteRexTooltipSwipeCount
		val currentShownCount = prefs.getGalteRexTooltipCount()

		// With SWIPE_INTERVAL 10, counts 10 and 20 qualify but 15 does not. The && chain
		// short-circuits, so the see-who-liked-you policy is called only when every earlier
		// condition holds.
		val canShow = current != 0 &&
				current.mod(SWIPE_INTERVAL) == 0 &&
				!legacyInterstitialCoverageFacade.coveredFlow().value &&
				!superLikeTooltipFacade.isShown() &&
				appConfiguration.galteRexTooltipEnabled.value &&
				(currentShownCount < MAX_PRESENTATIONS || superLikeTooltipFacade.isCredited()) &&
				!shouldShowSeeWhoLikedYouTooltipUseCase.shouldShowTooltip(
					swipeCountManager.swipeDisLikeCounts.value.toInt(),
					countsProvider.counts.value.getReceivedPending(),
				)

		return canShow
	}

	companion object {
		private const val MAX_PRESENTATIONS = 2
		private const val SWIPE_INTERVAL = 10
	}
}
