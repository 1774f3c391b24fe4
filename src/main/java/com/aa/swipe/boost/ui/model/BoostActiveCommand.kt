package com.aa.swipe.boost.ui.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * What the boost-active view model asks the sheet to do.
 * No file held it; written from its callers (BoostActiveViewModel, BoostActiveBottomSheetFragment).
 */
object BoostActiveCommand {
    data object Dismiss : MviCommand()

    data object ShowBoostSelectionSheet : MviCommand()

    data object LaunchRateCard : MviCommand()
}
