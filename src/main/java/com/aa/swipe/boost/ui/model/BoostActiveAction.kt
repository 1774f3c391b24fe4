package com.aa.swipe.boost.ui.model

import android.app.Activity
import boostsummary.BoostSummary
import com.aa.swipe.mvi.vm.MviAction

/**
 * What the boost-active sheet sends its view model. GenericButtonTapped's activity is cleared by
 * the view model once taken for a purchase, so the action stops holding it.
 * No file held it; written from its callers (BoostActiveBottomSheetFragment, BoostActivePage,
 * BoostActiveViewModel).
 */
object BoostActiveAction {
    data class Start(
        val summary: BoostSummary?,
    ) : MviAction()

    data class GenericButtonTapped(
        val name: String,
        val data: Map<String, Any?>,
        var activity: Activity?,
    ) : MviAction()

    data object BoostTimerFinished : MviAction()

    data object DismissFromErrorDialog : MviAction()
}
