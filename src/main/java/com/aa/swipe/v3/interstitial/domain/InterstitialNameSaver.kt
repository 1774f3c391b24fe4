/*
 * Stores an interstitial's name as the currently shown one in user settings, under the key that
 * CurrentlyShownInterstitialNameStore reads back.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.database.settings.manager.UserSettingsManager
import attribute.value.SettingKey

class InterstitialNameSaver(
    private val userSettingsManager: UserSettingsManager,
) : InterstitialShownStore {

    override suspend fun markInterstitialShown(interstitialName: String) {
        userSettingsManager.saveSetting(
            key = SettingKey.CURRENTLY_SHOWN_INTERSTITIAL_NAME.key,
            value = interstitialName,
        )
    }
}
