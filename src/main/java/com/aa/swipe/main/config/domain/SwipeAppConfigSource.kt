/*
 * Turns the reducer's state string into a repository fetch: a fresh SSL or anon config download,
 * or the cached config.
 */
package com.aa.swipe.main.config.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.repo.AppConfigRepository
import logging.Logger

class SwipeAppConfigSource(
    override val type: String,
    private val reducer: AppConfigReducer,
    private val appConfigRepository: AppConfigRepository
) : AppConfigSource {

    override suspend fun getConfig(): AppConfiguration? {
        val reductionState = reducer.reduce()
        Logger.tag("AppConfigLoader").debug("Current App State for $type: $reductionState.")
        // Only the three known states are handled and any other string throws, so a null result
        // can come only from the repository call.
        return when (reductionState) {
            "DOWNLOAD_SSL" -> {
                appConfigRepository.getSSLConfig()
            }
            "DOWNLOAD_ANON" -> {
                appConfigRepository.getAnonConfig()
            }
            "KEEP_CACHE" -> {
                appConfigRepository.getCachedConfig()
            }
            else -> throw IllegalStateException("Unknown AppConfigDownloadState: $reductionState.")
        }
    }
}
