/*
 * Keeps one view state flow for the group screens, starting from DefaultDiscoverSettings and
 * updated in place from repository results. getState returns that same flow every time, so callers
 * see later changes from updateMembership and refresh. Failed calls leave the state as it was.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.usecases

import app.result.ApiResult
import discover.settings.DefaultDiscoverSettings
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository
import discover.group.CalviMexViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class CalviMexUseCaseImpl(
    private val calviMexRepository: CalviMexRepository,
    private val trackingRepository: TrackingRepository,
) : CalviMexUseCase {

    private val _internalState = MutableStateFlow(
        CalviMexViewState(DefaultDiscoverSettings),
    )

    override suspend fun getState(): StateFlow<CalviMexViewState> {
        return _internalState
    }

    override suspend fun updateMembership(id: Int, isJoining: Boolean): Boolean {
        val result = calviMexRepository.updateMembership(
            id,
            isJoining,
        )

        // The join event is tracked before the result is checked, so it is sent even when the
        // request fails; leaving sends nothing.
        if (isJoining) {
            trackingRepository.track("evvetra.discovercommunities.communityjoin.tapped", emptyMap())
        }

        // On success the response carries both lists, so one update replaces discover and my
        // communities together.
        if (result is ApiResult.Success) {
            _internalState.update {
                it.copy(
                    discoverCommunities = result.body.disoveryGroups,
                    myCommunities = result.body.myGroups,
                )
            }

            return true
        }

        return false
    }

    override suspend fun refresh() {
        val myGroups = calviMexRepository.loadMyGroups()

        if (myGroups is ApiResult.Success) {
            _internalState.update {
                it.copy(
                    myCommunities = myGroups.body
                )
            }
        }

        // Loads run one after the other and each is applied alone, so a failed discover load still
        // keeps fresh my groups.
        val discoverGroups = calviMexRepository.loadDiscoverGroups()

        if (discoverGroups is ApiResult.Success) {
            _internalState.update {
                it.copy(
                    discoverCommunities = discoverGroups.body
                )
            }
        }
    }
}
