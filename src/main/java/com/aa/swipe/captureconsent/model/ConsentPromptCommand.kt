/*
 * The three commands the consent prompt can send its screen, each an object carrying no data.
 */
package com.aa.swipe.captureconsent.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class ConsentPromptCommand : MviCommand() {
    object LoadNextOnboardingState : ConsentPromptCommand()

    object PersonalizeChoices : ConsentPromptCommand()

    object ShowErrorDialog : ConsentPromptCommand()
}
