package com.aa.swipe.v3.discovery.presentation.viewmodel

import kotlinx.coroutines.Job

/**
 * Waits for the interstitials to be prepared, then runs the pending action.
 */
internal class InterstitialFlowLambda(
    private val interstitialsPrepared: Job,
    private val viewModel: DiscoveryViewModel,
) {
    suspend operator fun invoke() {
        interstitialsPrepared.V()
        // Order matters: runPendingAction is called only after V returns without throwing.
        viewModel.runPendingAction()
    }
}
