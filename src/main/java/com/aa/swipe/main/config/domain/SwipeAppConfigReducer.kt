package com.aa.swipe.main.config.domain

import com.aa.swipe.main.config.repo.AppConfigRepository
import com.aa.swipe.swipe.UsersManager
import logging.Logger

class SwipeAppConfigReducer(
    private val appConfigRepository: AppConfigRepository,
    private val userManager: UsersManager
) : AppConfigReducer {

    /**
     * True while now is strictly before lastSaved plus TTL; at exactly that instant the cache has
     * expired.
     */
    private suspend fun isInGracePeriod() : Boolean {
        val timeToLive = appConfigRepository.getTimeToLiveInMilli() ?: -1
        val lastSavedTimeInMilli = appConfigRepository.getLastSavedTimeInMilli() ?: -1
        Logger.verbose("AppConfigLoader", "AppConfig: ${appConfigRepository::class.simpleName}, TTL: $timeToLive, lastSaved: $lastSavedTimeInMilli.")

        // Example: saved at 10,000 ms with a 5,000 ms TTL gives a grace end of 15,000 ms.
        val gracePeriod = lastSavedTimeInMilli + timeToLive
        val now = System.currentTimeMillis()
        return gracePeriod > now
    }

    /**
     * Returns one of DOWNLOAD_SSL, DOWNLOAD_ANON or KEEP_CACHE, which SwipeAppConfigSource maps to
     * a repository call.
     */
    override suspend fun reduce(): String {
        // Conditions that need to be checked.
        val cachedSource = appConfigRepository.getCachedSource()
        // Login state is read once, so all branches below use the same value.
        val loggedIn = userManager.isLoggedIn()

        Logger.verbose("AppConfigLoader", "AppConfig: ${appConfigRepository::class.simpleName}, Source: $cachedSource, loggedIn: $loggedIn.")

        // Only a cache from the same login state can be kept, and only within the grace period;
        // every other case downloads. A source not listed here throws.
        return when (cachedSource) {
            // None
            "SOURCE_NONE" -> {
                if (loggedIn) {
                    // In case of logged in:
                    // The App will download SSL.
                    "DOWNLOAD_SSL"
                } else {
                    // In case of Logged out:
                    // The User needs to download anon config.
                    "DOWNLOAD_ANON"
                }
            }
            // If logged in and we got the anon source cache:
            // The User needs the ssl cache.
            // If logged out and the anon cache is available:
            // The user does not have to download anything while in the grace period.
            "SOURCE_ANON" -> {
                if (loggedIn) {
                    // In case of logged in:
                    // User needs SSL config.
                    "DOWNLOAD_SSL"
                } else {
                    // In case of logged out:
                    // grace period:
                    if (isInGracePeriod()) {
                        "KEEP_CACHE"
                    } else {
                        "DOWNLOAD_ANON"
                    }
                }
            }
            // If logged out and we got the ssl source cache:
            // The user needs the anon cache.
            // If logged in and we already have the ssl source cache:
            // The user does not have to download anything while in the grace period.
            "SOURCE_SSL" -> {
                if (loggedIn) {
                    // in case of logged in:
                    // grace period:
                    if (isInGracePeriod()) {
                        "KEEP_CACHE"
                    } else {
                        "DOWNLOAD_SSL"
                    }
                } else {
                    // In case of logged out:
                    // User needs anon config.
                    "DOWNLOAD_ANON"
                }
            }

            else -> throw IllegalStateException("Unknown AppConfig Source.")
        }
    }
}
