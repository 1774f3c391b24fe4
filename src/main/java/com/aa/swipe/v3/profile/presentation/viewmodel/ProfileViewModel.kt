package com.aa.swipe.v3.profile.presentation.viewmodel

import app.profile.model2.ProfileDomainModel
import app.profile.screen.ProfileScreenState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import app.base.viewmodel.BaseViewModel

class ProfileViewModel : BaseViewModel() {

    /**
     * Inner so it can call handleState; emit suspends until handleState finishes, so models are
     * applied one at a time in emission order.
     */
    private inner class ProfileStateCollector : FlowCollector<ProfileDomainModel> {
        override suspend fun emit(value: ProfileDomainModel) {
            handleState(value)
        }
    }

    /**
     * The mapping, animation and facade calls all run before the state copy, so every field of the
     * new state comes from the same domain model.
     */
    private suspend fun handleState(profileDomainModel: ProfileDomainModel) {
        val mappedList = resumeMapProfileList(profileDomainModel)
        val profileToRewind = resumeMapDomainProfile(profileDomainModel)
        val decisionAnimation = callResolveAnimation(profileDomainModel)

        callHandleFacadeEvent(profileDomainModel)

        // The cast assumes the state always holds a ProfileScreenState; any other type throws
        // ClassCastException here.
        val currentState = state.value as ProfileScreenState

        setState(
            currentState.copy(
                isLoading = profileDomainModel.isLoading,
                error = profileDomainModel.error,
                uiEvent = profileDomainModel.uiEvent,
                sourceOrigin = profileDomainModel.sourceOrigin,
                profileDeck = mappedList.toImmutableList(),
                totalItemsCount = profileDomainModel.totalItemsCount,
                totalVisibleCount = profileDomainModel.totalVisibleCount,
                decisionAnimationSelection = decisionAnimation,
                isSelfProfile = profileDomainModel.isSelfProfile,
                showLikesYouStandoutsHeaderBar = profileDomainModel.showLikesYouStandoutsHeaderBar,
                isFromStandouts = profileDomainModel.isFromStandouts,
                isFromSeeWhoLikedYou = profileDomainModel.isFromSeeWhoLikedYou,
                isRewindAvailable = profileDomainModel.isRewindAvailable,
                profileToRewind = profileToRewind,
                selfProfile = profileDomainModel.selfProfile,
                isProcessingDecision = profileDomainModel.isProcessingDecision,
                didVoteInSession = profileDomainModel.didVoteInSession,
            ),
        )

        // An error leaves the profile screen.
        if (profileDomainModel.error != null) {
            // Re-reads state.value instead of reusing currentState, which still holds the values
            // from before setState.
            val wasInSession = (state.value as ProfileScreenState).didVoteInSession
            val canSend = resumeCanSendInterest(state.value as ProfileScreenState)
            sendCommand(ProfileEvent.NavigateBack(didVoteInSession = wasInSession, wasLastVisibleProfile = canSend))
        }
    }
}
