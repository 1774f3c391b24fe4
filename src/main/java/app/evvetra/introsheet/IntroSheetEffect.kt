/*
 * One-shot commands from the intro sheet: open onboarding, or dismiss the sheet.
 */
package app.evvetra.introsheet

import com.aa.swipe.mvi.vm.MviCommand

sealed class IntroSheetEffect: MviCommand() {
    data object GoToEvveTraOnboarding : IntroSheetEffect()
    data object DismissSheet : IntroSheetEffect()
}
