/*
 * The seeking screen's inputs: one gender picked, or the continue button.
 */
package com.aa.swipe.captureseeking.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.Gender

sealed class CaptureSeekingAction : MviAction() {
    data class GenderSelected(val gender: Gender) : CaptureSeekingAction()

    data object ContinueCtaSelected : CaptureSeekingAction()
}
