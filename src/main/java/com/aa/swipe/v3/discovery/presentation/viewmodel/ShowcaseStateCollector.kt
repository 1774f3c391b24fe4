/*
 * Each emitted value is unpacked into three arguments for applyMutualCheck, with willCauseMutual()
 * and hasMessage() called at emit time.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import com.aa.swipe.v3.discovery.domain.facade.PendingLikeSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the showcase's pending like results to the view model's mutual check.
 */
internal class ShowcaseStateCollector(private val viewModel: DiscoveryViewModel) : FlowCollector<PendingLikeSuccess> {

    override suspend fun emit(value: PendingLikeSuccess) {
        onShowcaseState(value)
    }

    suspend fun onShowcaseState(state: PendingLikeSuccess) {
        // With no try/catch here, an exception from applyMutualCheck propagates out of emit and
        // ends the flow's collection.
        viewModel.applyMutualCheck(
            willCauseMutual = state.willCauseMutual(),
            userId = state.userId,
            hasMessage = state.hasMessage(),
        )
    }
}
