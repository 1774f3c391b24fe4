/*
 * Defines the guidelines screen command asking for the guideline to be dismissed.
 */
package ui.guidelines

import com.aa.swipe.mvi.vm.MviCommand

sealed class GuidelinesEvent : MviCommand() {
    data object DismissGuideline : GuidelinesEvent()
}
