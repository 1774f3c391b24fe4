/*
 * Handles a discount interstitial being shown. It may store a rate-card discount timer for the
 * item, and it then tracks the display event under the item's name.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import app.discount.RateCardDiscountTimer
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.ratecard.discount.RateCardDiscountRepository
import analytics.events.AnalyticsEvent
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameProvider
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2

/**
 * Records an interstitial as displayed. Unless it is already the interstitial being shown,
 * it first starts the item's discount timer when no timer is stored and the offer has not expired.
 */
class ShowDiscountInterstitialUseCase(
	private val discountRepo: RateCardDiscountRepository,
	private val interstitialDisplayed: InterstitialDisplayTracker2,
	private val getCurrentlyShownInterstitialName: CurrentlyShownInterstitialNameProvider,
) : DisplayEventRecorder {
	override suspend operator fun invoke(displayedEvent: AnalyticsEvent, item: RateCardPrimer) {
		val interstitialName = item.name
		if (getCurrentlyShownInterstitialName.getCurrentlyShownInterstitialName() != interstitialName) {
			// A timer that is already stored is never replaced, whatever its rate card.
			if (discountRepo.loadRateCardDiscountTimer() == null) {
				// A missing timer yields 0, which the check below treats as expired. For example,
				// endAt 5000 with now 3000 leaves 2000 ms, so the timer is stored.
				val endAt = item.timer?.endAtInMilli ?: 0L
				if (endAt - System.currentTimeMillis() > 0) {
					discountRepo.updateTimer(
						RateCardDiscountTimer(
							rateCard = item.rateCardType,
							sourceEvent = SourceEvent.INTERSTITIAL_DISCOUNT_CTA,
							sourceOrigin = SourceOrigin.INTERSTITIAL,
							endAtMilli = item.timer?.endAtInMilli ?: 0L,
						),
					)
				}
			}
		}
		// Runs on every path, even when no timer is stored.
		interstitialDisplayed.trackInterstitialDisplayed(displayedEvent, interstitialName)
	}
}
