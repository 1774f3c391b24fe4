/*
 * Taps on the selfie verification status UI; the status button's prompt dispatches
 * GetVerifiedAction.
 */
package com.aa.swipe.selfie.status.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SelfieVerificationStatusAction : MviAction() {
    data object GetVerifiedAction : SelfieVerificationStatusAction()

    data object LaterAction : SelfieVerificationStatusAction()

    data object TryAgainAction : SelfieVerificationStatusAction()
}
