package com.aa.swipe.v3.preferences.domain.facade

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO

/**
 * Data for editing a preference
 */
data class PreferenceEditData(
    val setting: ProfileSetting,
    val currentSelections: List<ProfileSettingSelectionDTO>,
    val isDealbreaker: Boolean,
)
