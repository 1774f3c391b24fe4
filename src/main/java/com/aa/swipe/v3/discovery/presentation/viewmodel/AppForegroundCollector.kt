package com.aa.swipe.v3.discovery.presentation.viewmodel

import app.discovery.sections.GenericProfile
import discovery.deck.DiscoveryScreenState
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * wasInBackground holds the previous emission across calls and is overwritten at the end of every
 * call.
 */
internal class AppForegroundCollector(
    private val viewModel: DiscoveryViewModel,
    private val wasInBackground: Ref.BooleanRef
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleForeground(value)
    }

    suspend fun handleForeground(inBackground: Boolean) {
        if (!inBackground) {
            // Back in the foreground: restore the revealed profile and reload the deck.
            if (wasInBackground.element) {
                // Runs only when the previous emission was true, that is, on a real return from
                // background.
                val currentState = viewModel.uiState().value
                val currentProfile = currentState.profileDeck.firstOrNull() as? GenericProfile
                val hasSuperLike = currentProfile?.hasSuperLikeAccess() == true
                // The id is kept only for a GenericProfile with super-like access; otherwise
                // nothing is recorded or selected.
                val profileId = currentProfile?.id?.takeIf { hasSuperLike }
                if (profileId != null) {
                    viewModel.getSuperLikeRevealTracker().record(profileId)
                    viewModel.callUpdateState { state ->
                        withSelectedId(profileId, state)
                    }
                }
            }
            if (wasInBackground.element) {
                viewModel.onReturnedFromBackground()
            }
            // Reload and prefetch run on every foreground emission, not only after a return from
            // background.
            val facade = viewModel.getDiscoveryFacade()
            facade.reloadProfiles()
            facade.prefetchProfiles()
            // Launched separately so the refresh does not suspend this collector, and it is
            // cancelled with the view model.
            viewModel.viewModelScope.launch {
                BackgroundRefreshAction(viewModel).invoke(this)
            }
            val learningModeStatus = viewModel.getLearningModeStatus()
            // Learning mode starts only if status exists, it isn't completed yet, and the status
            // requests it.
            if (
                learningModeStatus != null &&
                !viewModel.getPrefs().hasCompletedLearningMode() &&
                learningModeStatus.shouldStartLearningMode
            ) {
                viewModel.startLearningMode()
            }
        } else {
            // Going to the background: persist shown prompts and report the top card.
            val currentState = viewModel.uiState().value
            // Marked seen only if the nudge was visible while contextual swiping was off.
            if (currentState.isCtaNudgeVisible && !currentState.isContextualSwipingEnabled) {
                viewModel.getPrefs().setCtaNudgeSeen(true)
                viewModel.callUpdateState { state ->
                    clearPendingNudge(state)
                }
            }
            if (viewModel.uiState().value.showSwipeTutorial) {
                viewModel.getPrefs().setSwipeTutorialSeen(true)
                viewModel.callUpdateState { state ->
                    clearPendingBanner(state)
                }
            }
            viewModel.onAppBackgrounded()
            val topItem = viewModel.uiState().value.profileDeck.firstOrNull()
            if (topItem != null) {
                viewModel.getDiscoveryFacade().onItemDismissed(topItem)
            }
            val profile = viewModel.uiState().value.profileDeck.firstOrNull() as? GenericProfile
            if (profile != null) {
                val facade = viewModel.getDiscoveryFacade()
                facade.onProfileChanged(profile)
                val eligible = facade.isProfileEligible(profile)
                viewModel.callUpdateState { state ->
                    withBackgroundFlag(eligible, state)
                }
            }
        }
        // Stored last so both branches above compare against the previous emission.
        wasInBackground.element = inBackground
    }

    fun clearPendingNudge(state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(showCtaNudge = false)

    fun clearPendingBanner(state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(showInitialSwipeMessage = false)

    fun withBackgroundFlag(flag: Boolean, state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(isBackgroundEligible = flag)

    fun withSelectedId(id: String, state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(selectedProfileId = id)
}
