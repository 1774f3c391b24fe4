/*
 * Writes each emitted boolean into the screen state's likes nudge visibility, then tracks a
 * banner-display event when both the value and the configured likes nudge setting are true.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import analytics.AnalyticsEventBuilder
import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class LikesNudgeCollector(
    private val viewModel: DiscoveryViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleNudge(value)
    }

    suspend fun handleNudge(flag: Boolean) {
        viewModel.callUpdateState { state ->
            withNudgeVisible(flag, state)
        }
        // The config is read after the state update, which happens even when configuration
        // disables the nudge.
        val configEnabled = viewModel.getAppConfiguration().likesNudgeEnabled().value
        if (flag && configEnabled) {
            viewModel.getEventTrackingManager().track(
                AnalyticsEventBuilder().setName("LIKES_NUDGE_BANNER_DISPLAY").build()
            )
        }
    }

    fun withNudgeVisible(flag: Boolean, state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(isLikesNudgeVisible = flag)
}
