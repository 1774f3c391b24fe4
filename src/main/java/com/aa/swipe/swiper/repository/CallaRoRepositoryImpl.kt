/*
 * Builds a CallaRoData from the config items stored in the DAO and the interstitial card-index
 * setting. Each of the two falls back to built-in defaults when it is missing, so callers always
 * receive a populated result.
 */
package com.aa.swipe.swiper.repository

import attribute.value.SettingKey
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater
import com.aa.swipe.swiper.database.CallaRoDao
import com.aa.swipe.swiper.model.config.CallaRo
import callaro.CallaRoData

class CallaRoRepositoryImpl(
    private val callaRoItemDao: CallaRoDao,
    private val settingsManager: SettingsManager,
) : CallaRoRepository {

    override suspend fun fetchCallaRo(): CallaRoData {
        val configItems = callaRoItemDao.getItems()
        // For a value like "3,x,7", the parse yields [3, 7], because unparsable entries are
        // dropped. Only a missing setting or a null value falls back to DEFAULT_CSI, so a value
        // with no valid numbers gives an empty list rather than the default.
        val cardIndexes = settingsManager.getSetting(SettingKey.InterstitialCardIndexes.key)?.value?.split(",")?.mapNotNull { it.toIntOrNull() } ?: ConfigurationSettingsUpdater.DEFAULT_CSI
        // Fall back to the built-in configs when nothing is stored
        val finalConfigItems = configItems.ifEmpty {
            // Each default config contributes its configItems, concatenated in order.
            CallaRo.defaultConfigs().flatMap { it.configItems }
        }

        return CallaRoData(finalConfigItems, cardIndexes)
    }
}
