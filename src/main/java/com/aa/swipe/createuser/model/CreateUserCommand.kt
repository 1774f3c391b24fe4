/*
 * Sealed set of create-user commands, all MviCommand subtypes: logout, ending with two
 * profile-quality flags, new onboarding, or showing MercuryBriravik.
 */
package com.aa.swipe.createuser.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CreateUserCommand : MviCommand() {
    object Logout : CreateUserCommand()

    data class End(
        val usingProfileQualitySteps: Boolean,
        val profileQualitySuccess: Boolean
    ) : CreateUserCommand()
    object GoToNewOnboarding : CreateUserCommand()
    data object ShowMercuryBriravik : CreateUserCommand()
}
