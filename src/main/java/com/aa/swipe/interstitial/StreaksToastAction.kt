/*
 * Passes a streaks status response to the toasts view model when performed.
 */
package com.aa.swipe.interstitial

import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel

class StreaksToastAction(private val viewModel: StreaksToastsViewModel, private val data: StreaksStatusResponse, type: InterstitialType2) : InterstitialCallback.InterstitialActionCallback(type) {

    /**
     * Unlike the status actions, it neither clears the manager's streaks result nor updates any
     * preference.
     */
    override fun perform() {
        viewModel.handleStatusResponse(data)
    }
}
