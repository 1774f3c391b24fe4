/*
 * Copies three user-level settings from the CONFIG_MATCH_USER_SETTINGS entry into the live
 * SwipeConfigRepository. It returns early, changing nothing, when that entry is missing or is not
 * a SwipeConfigRepository.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigMap
import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import logging.Logger

/**
 * Updates the current app configuration with MatchUserSettings API endpoint values
 */
class MatchUserSettingsConfigUpdater(
    private val swipeAppConfiguration: SwipeConfigRepository,
) : AppConfigItem {

    override suspend fun updateConfig(appConfigs: AppConfigMap) {
        // MatchUserSettingsRepository's configs are SwipeConfigRepository instances (toAppConfig)
        val config = appConfigs.getConfig("CONFIG_MATCH_USER_SETTINGS") as? SwipeConfigRepository
        // This logs at debug level, unlike the info level used by the client and legacy updaters,
        // and it is written before the null check.
        Logger.debug("AppConfigLoader", "Updating current AppConfig from MatchUserSettings endpoint...")
        if (config == null) return

        swipeAppConfiguration.displayAds.value = config.displayAds.value
        swipeAppConfiguration.profileVisibility.value = config.profileVisibility.value
        swipeAppConfiguration.timeZoneOffsetMinutes.value = config.timeZoneOffsetMinutes.value
    }
}
