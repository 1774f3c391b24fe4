/*
 * Outcome of a settings load: the merged list on success, otherwise a message.
 */
package com.aa.swipe.v3.preferences.domain.facade

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

sealed class SettingsResult {
    data class Success(val settings: List<ProfileSetting>) : SettingsResult()
    data class Error(val message: String) : SettingsResult()
}
