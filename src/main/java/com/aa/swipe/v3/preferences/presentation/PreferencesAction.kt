/*
 * Lists the user events the preferences screen sends: loading a setting by id or from given data,
 * editing options, sliders and the dealbreaker, closing and applying.
 */
package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.v3.preferences.domain.facade.PreferenceEditData
import app.ui.action.UiAction

sealed class PreferencesAction : UiAction() {
    data class LoadPreferenceById(val settingId: Int) : PreferencesAction()
    data object OnCloseClicked : PreferencesAction()
    data class OnOptionToggled(val option: ProfileSettingOption) : PreferencesAction()
    data class OnSliderValueChanged(val option: ProfileSettingOption) : PreferencesAction()
    /**
     * Both ends of a range slider arrive together, as the options at the lower and upper bound.
     */
    data class OnRangeSliderValuesChanged(
        val minOption: ProfileSettingOption,
        val maxOption: ProfileSettingOption,
    ) : PreferencesAction()
    data object OnDealbreakToggled : PreferencesAction()
    data object OnApplyFilterClicked : PreferencesAction()
    data class PreparePreferenceWithData(val data: PreferenceEditData) : PreferencesAction()
    data class CoreValueTileClicked(val valueId: Int) : PreferencesAction()
}
