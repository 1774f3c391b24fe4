/*
 * Contract for a use case that exposes the join-communities view state as a StateFlow and loads,
 * joins or leaves communities by id.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases

import app.community.JoinCommunitiesViewState
import kotlinx.coroutines.flow.StateFlow

interface JoinCommunitiesUseCase{

    suspend fun getInternalState(): StateFlow<JoinCommunitiesViewState>
    suspend fun leaveCommunity(communityId: Int)
    suspend fun joinCommunity(communityId: Int)
    suspend fun loadCommunities()

}
