/*
 * Defines the actions the showcase profile MVI view model receives: the screen resuming, the
 * screen pausing, and a decision carrying its ShowcaseDecision.
 */
package com.aa.swipe.piertopier.showcase

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.piertopier.domain.ShowcaseDecision

sealed class ShowcaseProfileAction : MviAction() {
    data object ScreenResumed : ShowcaseProfileAction()
    data object ScreenPaused : ShowcaseProfileAction()
    data class DecisionMade(val decision: ShowcaseDecision) : ShowcaseProfileAction()
}
