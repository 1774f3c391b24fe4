/*
 * Contract for a config source that fetches anonymously or over SSL and reports cached config, its
 * origin, save time and time-to-live.
 */
package com.aa.swipe.main.config.repo

import com.aa.swipe.main.AppConfiguration

interface AppConfigRepository {
    suspend fun getCachedSource(): String?
    suspend fun getAnonConfig(): AppConfiguration?
    suspend fun getSSLConfig(): AppConfiguration?
    suspend fun getTimeToLiveInMilli(): Long?
    suspend fun getLastSavedTimeInMilli(): Long?
    suspend fun resetCache()
    suspend fun getCachedConfig(): AppConfiguration?

    companion object {

        // Tags for where the cached config came from; NONE means nothing recorded.
        const val SOURCE_NONE = "SOURCE_NONE"
        const val SOURCE_SSL = "SOURCE_SSL"
        const val SOURCE_ANON = "SOURCE_ANON"
    }
}
