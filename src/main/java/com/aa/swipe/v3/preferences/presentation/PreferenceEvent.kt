/*
 * User actions from the preferences screen, delivered as UiAction values; two of them carry the
 * setting id they target.
 */
package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import app.ui.action.UiAction

sealed class PreferenceEvent : UiAction() {
    data object LoadPreferences : PreferenceEvent()
    data object OnCloseClicked : PreferenceEvent()
    data object SubscriptionUpgradeBannerTapped : PreferenceEvent()

    data class OnPreferenceItemClicked(
        val settingId: Int,
    ) : PreferenceEvent()

    /**
     * Dealbreaker defaults to false when the sender leaves it out.
     */
    data class UpdatePreferenceSelections(
        val settingId: Int,
        val selections: List<ProfileSettingSelectionDTO>,
        val isDealbreaker: Boolean = false,
    ) : PreferenceEvent()
}
