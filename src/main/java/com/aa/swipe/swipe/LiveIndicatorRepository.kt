package com.aa.swipe.swipe

/**
 * Reads and writes the live feature's enabled, opted-in and pop-up flags. reset is the only call
 * that does not suspend.
 */
interface LiveIndicatorRepository {
    suspend fun isEnabled(): Boolean
    suspend fun isLiveOptedIn(): Boolean
    suspend fun isPopUpEnabled(): Boolean
    suspend fun setOptedIn(optedIn: Boolean)
    suspend fun setPopUpEnabled(enabled: Boolean)
    fun reset()
}
