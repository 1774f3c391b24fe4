/*
 * Declares the command that sends navigation to community guidelines.
 */
package guidelines

import com.aa.swipe.mvi.vm.MviCommand

sealed class GuidelinesEvent : MviCommand() {
    data object GoToGuidelines : GuidelinesEvent()
}
