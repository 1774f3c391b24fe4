package com.aa.swipe.v3.discovery.domain.repo

import cu.c_2
import app.interstitial.model.ScreenConfig
import kotlinx.coroutines.flow.StateFlow

interface InterstitialRepository {
    sealed class InterstitialState {
        data class Ready(
            val interstitials: c_2<ScreenConfig>,
        ) : InterstitialState()

        /**
         * Loading carries no data; interstitials can only be read from Ready.
         */
        object Loading : InterstitialState()
    }

    val state: StateFlow<InterstitialState>

    /**
     * Returns nothing; the outcome is observed through state.
     */
    fun loadInterstitial()

    /**
     * Returns whether the repository has interstitials ready.
     */
    fun isInterstitialReady(): Boolean

    /**
     * Updates the interstitial data.
     */
    fun updateInterstitials(data: List<ScreenConfig>)
}
