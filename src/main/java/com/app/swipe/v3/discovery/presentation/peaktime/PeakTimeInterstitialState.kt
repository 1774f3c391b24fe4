package com.app.swipe.v3.discovery.presentation.peaktime

import app.base.viewmodel.UiState

/**
 * Immutable UI state for the Peak Time Boost interstitial.
 */
data class PeakTimeInterstitialState(
    val isBoostAvailable: Boolean = false,
) : UiState()
