/*
 * One-shot instructions from the view model to the activity, where Default means nothing to do.
 */
package com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel

sealed class StopLiveFeedbackSideEffect {
    object Default : StopLiveFeedbackSideEffect()
    object ClosePage : StopLiveFeedbackSideEffect()
}
