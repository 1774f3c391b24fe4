package com.aa.swipe.boost.ui.selection

import app.boost.BoostOptionModel
import com.app.swipe.main.BoostSource
import com.aa.swipe.mvi.vm.MviAction

/**
 * Start begins the workflow and commits the default option on open unless told otherwise; the
 * other actions report user input.
 */
sealed class BoostSelectionAction : MviAction() {
    // This is an event to start the workflow.
    data class Start(
        val source: BoostSource,
        /**
         * Whether the default boost option is set when the view is opened.
         */
        val commitDefaultBoostOnOpen: Boolean = true,
    ) : BoostSelectionAction()

    data class BoostSelected(val option: BoostOptionModel) : BoostSelectionAction()

    data object GetMoreBoostsTapped : BoostSelectionAction()

    data object EmptySpaceTapped : BoostSelectionAction()

}
