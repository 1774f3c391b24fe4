/*
 * Sealed set of create-user actions, all MviAction subtypes: step navigation, registration, SMS
 * authentication completion and closing MercuryBriravik.
 */
package com.aa.swipe.createuser.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CreateUserAction : MviAction() {

    /**
     * Carries a whole CreateUserState; as a plain class, instances compare by identity.
     */
    class LoadAnyPreviousStep(val previousStep: CreateUserState) : CreateUserAction()

    data object LoadNewUserConfigBeforeNextStep : CreateUserAction()

    data object LoadNextStep : CreateUserAction()
    data object LoadPreviousStep : CreateUserAction()
    data object UserRegistered : CreateUserAction()
    class SmsAuthFinished(val isNewUser: Boolean) : CreateUserAction()
    data object MercuryBriravikClosed : CreateUserAction()
}
