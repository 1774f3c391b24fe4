/*
 * Keeps one home-state flow and overwrites its fields from the profile repository whenever a fetch
 * succeeds. getState returns that same flow each time, so observers see later updates without
 * calling it again.
 */
package com.aa.swipe.evvetra.feature.presentation.home.usecases

import app.result.ApiResult
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class HomeStateUseCase(private val repo: HomeProfileRepository) : HomeStateProvider {
    /**
     * Starts with default values, so collectors receive a state before the first refresh finishes.
     */
    private val _internalState = MutableStateFlow(HomeState())

    override suspend fun getState(): StateFlow<HomeState> = _internalState

    override suspend fun refresh() {
        // Any non-success result is ignored, which leaves the previous state, including the
        // defaults, unchanged.
        when (val result = repo.fetchProfileInfo()) {
            is ApiResult.Success -> {
                val body = result.body
                _internalState.update {
                    it.copy(
                        currentUserId = body.currentUserId,
                        currentUserImageUrl = body.currentUserProfileImageUrl,
                        hasNewActivity = body.hasNewActivity,
                        newActivityCounter = body.newActivityCounter,
                        isUserBanned = body.isBanned,
                        isBanPermanent = body.isPermanentlyBanned,
                        banDuration = body.banDuration,
                    )
                }
            }
            else -> Unit
        }
    }
}
