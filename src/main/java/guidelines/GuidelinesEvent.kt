package guidelines

import com.aa.swipe.mvi.vm.Command

/**
 * Guidelines commands; the only one asks to open the guidelines.
 */
sealed class GuidelinesEvent : Command() {
    data object GoToGuidelines : GuidelinesEvent()
}
