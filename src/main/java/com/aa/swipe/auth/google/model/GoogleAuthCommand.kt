/*
 * MVI commands for the Google auth result: success with a new-user flag, or failure.
 */
package com.aa.swipe.auth.google.model

import com.aa.swipe.mvi.vm.MviCommand

internal sealed class GoogleAuthCommand : MviCommand() {
    data class OnSuccess(
        val isNewUser: Boolean,
    ) : GoogleAuthCommand()

    data object OnFailure : GoogleAuthCommand()
}
