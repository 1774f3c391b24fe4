package com.aa.swipe.ratecard.repositories

import kotlinx.coroutines.flow.MutableStateFlow
import lu.g_2
import lu.i_2
import app.ratecard.RateCardTimer

internal class RateCardTimerCache {

    fun observeTimer(): g_2<RateCardTimer?> = i_2.c(CACHE)

    suspend fun getCachedTimer(): RateCardTimer? = CACHE.value

    suspend fun setTimer(rateCardTimer: RateCardTimer) {
        CACHE.value = rateCardTimer
    }

    fun clearCache() {
        CACHE.value = null
    }

    companion object {
        /**
         * CACHE sits in the companion, so every instance shares one timer value.
         */
        private val CACHE: MutableStateFlow<RateCardTimer?> = MutableStateFlow(null)
    }
}
