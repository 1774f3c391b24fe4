/*
 * Commands the consent prompt fragment acts on. The fragment's handler matches no branch for
 * Default, so it does nothing.
 */
package com.aa.swipe.onboarding.consent.model

sealed class ConsentPromptCommand {
    class Default: ConsentPromptCommand()
    class ShowErrorDialog: ConsentPromptCommand()
    class LoadNextOnboardingState: ConsentPromptCommand()
    class PersonalizeChoices: ConsentPromptCommand()
}
