/*
 * Defines the consent prompt's three user choices, each sent as an MVI action: personalize, accept
 * all or reject all.
 */
package com.aa.swipe.captureconsent.model

import com.aa.swipe.mvi.vm.MviAction

sealed class ConsentPromptAction : MviAction() {
    object PersonalizeCtaSelected : ConsentPromptAction()

    object AcceptAllCtaSelected : ConsentPromptAction()

    object RejectAllCtaSelected : ConsentPromptAction()
}
