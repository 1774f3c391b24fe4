/*
 * Drives the spotlight screen. On creation it fetches the signed-in user into currentUser, and
 * handleAction either loads spotlight profiles or sends a rate-card command. A null profile fetch
 * becomes ErrorState; otherwise the profiles become pages paired with the current super-like
 * balance. The rate-card command carries the currentUser flow itself, which holds null until the
 * self-user fetch succeeds.
 */
package com.aa.swipe.v3.spotlight.presentation

import androidx.lifecycle.viewModelScope
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.spotlight.main.model.SpotlightProfile
import com.aa.swipe.spotlight.main.model.SpotlightUsersFetcher
import com.aa.swipe.spotlight.main.model.toItems
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction

class SpotlightViewModel(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val getSpotlightUsersUseCase: SpotlightUsersFetcher,
    private val memberManager: MemberBalanceManager,
) : BaseViewModel<SpotlightUiState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = SpotlightUiState.LoadingState2()
) {
    /**
     * Stays null until the init fetch succeeds, and a failed fetch leaves it null for the
     * ViewModel's lifetime.
     */
    private val _currentUser: MutableStateFlow<User?> = MutableStateFlow(null)

    val currentUser: StateFlow<User?> = _currentUser.asStateFlow()

    init {
        viewModelScope.launch {
            val response = affinityProfileRepo.fetchSelfUser()
            if (response.isSuccessful && response.data != null) {
                val user = response.data as User
                _currentUser.value = user
            } else {
                Logger.log("SPOTLIGHT_VM", "Failed to load current user")
            }
        }
    }

    override suspend fun handleAction(action: UiAction) {
        // A fetch starts on Started only while the state reports loading, so a repeated Started
        // after leaving loading does not refetch.
        when (action) {
            is SpotlightAction2.Started -> if (state.value.isLoading) {
                loadSpotlightUsers()
            }
            is SpotlightAction2.BuySuperLike -> {
                dispatchCurrentUser()
            }
        }
    }

    fun loadSpotlightUsers() {
        viewModelScope.launch {
            val result = getSpotlightUsersUseCase.fetchProfiles()
            result?.let {
                applyResponse(it)
            } ?: run {
                setState(SpotlightUiState.ErrorState)
            }
        }
    }

    fun dispatchCurrentUser() {
        viewModelScope.launch {
            // This passes the StateFlow rather than its value, so the receiver can read a user
            // that arrives after the command is sent.
            sendCommand(
                SpotlightCommand2.ShowSuperLikeRateCard(
                    user = currentUser
                )
            )
        }
    }

    private fun applyResponse(response: List<SpotlightProfile>?) {
        if (response == null) {
            setState(SpotlightUiState.ErrorState)
            return
        }

        val items = toItems(response)

        // The balance is read once here, so later balance changes do not update this state.
        setState(
            SpotlightUiState.UsersLoadedState(
                pages = items,
                superLikeCount = memberManager.getBalances().superLike
            )
        )
    }
}
