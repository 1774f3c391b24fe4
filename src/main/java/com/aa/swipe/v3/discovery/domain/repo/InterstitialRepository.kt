/*
 * Declares a repository that exposes interstitial screen configurations as a state flow, which is
 * either loading or ready with an immutable list.
 */
package com.aa.swipe.v3.discovery.domain.repo

import kotlinx.collections.immutable.ImmutableList
import app.interstitial.model.ScreenConfig
import kotlinx.coroutines.flow.StateFlow

interface InterstitialRepository {
    sealed class InterstitialState {
        data class Ready(
            val interstitials: ImmutableList<ScreenConfig>,
        ) : InterstitialState()

        /**
         * Loading carries no data, so collectors must reach the Ready case before they can read
         * any list.
         */
        object Loading : InterstitialState()
    }

    val state: StateFlow<InterstitialState>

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
