/*
 * Drives the join-communities screen: the view model starts from a JoinCommunitiesViewState built
 * from the resources and replaces only its communities field whenever the use case emits. Actions
 * arrive through handleAction, which records tracking events, asks the use case to load, join or
 * leave communities, or forwards sheet, skip, continue and back commands through sendCommand.
 * Community changes reach the view only through the use case's flow, not from the action handlers.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases.JoinCommunitiesUseCase
import app.community.GroupDetailsSheetEvent
import app.community.JoinCommunitiesEvent
import app.community.JoinCommunitiesViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.evvetra.resources.JoinCommunitiesResources
import app.events6.EvveTraRouter
import tracking.TrackingRepository

class JoinCommunitiesViewModel(
    stateChangeRouter: EvveTraRouter,
    joinCommunitiesResources: JoinCommunitiesResources,
    private val joinCommunitiesUseCase: JoinCommunitiesUseCase,
    private val trackingRepository: TrackingRepository,
) : BaseViewModel<JoinCommunitiesViewState, EvveTraRouter>(
        stateChangeRouter,
        JoinCommunitiesViewState(joinCommunitiesResources),
    ) {
    init {
        // Mirror the use case's community list into this view state
        viewModelScope.launch {
            // collectLatest drops work on a stale emission once a newer one arrives, and copying
            // the current state keeps every other field.
            joinCommunitiesUseCase.getInternalState().collectLatest { viewState ->
                setState(state.value.copy(communities = viewState.communities))
            }
        }
    }

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is JoinCommunitiesEvent.JoinCommunitiesViewed -> onViewed()
            is JoinCommunitiesEvent.JoinLeaveCommunityTapped -> joinCommunity(action)
            is JoinCommunitiesEvent.SkipTapped -> onSkipped()
            is JoinCommunitiesEvent.CtaTapped -> onContinue()
            is JoinCommunitiesEvent.GroupDetailsSheetDisplayed -> sendCommand(GroupDetailsSheetEvent.GroupDetailsSheetDisplayed)
            is JoinCommunitiesEvent.GroupDetailsSheetDismissed -> sendCommand(GroupDetailsSheetEvent.GroupDetailsSheetDismissed)
            is JoinCommunitiesEvent.BackPressed -> sendCommand(GroupDetailsSheetEvent.BackPressed)
        }
    }

    /**
     * The tap toggles membership: if joined is true it leaves, otherwise it joins. The tracking
     * event depends only on whether the tap came from the details sheet.
     */
    suspend fun joinCommunity(action: JoinCommunitiesEvent.JoinLeaveCommunityTapped) {
        if (action.fromSheet) {
            trackingRepository.track("evvetra.discovercommunities.communitysheetjoin.tapped", emptyMap())
        } else {
            trackingRepository.track("evvetra.discovercommunities.communityjoin.tapped", emptyMap())
        }
        if (action.joined) {
            joinCommunitiesUseCase.leaveCommunity(action.communityId)
        } else {
            joinCommunitiesUseCase.joinCommunity(action.communityId)
        }
    }

    /**
     * Loading restarts on every viewed action, and results come back through the flow collected in
     * init.
     */
    suspend fun onViewed() {
        trackingRepository.trackScreen("evvetra.discovercommunities.viewed")
        joinCommunitiesUseCase.loadCommunities()
    }

    suspend fun onSkipped() {
        trackingRepository.track("evvetra.discovercommunities.skip.tapped", emptyMap())
        sendCommand(GroupDetailsSheetEvent.Skip)
    }

    /**
     * Records both the continue tap and a dismissal before sending Continue.
     */
    private suspend fun onContinue() {
        trackingRepository.track("evvetra.discovercommunities.continue.tapped", emptyMap())
        trackingRepository.track("evvetra.discovercommunities.view.dismissed", emptyMap())
        sendCommand(GroupDetailsSheetEvent.Continue)
    }
}
