package com.aa.swipe.v3.discovery.presentation.viewmodel

import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the profile's hidden state into the discovery UI state, updating it only when it changed.
 */
internal class ProfileVisibilityCollector(
    private val viewModel: DiscoveryViewModel,
) : FlowCollector<ProfileVisibility> {

    override suspend fun emit(value: ProfileVisibility) {
        onVisibilityChanged(value)
    }

    suspend fun onVisibilityChanged(visibility: ProfileVisibility) {
        // Every visibility other than Hidden counts as visible.
        val hidden = visibility == ProfileVisibility.Hidden
        val cur = viewModel.state.value
        // Updating only on a real change avoids emitting an identical state for repeated
        // visibility values.
        if (cur.isPaused != hidden) {
            viewModel.callUpdateState { state -> state.withProfileHidden(hidden) }
        }
    }

    private fun DiscoveryScreenState.withProfileHidden(hidden: Boolean): DiscoveryScreenState =
        copy(isPaused = hidden)
}
