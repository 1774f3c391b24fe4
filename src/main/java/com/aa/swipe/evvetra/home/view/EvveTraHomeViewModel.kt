/*
 * Holds the home container's state and turns screen actions into state updates, calls on the
 * injected holders and stores, and one-off commands. At construction it starts collecting the
 * write-blocked event for as long as viewModelScope lives. Each true value clears the flag,
 * fetches the self profile and shows a dialog whose kind follows the current selfie status. An
 * event chat deep link opens its post directly once onboarding is complete. Otherwise the post id
 * waits in state until the guidelines gate is dismissed, which then opens that post.
 */
package com.aa.swipe.evvetra.home.view

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.evvetra.domain.SelfieVerificationFacade
import com.aa.swipe.evvetra.domain.WriteBlockTracker
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.evvetra.onboarding.view.OnboardingStep
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Lifecycle-aware view model for social playbook container logic.
 */
class EvveTraHomeViewModel(
    private val updateEvveTraNewActivityFacade: HomeStateHolder,
    private val writeBlockedFacade: WriteBlockTracker,
    private val selfieWritingAvailabilityFacade: SelfieVerificationFacade,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val onBoardingStepsFacade: OnboardingStore,
) : MviViewModel<EvveTraHomeContainerState>(EvveTraHomeContainerState()) {
    init {
        viewModelScope.launch {
            writeBlockedFacade.writeBlockedEvent
                .filter { it }
                .collect { selfieStatus ->
                    writeBlockedFacade.clearWriteBlocked()

                    val profile = affinityProfileRepo.fetchSelfUser()
                    // The profile data may be null, in which case the photo URL in state is set to
                    // null.
                    val userProfile = profile.data

                    // Only PENDING maps to VerificationPending; every other status value maps to
                    // VerificationNeeded.
                    val verificationState =
                        if (selfieWritingAvailabilityFacade.status.value == SelfieVerificationStatus.PENDING) {
                            SelfieVerificationState.VerificationPending
                        } else {
                            SelfieVerificationState.VerificationNeeded
                        }

                    updateState(
                        state.value.copy(
                            writeBlockedDialog = verificationState,
                            currentUserPhotoUrl = userProfile?.getThumbnail(),
                        ),
                    )
                }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EvveTraHomeContainerAction.NavigatedToHomeRoute -> updateEvveTraNewActivityFacade.checkBanStatus()
            is EvveTraHomeContainerAction.NavigatedToActivityFeed -> updateEvveTraNewActivityFacade.clearNewActivity()
            is EvveTraHomeContainerAction.WriteBlockedDialogDismissed -> {
                updateState(
                    state.value.copy(writeBlockedDialog = SelfieVerificationState.None),
                )
            }
            is EvveTraHomeContainerAction.GuidelinesGateDismissed -> {
                // The id is read before it is cleared, because the update replaces state.value. A
                // dismissal with no waiting id only clears state and dispatches nothing.
                val postId = state.value.pendingGuidelinesGatePostId
                updateState(state.value.copy(pendingGuidelinesGatePostId = null))
                if (postId != null) {
                    onBoardingStepsFacade.skipStep(OnboardingStep.Done)
                    dispatchCommand(
                        EvveTraHomeContainerCommand.OpenEventChatPost(
                            postId = postId,
                        ),
                    )
                }
            }
            is EvveTraHomeContainerAction.EventChatDeepLinkReceived -> {
                // For example, a link for post 42 opens it at once when onboarding is complete.
                // Otherwise 42 is stored and the gate is shown instead.
                if (!onBoardingStepsFacade.isStepIncomplete()) {
                    dispatchCommand(
                        EvveTraHomeContainerCommand.OpenEventChatPost(
                            postId = action.postId,
                        ),
                    )
                } else {
                    // A second deep link that arrives before the gate is dismissed overwrites the
                    // stored id, so only the latest post opens.
                    updateState(state.value.copy(pendingGuidelinesGatePostId = action.postId))
                    dispatchCommand(EvveTraHomeContainerCommand.ShowGuidelinesGate)
                }
            }
        }
    }
}
