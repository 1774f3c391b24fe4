package com.aa.swipe.user.model

import android.app.Activity
import com.aa.swipe.mvi.vm.MviAction

sealed class BoostSummaryAction : MviAction() {
    data object OnScreenViewed : BoostSummaryAction()

    data object BoostAgainTapped : BoostSummaryAction()

    data object CloseTapped : BoostSummaryAction()

    data object DismissFromErrorDialog : BoostSummaryAction()

    /** The view model takes the activity out (sets it to null) once it starts the purchase. */
    class OneClickPurchaseTapped(var activity: Activity?) : BoostSummaryAction()
}
