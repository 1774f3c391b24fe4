/*
 * Reports true when the like count is a nonzero multiple of the configured interval.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.AppPreferences

class SwipeCountInterstitialCheck(
	private val swipeCounter: SwipeCountManager,
	private val appConfiguration: AppPreferences,
) : SwipeCountInterstitial {

	override fun invoke(): Boolean {
		val swipeInterval = appConfiguration.messageDrawerTapInterval.value.toInt()
		// Zero disables the check and avoids a modulo by zero.
		if (swipeInterval == 0) {
			return false
		}
		val swipeCount = swipeCounter.likesToMessageDrawerShowCount.value.toInt()
		// For example, with interval 5, a count of 10 passes and a count of 7 fails.
		return swipeCount != 0 && swipeCount % swipeInterval == 0
	}
}
