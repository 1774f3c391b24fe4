package com.aa.swipe.ratecard.ui

import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.nav.option.NavItemBase
import app.ratecard.RateCardType2

internal object RateCardCommand {
    /** Opens another route of the rate card's nav host (RateCardActivity navigates to it). */
    data class NavigateToRoute(
        val route: String,
    ) : MviCommand()

    /** Closes the rate card; RateCardActivity sets the result (success only after a purchased upsell). */
    data object ClosePage : MviCommand()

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
