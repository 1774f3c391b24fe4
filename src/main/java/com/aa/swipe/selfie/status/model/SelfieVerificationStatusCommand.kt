/*
 * Effects of the selfie verification status flow: show the failed dialog, or retry verification
 * now or later.
 */
package com.aa.swipe.selfie.status.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SelfieVerificationStatusCommand : MviCommand() {
    data object ShowSelfieVerificationFailedDialogCommand : SelfieVerificationStatusCommand()

    data object TrySelfieVerificationAgainCommand : SelfieVerificationStatusCommand()

    data object TrySelfieVerificationLaterCommand : SelfieVerificationStatusCommand()
}
