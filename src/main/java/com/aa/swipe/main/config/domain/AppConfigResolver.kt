package com.aa.swipe.main.config.domain

import com.aa.swipe.main.config.repo.AppConfigRepository
import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.awaitAuthState
import logging.Logger

public class AppConfigResolver(
    private val appConfigRepository: AppConfigRepository,
    private val userIdProvider: SessionStore,
): AppConfigStateReducer {
    /**
     * Determines how the app configuration should be obtained.
     *
     * The decision depends on:
     * - The currently cached configuration source.
     * - Whether a user is currently logged in.
     * - The cached version, the cache TTL and the last time it was saved.
     *
     * @return "DOWNLOAD_ANON", "DOWNLOAD_SSL" or "KEEP_CACHE"
     * @throws IllegalStateException if the cached source is unknown
     */
    override suspend fun resolveDownloadMode(): String {
        val cachedSource = appConfigRepository.getSource()
        // A blank user id counts as logged out.
        val isLogged = userIdProvider.userIdState.awaitAuthState().value.isNotBlank()

        Logger.i(
            "AppConfigLoader",
            "AppConfig: ${appConfigRepository::class.simpleName}, " +
                    "Source: $cachedSource, loggedIn: $isLogged.",
        )

        // Source names must match exactly; any other value throws IllegalStateException.
        return when (cachedSource) {
            "SOURCE_NONE" ->
                if (!isLogged) "DOWNLOAD_ANON"
                else "DOWNLOAD_SSL"

            "SOURCE_ANON" -> {
                // When logged out, the result is DOWNLOAD_ANON while isCacheExpired() is false and
                // KEEP_CACHE once it is true. When logged in, it is always DOWNLOAD_SSL.
                if (!isLogged && !isCacheExpired()) return "DOWNLOAD_ANON"
                if (isLogged) "DOWNLOAD_SSL"
                else "KEEP_CACHE"
            }

            "SOURCE_SSL" -> {
                if (!isLogged) "DOWNLOAD_ANON"
                else if (!isCacheExpired()) "DOWNLOAD_SSL"
                else "KEEP_CACHE"
            }

            else -> error("Unknown AppConfig Source.")
        }
    }

    // True only while the cached version is "12.20.0" and the TTL has not elapsed since the last save.
    suspend fun isCacheExpired(): Boolean {
        val cachedVersion = appConfigRepository.getCachedSource()
        val cacheTTL = appConfigRepository.getCacheTtl()
        val lastSavedTime = appConfigRepository.getLastSavedTime()

        Logger.i(
            "AppConfigLoader",
            "AppConfig: ${appConfigRepository::class.simpleName}, " +
                    "TTL: $cacheTTL, lastSaved: $lastSavedTime.",
        )

        // The version must match exactly. For example, if it was saved at 1_000_000 ms with a TTL
        // of 60_000 ms, this returns true until the clock passes 1_060_000.
        return cachedVersion == "12.20.0" && lastSavedTime + cacheTTL > System.currentTimeMillis()
    }
}
