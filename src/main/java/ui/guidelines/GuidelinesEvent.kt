package ui.guidelines

import com.aa.swipe.mvi.vm.Command

/**
 * One-off command for the guidelines screen; dismissing the guideline is the only one.
 */
sealed class GuidelinesEvent : Command() {
    data object DismissGuideline : GuidelinesEvent()
}
