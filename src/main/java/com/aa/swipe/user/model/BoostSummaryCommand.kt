/*
 * Commands the boost summary screen acts on: dismiss, launch the rate card, or show the selection
 * sheet.
 */
package com.aa.swipe.user.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class BoostSummaryCommand : MviCommand() {
    data object Dismiss : BoostSummaryCommand()

    data object LaunchRateCard : BoostSummaryCommand()

    data object ShowBoostSelectionSheet : BoostSummaryCommand()
}
