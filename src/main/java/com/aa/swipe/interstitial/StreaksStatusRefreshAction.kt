/*
 * The refresh action applies the response to the toasts view model, clears the manager's daily
 * streaks result, and marks the streaks intro as completed, the same steps as the dismiss action.
 */
package com.aa.swipe.interstitial

import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel

class StreaksStatusRefreshAction(private val toastsViewModel: StreaksToastsViewModel, private val response: StreaksStatusResponse, private val interstitialManager: InterstitialManager, type: InterstitialType2) : InterstitialCallback.InterstitialActionCallback(type) {

    override fun perform() {
        toastsViewModel.handleStatusResponse(response)
        interstitialManager.setDailyStreaksResult(null)
        interstitialManager.getPrefs().setStreaksIntroInterstitialCompleted(true)
    }
}
