/*
 * The roots screen's inputs to its view model: opening the picker, the picked roots as a list,
 * continue and skip.
 */
package com.aa.swipe.captureroots.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureRootsAction : MviAction() {
    data object DisplayRootsSelected : CaptureRootsAction()

    data class NewRootsSelected(val roots: List<ProfileSettingOption>) : CaptureRootsAction()

    data object ContinueCtaSelected : CaptureRootsAction()

    data object SkipButtonSelected : CaptureRootsAction()
}
