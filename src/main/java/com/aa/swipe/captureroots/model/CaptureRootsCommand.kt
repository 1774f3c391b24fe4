/*
 * Two one-off requests from the roots view model: open the picker for a profile setting with the
 * current choices marked, or skip, which carries no data.
 */
package com.aa.swipe.captureroots.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureRootsCommand : MviCommand() {
    /** Opens the roots picker for setting, with selected marked. */
    data class ShowRootsList(val setting: ProfileSetting, val selected: List<ProfileSettingOption>) : CaptureRootsCommand()

    data object Skip : CaptureRootsCommand()
}
