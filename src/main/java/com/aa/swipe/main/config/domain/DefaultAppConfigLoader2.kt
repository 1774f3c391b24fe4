/*
 * Chooses how to obtain the app configuration from the reducer's current state string: fetch over
 * SSL, fetch anonymously, or reuse the cached copy. When the cache read returns null, it downloads
 * again from whichever source the repository last recorded.
 */
package com.aa.swipe.main.config.domain

import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.repo.AppConfigRepository
import r8.Logger

internal class DefaultAppConfigLoader2(
    override val type: String,
    private val reducer: AppConfigStateReducer,
    private val appConfigRepository: AppConfigRepository,
) : AppConfigLoader2 {

    override suspend fun loadConfig(): AppPreferences? {
        val state = reducer.currentState()
        Logger.log(msg = "Current App State for $type: $state.", tag = "AppConfigLoader")

        // Any state other than the three listed throws IllegalStateException through error, so
        // each new reducer state must be handled here.
        return when (state) {
            "DOWNLOAD_SSL" -> appConfigRepository.fetchSslConfig()
            "DOWNLOAD_ANON" -> appConfigRepository.fetchAnonConfig()
            "KEEP_CACHE" -> appConfigRepository.readCachedConfig() ?: redownloadConfig()
            else -> error("Unknown AppConfigDownloadState: $state.")
        }
    }

    private suspend fun redownloadConfig(): AppPreferences? {
        Logger.log(msg = "Cached config for $type is unreadable, downloading it again.", tag = "AppConfigLoader")

        val lastSource = appConfigRepository.readSourceState()

        // Only "SOURCE_SSL" selects the SSL fetch; any other recorded value falls back to the
        // anonymous fetch.
        return if (lastSource == "SOURCE_SSL") appConfigRepository.fetchSslConfig() else appConfigRepository.fetchAnonConfig()
    }
}
