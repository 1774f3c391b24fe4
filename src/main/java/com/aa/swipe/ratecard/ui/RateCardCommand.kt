package com.aa.swipe.ratecard.ui

import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.nav.option.NavItemBase
import ratecard.RateCardType

internal object RateCardCommand {
    data class NavigateToDestination(
        val type: RateCardType,
        val destination: NavItemBase? = null,
    ) : MviCommand()

    data class CloseWithGrantedRewardAd(
        val type: RateCardType,
    ) : MviCommand()

    /**
     * previousSourceEvent and destinationMenuId default to null, so a launch needs only the type
     * and source fields.
     */
    data class LaunchRateCard(
        val rateCardType: RateCardType,
        val sourceEvent: String,
        val sourceOrigin: String,
        val previousSourceEvent: String? = null,
        val destinationMenuId: Int? = null,
    ) : MviCommand()
}
