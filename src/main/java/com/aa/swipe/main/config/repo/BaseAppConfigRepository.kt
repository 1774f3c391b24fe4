/*
 * Base repository that keeps app config metadata in SettingsManager under keys chosen by
 * subclasses. Subclasses supply the remote fetch and the JSON parsing. A successful fetch here
 * records its source and a timestamp, while a null result writes nothing. The open read and fetch
 * methods wrap private helpers and also back the AppConfigRepository overrides, which cast results
 * to AppConfiguration and give null when the cast fails. A missing timestamp reads as
 * DEFAULT_MILLIS and a missing source as "SOURCE_NONE".
 */
package com.aa.swipe.main.config.repo

import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.database.settings.manager.SettingsManager
import logging.Logger

abstract class BaseAppConfigRepository(
    protected val settings: SettingsManager,
) : AppConfigRepository {
    companion object {
        /**
         * Sentinel returned by the timestamp readers when nothing is stored, so callers get -1
         * rather than null.
         */
        const val DEFAULT_MILLIS = -1L
        private const val LAST_SAVED_APP_VERSION_KEY = "LAST_SAVED_APP_VERSION_KEY"
    }

    protected abstract val sourceKey: String
    protected abstract val anonTimestampKey: String
    protected abstract val sslTimestampKey: String
    protected abstract val cachedConfigKey: String

    protected abstract suspend fun fetchRemoteConfig(): AppPreferences?

    protected abstract fun parseConfig(json: String): AppPreferences?

    open suspend fun fetchSslConfig() = doFetchSslConfig()

    open suspend fun fetchAnonConfig() = doFetchAnonConfig()

    open suspend fun readSourceState() = loadSourceState()

    open suspend fun readCachedConfig() = loadCachedConfig()

    open suspend fun readAnonTimestamp() = loadAnonTimestamp()

    /**
     * Returns "" when the key is absent; after conversion only a value of the text type passes the
     * String cast, so type codes 0, 1 and 2 also give "".
     */
    suspend fun readSavedAppVersion(): String {
        val attribute = settings.getSetting(LAST_SAVED_APP_VERSION_KEY) ?: return ""
        // The stored text is converted by its type code (0 boolean, 1 long, 2 int, else text)
        val value: Any = when (attribute.valueType) {
            0 -> attribute.value.toBoolean()
            1 -> attribute.value.toLong()
            2 -> attribute.value.toInt()
            else -> attribute.value
        }
        return value as? String ?: ""
    }

    open suspend fun readSslTimestamp(): Long? = loadSslTimestamp()

    // AppConfigRepository reads the same values through its own names; the configs loaded here
    // are SwipeConfigRepository instances, which are also AppConfigurations.
    override suspend fun getCachedSource(): String? = readSourceState()

    override suspend fun getAnonConfig(): AppConfiguration? = fetchAnonConfig() as? AppConfiguration

    override suspend fun getSSLConfig(): AppConfiguration? = fetchSslConfig() as? AppConfiguration

    override suspend fun getTimeToLiveInMilli(): Long? = readSslTimestamp()

    override suspend fun getLastSavedTimeInMilli(): Long? = readAnonTimestamp()

    override suspend fun getCachedConfig(): AppConfiguration? = readCachedConfig() as? AppConfiguration

    /**
     * A missing key gives null, and a parse that throws is caught by runCatching and also gives
     * null, which is the case DefaultAppConfigLoader2 answers by downloading again.
     */
    private suspend fun loadCachedConfig() = settings.getSetting(cachedConfigKey)?.value?.let {
        runCatching { parseConfig(it) }.getOrNull()
    }

    /**
     * The settings writes run only after a non-null fetch, so a failed request leaves the previous
     * source and timestamp as they were.
     */
    private suspend fun doFetchSslConfig(): AppPreferences? = fetchRemoteConfig().also {
        if (it != null) {
            Logger.log(
                message = "${this::class.simpleName} timestamps ssl request",
                tag = "AppConfigLoader",
            )
            settings.putSetting(
                key = sourceKey,
                value = "SOURCE_SSL",
            )
            settings.putSetting(
                key = anonTimestampKey,
                value = System.currentTimeMillis(),
            )
            settings.putSetting(
                key = LAST_SAVED_APP_VERSION_KEY,
                value = "12.20.0",
            )
        }
    }

    private suspend fun doFetchAnonConfig(): AppPreferences? = fetchRemoteConfig().also {
        if (it != null) {
            Logger.log(
                message = "${this::class.simpleName} timestamps anonymous request",
                tag = "AppConfigLoader",
            )
            settings.putSetting(
                key = sourceKey,
                value = "SOURCE_ANON",
            )
            // Unlike the SSL path, this path does not update the saved app version key.
            settings.putSetting(anonTimestampKey, System.currentTimeMillis())
        }
    }

    /**
     * toLong throws NumberFormatException if the stored text is not a number; nothing here catches
     * it.
     */
    private suspend fun loadAnonTimestamp(): Long = settings.getSetting(anonTimestampKey)?.value?.let { it.toLong() } ?: DEFAULT_MILLIS

    private suspend fun loadSslTimestamp(): Long = settings.getSetting(sslTimestampKey)?.value?.let { it.toLong() } ?: DEFAULT_MILLIS

    private suspend fun loadSourceState(): String = settings.getSetting(sourceKey)?.value ?: "SOURCE_NONE"
}
