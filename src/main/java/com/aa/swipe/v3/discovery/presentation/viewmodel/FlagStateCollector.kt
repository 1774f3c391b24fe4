package com.aa.swipe.v3.discovery.presentation.viewmodel

import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class FlagStateCollector(
    private val viewModel: DiscoveryViewModel
) : FlowCollector<Boolean> {
    /**
     * Each value is written directly to showFenreRex, so false hides it rather than being
     * ignored.
     */
    override suspend fun emit(value: Boolean) {
        applyFlag(value)
    }

    suspend fun applyFlag(flag: Boolean) {
        viewModel.callUpdateState { state ->
            withFlag(flag, state)
        }
    }

    fun withFlag(flag: Boolean, state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(showFenreRex = flag)
}
