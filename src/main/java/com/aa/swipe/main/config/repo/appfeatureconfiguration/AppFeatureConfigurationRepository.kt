/*
 * Loads feature flags from a data source, caches the raw model as JSON in settings and turns it
 * into a SwipeAppConfiguration. fetchConfig downloads, saves the JSON under configKey, converts it
 * and stores a time-to-live in milliseconds. parseConfig rebuilds the same configuration from the
 * cached JSON. Anonymous callers get no configuration: the source is marked SOURCE_NONE and the
 * timestamp and time-to-live are reset.
 */
package com.aa.swipe.main.config.repo.appfeatureconfiguration

import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.repo.AbsAppConfigRepository
import com.aa.swipe.main.config.repo.SwipeAppConfiguration
import com.aa.swipe.model.AppFeatureConfiguration
import com.aa.swipe.model.AppFeatureConfigurationJsonAdapter
import com.squareup.moshi.Moshi
import logging.Logger
import org.joda.time.Duration

class AppFeatureConfigurationRepository(
    moshi: Moshi,
    settings: SettingsManager,
    private val dataSource: AppFeatureConfigurationDataSource,
) : AbsAppConfigRepository(
    moshi,
    settings
) {
    override val configKey = "appFeatureConfigRepositoryCachedFile"
    override val timestampKey = "appFeatureConfigRepositoryLastSaved"
    override val sourceKey = "appFeatureConfigRepositorySource"
    override val timeToLiveKey = "appFeatureConfigRepositoryTimeToLive"

    /**
     * Returns null when the adapter yields null for the cached text; otherwise it applies the same
     * conversion as a fresh download.
     */
    override fun parseConfig(json: String): AppConfiguration? {
        return AppFeatureConfigurationJsonAdapter(moshi).fromJson(json)?.toSwipeConfiguration()
    }

    override suspend fun fetchConfig(): AppConfiguration? {
        Logger.tag("AppConfigLoader").info("Requesting AppFeatureConfiguration data...")
        val result = dataSource.getAppFeatureConfiguration()
        if (result == null) {
            Logger.tag("AppConfigLoader").error("Failed to download AppFeatureConfiguration data.")
            return null
        }

        // The raw model is saved before conversion, so parseConfig can later derive the identical
        // configuration.
        saveConfiguration(result)
        val config = result.toSwipeConfiguration()
        // The time-to-live is clamped to at least five minutes: 10 minutes stores 600000 ms, while
        // 2 minutes stores 300000 ms.
        result.timeToLiveMinutes?.let { ttl ->
            settings.putSetting(timeToLiveKey, maxOf(minTTL.millis, Duration.standardMinutes(ttl.toLong()).millis))
        } ?: Logger.tag("AppConfigLoader").error("Failed to download AppFeatureConfiguration data.")
        return config
    }

    override suspend fun getAnonConfig(): AppConfiguration? {
        Logger.tag("AppConfigLoader").info("No anonymous request for ${AppFeatureConfigurationRepository::class.simpleName}.")
        settings.putSetting(sourceKey, "SOURCE_NONE")
        resetCache()
        return null
    }

    /**
     * Starts from the defaults and copies only the two feature flags that are present as non-null;
     * every other setting keeps its default value.
     */
    fun AppFeatureConfiguration.toSwipeConfiguration(): SwipeAppConfiguration {
        val config = SwipeAppConfiguration()

        features?.let { features ->
            features.liveMarqueeEnabled?.let {
                config.liveMarqueeEnabled.value = it
            }
            features.showPermanentOptOut?.let {
                config.showPermanentOptOut.value = it
            }
        }

        return config
    }

    fun saveConfiguration(result: AppFeatureConfiguration) {
        val data = AppFeatureConfigurationJsonAdapter(moshi).toJson(result)
        settings.putSetting(configKey, data)
    }

    override suspend fun resetCache() {
        // Only the timestamp and time-to-live are set to -1; the cached JSON under configKey stays
        // in place.
        settings.putSetting(timestampKey, -1)
        settings.putSetting(timeToLiveKey, -1)
    }

    companion object {
        private val minTTL = Duration.standardMinutes(5)
    }
}
