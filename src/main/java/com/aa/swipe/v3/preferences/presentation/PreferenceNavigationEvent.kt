/*
 * Navigation commands sent as MviCommand values: open a setting's detail, go back, or show the
 * Platinum rate card with a source event.
 */
package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.rate_card.SourceEvent

sealed class PreferenceNavigationEvent : MviCommand() {
    /**
     * Only the setting id is required; the setting itself defaults to null.
     */
    data class NavigateToDetail(
        val settingId: Int,
        val setting: ProfileSetting? = null,
    ) : PreferenceNavigationEvent()

    data object NavigateBack : PreferenceNavigationEvent()

    data class GoToPlatinumRateCard(
        val settingId: Int? = null,
        val sourceEvent: SourceEvent,
    ) : PreferenceNavigationEvent()
}
