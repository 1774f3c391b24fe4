/*
 * Shared base for config repositories that keep the config JSON, its source, save time and
 * time-to-live in SettingsManager under keys each subclass names. Subclasses supply the network
 * fetch and the JSON parsing. The anonymous and SSL getters both call the same fetchConfig and
 * differ only in the source tag they record. After a non-null fetch they store that tag and the
 * current time; a null fetch writes nothing.
 */
package com.aa.swipe.main.config.repo

import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.repo.AppConfigRepository.Companion.SOURCE_ANON
import com.aa.swipe.main.config.repo.AppConfigRepository.Companion.SOURCE_NONE
import com.aa.swipe.main.config.repo.AppConfigRepository.Companion.SOURCE_SSL
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.io.IOException

abstract class AbsAppConfigRepository(
    val moshi: Moshi,
    val settings: SettingsManager,
) : AppConfigRepository {

    abstract suspend fun fetchConfig(): AppConfiguration?

    @Throws(IOException::class)
    abstract fun parseConfig(json: String): AppConfiguration?

    abstract val sourceKey: String
    /**
     * Settings keys; subclasses must keep them distinct, or one value overwrites another.
     */
    abstract val configKey: String
    abstract val timestampKey: String
    abstract val timeToLiveKey: String

    // A cached value that fails to parse is treated as absent.
    override suspend fun getCachedConfig(): AppConfiguration? = settings.getSetting(configKey)?.value?.let {
        runCatching {
            parseConfig(it)
        }.getOrNull()
    }

    /**
     * Returns -1 when no timestamp is stored; a stored value that is not a number makes toLong
     * throw.
     */
    override suspend fun getLastSavedTimeInMilli(): Long? = settings.getSetting(timestampKey)?.value?.toLong() ?: -1

    /**
     * Falls back to SOURCE_NONE when no source was ever recorded.
     */
    override suspend fun getCachedSource(): String? = settings.getSetting(sourceKey)?.value ?: SOURCE_NONE

    /**
     * Same rule as the timestamp: -1 when unset, and a non-numeric value throws.
     */
    override suspend fun getTimeToLiveInMilli(): Long? = settings.getSetting(timeToLiveKey)?.value?.toLong() ?: -1

    /**
     * The source and time are stamped only when fetchConfig returns non-null, so a failed fetch
     * keeps the earlier record.
     */
    override suspend fun getAnonConfig(): AppConfiguration? = fetchConfig()?.also {
        Timber.tag("AppConfigLoader").d("${this::class.simpleName} timestamps anonymous request")

        settings.putSetting(sourceKey, SOURCE_ANON)
        settings.putSetting(timestampKey, System.currentTimeMillis())
    }

    override suspend fun getSSLConfig(): AppConfiguration? = fetchConfig()?.also {
        Timber.tag("AppConfigLoader").d("${this::class.simpleName} timestamps ssl request")

        settings.putSetting(sourceKey, SOURCE_SSL)
        settings.putSetting(timestampKey, System.currentTimeMillis())
    }
}
