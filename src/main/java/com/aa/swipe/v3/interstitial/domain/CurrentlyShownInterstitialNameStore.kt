/*
 * Reads the name of the interstitial last saved as shown from user settings, and returns an empty
 * string when no name can be read.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.database.settings.manager.UserSettingsManager
import attribute.value.SettingKey

class CurrentlyShownInterstitialNameStore(
    private val userSettingsManager: UserSettingsManager,
) : CurrentlyShownInterstitialNameProvider {

    override suspend fun getCurrentlyShownInterstitialName(): String =
        userSettingsManager.getSetting(SettingKey.CURRENTLY_SHOWN_INTERSTITIAL_NAME.key)?.let { setting ->
            // Stored values are text; they are parsed according to the setting's value type code
            val value: Any? = when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLongOrNull()
                2 -> setting.value.toIntOrNull()
                4 -> setting.value.toDoubleOrNull()
                5 -> setting.value.toFloatOrNull()
                else -> setting.value
            }
            // Only a value left as text (a type code other than 0, 1, 2, 4 or 5) passes this cast.
            // Parsed values and a missing setting both give the empty string.
            value as? String
        } ?: ""
}
