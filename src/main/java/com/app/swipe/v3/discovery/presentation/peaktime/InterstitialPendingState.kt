package com.app.swipe.v3.discovery.presentation.peaktime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide flag telling whether an interstitial is pending.
 * Exposed as a read-only StateFlow so external callers cannot
 * mutate it directly.
 */
object InterstitialPendingState {
    /**
     * Starts false. A StateFlow skips equal values, so marking pending twice notifies collectors
     * once.
     */
    private val _isInterstitialPending = MutableStateFlow(false)
    val isInterstitialPending = _isInterstitialPending.asStateFlow()

    fun markPending() {
        _isInterstitialPending.value = true
    }

    fun clearPending() {
        _isInterstitialPending.value = false
    }
}
