/*
 * Holds at most one RateCardTimer in a StateFlow kept in the companion object, so every cache
 * instance shares the same value; observers get the current timer and then each change, and
 * clearCache resets it to null.
 */
package com.aa.swipe.ratecard.repositories

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import app.ratecard.RateCardTimer

class RateCardTimerCache {

    fun observeTimer(): Flow<RateCardTimer?> = CACHE.asStateFlow()

    suspend fun getCachedTimer(): RateCardTimer? = CACHE.value

    suspend fun setTimer(rateCardTimer: RateCardTimer) {
        CACHE.value = rateCardTimer
    }

    fun clearCache() {
        CACHE.value = null
    }

    companion object {
        private val CACHE: MutableStateFlow<RateCardTimer?> = MutableStateFlow(null)
    }
}
