package app.evvetra.introsheet

import user.summary.Command

/**
 * One-off commands: open social playbook onboarding, or close the sheet.
 */
sealed class IntroSheetEffect: Command() {
    data object GoToEvveTraOnboarding : IntroSheetEffect()
    data object DismissSheet : IntroSheetEffect()
}
