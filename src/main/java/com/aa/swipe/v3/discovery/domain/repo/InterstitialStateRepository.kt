package com.aa.swipe.v3.discovery.domain.repo

import app.interstitial.model.ScreenConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.collections.immutable.toImmutableList

/**
 * Domain state container for prefetched discovery interstitial payloads.
 */
class InterstitialStateRepository : InterstitialRepository {

    private val _interstitials: MutableStateFlow<InterstitialRepository.InterstitialState> =
        MutableStateFlow(InterstitialRepository.InterstitialState.Loading)
    private val interstitials: StateFlow<InterstitialRepository.InterstitialState> = _interstitials.asStateFlow()

    /**
     * compareAndSet lets only one caller claim a fetch at a time. The flag stays set until
     * loadInterstitial or updateInterstitials clears it.
     */
    private val isFetching: AtomicBoolean = AtomicBoolean(false)

    /**
     * Returns true when a new interstitial fetch should start and marks fetch as pending.
     */
    override fun isInterstitialReady(): Boolean = isFetching.compareAndSet(false, true)

    /**
     * Resets interstitial state to loading and clears the fetching flag.
     */
    override fun loadInterstitial() {
        // The state is switched to Loading before the flag is released. A caller that claims the
        // next fetch then already sees Loading.
        _interstitials.value = InterstitialRepository.InterstitialState.Loading
        isFetching.set(false)
    }

    override val state: StateFlow<InterstitialRepository.InterstitialState>
        get() = interstitials

    /**
     * Stores prefetched interstitial data and clears fetching state.
     */
    override fun updateInterstitials(data: List<ScreenConfig>) {
        _interstitials.value = InterstitialRepository.InterstitialState.Ready(data.toImmutableList())
        isFetching.set(false)
    }

}
