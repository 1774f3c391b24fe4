package com.aa.swipe.boost.ui.selection

import com.aa.swipe.mvi.vm.MviCommand

/**
 * With no arguments, DisplayRateCard has activateBoostOnPurchase false and boostCount zero.
 */
sealed class BoostSelectionCommand : MviCommand() {
    /**
     * A command to display the boost rate card.
     */
    data class DisplayRateCard(
        val activateBoostOnPurchase: Boolean = false,
        val boostCount: Int = 0,
    ) : BoostSelectionCommand()

    data object Dismiss : BoostSelectionCommand()
}
