/*
 * Home container UI state. By default there is no dialog, no photo URL and no post awaiting the
 * guidelines gate.
 */
package com.aa.swipe.evvetra.home.view

import com.aa.swipe.mvi.vm.MviState

data class EvveTraHomeContainerState(
    val writeBlockedDialog: SelfieVerificationState = SelfieVerificationState.None,
    val currentUserPhotoUrl: String? = null,
    val pendingGuidelinesGatePostId: Long? = null,
) : MviState()
