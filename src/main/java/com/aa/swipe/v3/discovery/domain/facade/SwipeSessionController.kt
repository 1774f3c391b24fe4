package com.aa.swipe.v3.discovery.domain.facade

import kotlinx.coroutines.flow.StateFlow

/**
 * Domain-owned swipe session control.
 */
interface SwipeSessionController {
    val isActive: Boolean

    fun start()

    fun stop()

    fun cancel()

    /**
     * Unlike readyFlow(), this suspends and must be called from a coroutine.
     */
    suspend fun checkReady(): Boolean

    /** Observable stream of swipe readiness. */
    fun readyFlow(): StateFlow<Boolean>

    fun pauseTimer()

    fun resume()
}
