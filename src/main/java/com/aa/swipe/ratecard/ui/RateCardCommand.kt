package com.aa.swipe.ratecard.ui

import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.nav.option.NavItemBase
import app.ratecard.RateCardType2

internal object RateCardCommand {
    data class NavigateToDestination(
        val type: RateCardType2,
        val destination: NavItemBase? = null,
    ) : MviCommand()

    data class CloseWithGrantedRewardAd(
        val type: RateCardType2,
    ) : MviCommand()

    /**
     * previousSourceEvent and destinationMenuId default to null, so a launch needs only the type
     * and source fields.
     */
    data class LaunchRateCard(
        val rateCardType: RateCardType2,
        val sourceEvent: String,
        val sourceOrigin: String,
        val previousSourceEvent: String? = null,
        val destinationMenuId: Int? = null,
    ) : MviCommand()
}
