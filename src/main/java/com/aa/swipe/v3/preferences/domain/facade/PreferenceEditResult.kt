package com.aa.swipe.v3.preferences.domain.facade

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/**
 * Result of preference editing operations
 */
sealed class PreferenceEditResult {
    /**
     * Successful result with the preference data
     */
    data class Success(
        val setting: ProfileSetting,
        val selectedOptions: kotlinx.collections.immutable.ImmutableSet<ProfileSettingOption>,
        val sliderValue: ProfileSettingOption?,
        val rangeSliderValues: Pair<ProfileSettingOption?, ProfileSettingOption?>?,
        val isDealbreaker: Boolean,
        val uiModel: PreferenceEditUiModel,
    ) : PreferenceEditResult()

    /**
     * Error occurred during operation
     */
    data class Error(
        val message: String,
    ) : PreferenceEditResult()
}
