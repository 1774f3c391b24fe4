/*
 * A reducer suspends and returns a decision string meant to be one of three companion constants.
 */
package com.aa.swipe.main.config.domain

interface AppConfigReducer {
    /**
     * @return
     *  KEEP_CACHE, DOWNLOAD_SSL, DOWNLOAD_ANON
     */
    suspend fun reduce(): String

    /**
     * The values are plain strings, so callers compare them by value.
     */
    companion object {
        const val KEEP_CACHE = "KEEP_CACHE"
        const val DOWNLOAD_SSL = "DOWNLOAD_SSL"
        const val DOWNLOAD_ANON = "DOWNLOAD_ANON"
    }
}
