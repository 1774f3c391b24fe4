/*
 * Closed set of singleton side effects, so a when over them needs no else branch.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel

sealed class StopLiveSideEffect {
    object Default : StopLiveSideEffect()

    object ShowError : StopLiveSideEffect()

    object GoToFeedback : StopLiveSideEffect()

    object ClosePage : StopLiveSideEffect()
}
