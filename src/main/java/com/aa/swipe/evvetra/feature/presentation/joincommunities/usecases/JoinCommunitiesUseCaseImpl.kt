/*
 * Holds one MutableStateFlow of the join-communities view state. loadCommunities fills it, and
 * joinCommunity or leaveCommunity then patch it. getInternalState returns that same flow typed
 * read-only, so collectors see every later change. Join and leave only flip the joined flag of
 * items already in the list, so calling them before loadCommunities changes nothing visible.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases

import app.community.CommunityItem
import app.community.JoinCommunitiesViewState
import app.result.ApiResult
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository
import com.aa.swipe.evvetra.feature.presentation.joincommunities.domain.CommunityRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class JoinCommunitiesUseCaseImpl(

    private val communitiesRepo: CommunityRepository,
    private val homeRepository: HomeProfileRepository
) : JoinCommunitiesUseCase {


    private val _internalState = MutableStateFlow(JoinCommunitiesViewState())


    override suspend fun getInternalState(): StateFlow<JoinCommunitiesViewState> {
        return _internalState
    }


    override suspend fun leaveCommunity(communityId: Int) {
        val isLeft = communitiesRepo.leaveCommunity(communityId)
        // A false result from the repository leaves the state untouched.
        if(isLeft)
            updateMembership(communityId,false)

    }

    override suspend fun joinCommunity(communityId: Int) {
        val isJoined = communitiesRepo.joinCommunity(communityId)
        if(isJoined)
            updateMembership(communityId,true)

    }

    /**
     * Every item whose id matches is rewritten, including duplicates; an unknown id yields an
     * equal list. update retries the lambda if another writer changed the state meanwhile.
     */
    fun updateMembership(communityId: Int, isJoined: Boolean) {
        _internalState.update {
            val updated = it.communities.map {
                if (it.communityId == communityId) it.copy(joined = isJoined) else it
            }
            it.copy(communities = updated)

        }
    }


    override suspend fun loadCommunities() {
        val profileResult = homeRepository.fetchProfileInfo()
        val communitiesResult = communitiesRepo.fetchCommunities()

        val updatedCommunities = mutableListOf<CommunityItem>()

        // For example, joined ids [3] with communities 1 and 3 gives 1 unjoined and 3 joined.
        if (profileResult is ApiResult.Success && communitiesResult is ApiResult.Success) {
            val joinedIds = profileResult.body.joinedCommunitiesIds

            communitiesResult.body.forEach { community ->
                val isJoined = joinedIds.contains(community.communityId)
                updatedCommunities += community.copy(joined = isJoined)
            }
        } else {
            // fallback: show communities without join state
            if (communitiesResult is ApiResult.Success) {
                // If both calls fail, nothing is added and the previously loaded communities are
                // replaced by an empty list.
                updatedCommunities += communitiesResult.body
            }
        }

        // update state
        _internalState.update {
            it.copy(communities = updatedCommunities.toList())
        }
    }

}
