package com.aa.swipe.capturegender.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureGenderCommand : MviCommand() {
    /** Opens the full list of gender identities of profileSetting, with the chosen ones checked. */
    data class BeMoreSpecific(
        val profileSetting: ProfileSetting,
        val chosenGenderIdentities: List<ProfileSettingOption>,
    ) : CaptureGenderCommand()
}
