/*
 * Turns the screen's events into state changes, one-off effects and list loads. handleAction
 * routes each event. loadFirstPage and loadNextPage start coroutines that fetch a page by cursor
 * and sort order, and applyPage merges each result into state together with freshly read
 * entitlement and config flags. onProfileResponse records the last pass in lastPassed, and rewind
 * consumes and clears it. runObserveProfileVisibility performs the initial load and then keeps
 * collecting visibility changes.
 */
package com.aa.swipe.v3.swly.presentation

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.renmevio.ScreenEffect
import app.renmevio.ScreenEvent
import app.renmevio.SwlyPage
import app.renmevio.SwlyState
import app.ui.action.UiAction
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore
import com.aa.swipe.v3.swly.domain.usecase.ConnectionsUseCase
import com.aa.swipe.v3.swly.domain.usecase.RewindUserUseCase
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import navigation.StateChangeRouter

/**
 * The Compose "liked you" tab (SwlyWrapperFragment): pages of the members who liked this member,
 * the sort sheet, rewind of the last pass, boost and upgrade entry points. The screen sends
 * [ScreenEvent]s through dispatch; one-off navigation goes back as [ScreenEffect] commands.
 */
@HiltViewModel
class SeeWhoLikedYouViewModel @Inject constructor(
    stateChangeRouter: StateChangeRouter,
    private val connectionsUseCase: ConnectionsUseCase,
    private val rewindUserUseCase: RewindUserUseCase,
    private val sortPreferenceStore: SortPreferenceStore,
    private val memberBalanceManager: MemberBalanceManager,
    private val appConfiguration: AppPreferences,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val loadAppConfig: AppConfigLoader,
) : BaseViewModel<SwlyState, StateChangeRouter>(stateChangeRouter, SwlyState()) {

    /** The last member passed on from a profile opened here, with its tracking id: what rewind undoes. */
    private var lastPassed: Pair<String, String>? = null

    override suspend fun handleAction(action: UiAction) {
        // Events that are not listed fall through to the final branch and change nothing.
        when (action) {
            is ScreenEvent.OnUserTappedFromPushNotification ->
                sendCommand(ScreenEffect.GoToUserProfile(action.userId, state.value.selectedSortOption.sortOrder))

            is ScreenEvent.OnUserTapped ->
                // A blurred card opens the upsell unless the member may see who liked them.
                if (action.isBlurred && !state.value.isSwlyEntitled) {
                    sendCommand(ScreenEffect.GoToRateCard)
                } else {
                    // The current sort order travels with the profile request, both here and on
                    // the push-notification path.
                    sendCommand(ScreenEffect.GoToUserProfile(action.userId, state.value.selectedSortOption.sortOrder))
                }

            ScreenEvent.OnRewindTapped -> rewind()
            ScreenEvent.OnBoostTapped, ScreenEvent.OnManualBoostPopupCtaTapped -> onBoostTapped()
            ScreenEvent.OnUpgradeTapped -> sendCommand(ScreenEffect.GoToRateCard)
            ScreenEvent.ViewResumed -> {
                updateBoost()
                // The spinner shows only when no list has been loaded yet (swlyUsers is null).
                // Resuming with a list already on screen, even an empty one, refreshes quietly.
                loadFirstPage(showLoading = state.value.swlyUsers == null)
            }
            ScreenEvent.UnpauseProfile -> unpauseProfile()
            // A purchase can change entitlement, and applyPage re-reads the feature flag on every
            // page, so reloading updates the blur and the banner.
            ScreenEvent.OnSubscriptionRateCardSuccess -> loadFirstPage(showLoading = true)
            ScreenEvent.OnBoostRateCardSuccess -> {
                updateBoost()
                // The counts are refreshed before the sheet opens, so the sheet's caller can see
                // the boost just bought.
                sendCommand(ScreenEffect.ShowBoostSelectionSheet(isPhoenixDrawer = false))
            }
            ScreenEvent.OnBoostRateCardCancelled -> sendCommand(ScreenEffect.DismissBoostSelectionSheet)
            ScreenEvent.LocationPermissionGranted -> loadFirstPage(showLoading = true)
            // Without location the list stays as it is; the screen offers the settings link.
            ScreenEvent.LocationPermissionDenied -> Unit
            ScreenEvent.GoToDiscover -> sendCommand(ScreenEffect.GoToDiscover)
            ScreenEvent.OpenLocationSettingsClicked -> sendCommand(ScreenEffect.OpenLocationSettings)
            // Reloads quietly to pick up the new like count and the next countdown value from the
            // page.
            ScreenEvent.LikesResetCountdownTimerFinished -> loadFirstPage(showLoading = false)
            ScreenEvent.ProfileCompletionToastDismissed ->
                setState(state.value.copy(showProfileCompletionToast = false))
            ScreenEvent.OnRefresh -> {
                // isRefreshing is cleared only by applyPage, along with isLoading.
                setState(state.value.copy(isRefreshing = true))
                loadFirstPage(showLoading = false)
            }
            ScreenEvent.OnEndOfListReached -> loadNextPage()
            ScreenEvent.OnFiltersTapped ->
                if (state.value.isSwlySortEntitled) {
                    setState(state.value.copy(isFilterBottomSheetVisible = true))
                } else {
                    sendCommand(ScreenEffect.GoToRateCard)
                }
            ScreenEvent.OnDismissFilterBottomSheet ->
                setState(state.value.copy(isFilterBottomSheetVisible = false))
            is ScreenEvent.OnApplySort -> {
                sortPreferenceStore.setSortOrder(action.sortOption.sortOrder)
                // State must hold the new sort option before loadFirstPage runs, because that
                // method reads the sort order from state.value inside its coroutine.
                setState(state.value.copy(isFilterBottomSheetVisible = false, selectedSortOption = action.sortOption))
                loadFirstPage(showLoading = true, scrollToTop = true)
            }
            is ScreenEvent.OnProfileResponse -> onProfileResponse(action)
            ScreenEvent.OnBoostExpired -> {
                // Zeroes the remaining time at once; updateBoost then overwrites it with whatever
                // the balances report.
                setState(state.value.copy(boostTimeRemainingMillis = 0L))
                updateBoost()
            }
            else -> Unit
        }
    }

    /**
     * Called by SwlyLoadLambda when the screen starts: loads the first page, then follows the
     * profile's visibility, reloading when the member's profile becomes visible again.
     */
    suspend fun runObserveProfileVisibility() {
        updateBoost()
        loadFirstPage(showLoading = true)
        // last starts at the current value, so an emission that repeats it causes no reload. Only
        // a change into Visible reloads; for example, Paused then Visible reloads, while Visible
        // then Visible does not.
        var last = appConfiguration.profileVisibility.value
        appConfiguration.profileVisibility.collect { visibility ->
            if (visibility != last && visibility == ProfileVisibility.Visible) {
                loadFirstPage(showLoading = false)
            }
            last = visibility
        }
    }

    /** Refreshes the boost count and remaining time from the member's balances. */
    fun updateBoost() {
        val balances = memberBalanceManager.getBalances()
        setState(
            state.value.copy(
                boosts = balances.boost,
                boostTimeRemainingMillis = balances.boostTimeRemaining,
            ),
        )
    }

    private suspend fun onBoostTapped() {
        val current = state.value
        // An active boost takes priority. With 0 ms left and 2 boosts the selection sheet opens;
        // with 0 ms and 0 boosts the boost rate card opens.
        when {
            current.boostTimeRemainingMillis > 0L -> sendCommand(ScreenEffect.ShowBoostActiveSheet(isRiveBoostEnabled = false))
            current.boosts > 0 -> sendCommand(ScreenEffect.ShowBoostSelectionSheet(isPhoenixDrawer = false))
            else -> sendCommand(ScreenEffect.GoToBoostRateCard)
        }
    }

    private suspend fun rewind() {
        // With nothing passed yet, the tap does nothing at all.
        val (userId, trackingId) = lastPassed ?: return
        // Entitlement is checked before any request; a member without Rewind is sent to the rate
        // card and lastPassed is kept.
        if (!memberBalanceManager.isFeatureEnabled(MemberFeature.Rewind)) {
            sendCommand(ScreenEffect.GoToRateCard)
            return
        }
        // On failure lastPassed and showRewind stay as they are, so the member can tap again.
        rewindUserUseCase.rewindUser(userId, trackingId).onSuccess {
            lastPassed = null
            setState(state.value.copy(showRewind = false))
            loadFirstPage(showLoading = false, scrollToTop = true)
        }
    }

    /** A vote from the profile screen takes that member off the list; a pass can be rewound. */
    private fun onProfileResponse(event: ScreenEvent.OnProfileResponse) {
        val result = event.result
        val userId = result.userId ?: return
        // A missing id or a response without a vote leaves state untouched.
        if (!result.didVote) return
        val current = state.value
        // The voted member is looked up before removal, because both the tracking id and the likes
        // decrement depend on finding them.
        val voted = current.swlyUsers?.firstOrNull { it.userId == userId }
        if (result.decision == SwipeDecision.NO) {
            // Only a NO vote sets lastPassed, replacing any earlier pass, so only the most recent
            // pass can be rewound.
            lastPassed = userId to (voted?.trackingId ?: "")
        }
        val remaining = current.swlyUsers?.filterNot { it.userId == userId }
        setState(
            current.copy(
                swlyUsers = remaining,
                likes = if (voted != null) (current.likes - 1).coerceAtLeast(0) else current.likes,
                showRewind = lastPassed != null,
            ),
        )
    }

    private suspend fun unpauseProfile() {
        // Cancellation is rethrown so the coroutine can stop; any other exception counts as a
        // failed sync.
        val success = try {
            userSettingsRepo.syncSettingsUpdates(
                listOf(
                    UserSettingsUpdateDto(
                        path = UserSettingsUpdatePath.ProfileVisibility,
                        value = ProfileVisibility.Visible.value,
                    ),
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        // On failure nothing changes and no effect is sent.
        if (success) {
            // The settings cache and app config are refreshed before the list reloads.
            userSettingsRepo.resetCache()
            loadAppConfig.load()
            loadFirstPage(showLoading = true)
        }
    }

    /**
     * Returns at once. The fetch runs in viewModelScope, with a null cursor meaning the first
     * page, and the sort order is read when the coroutine runs.
     */
    private fun loadFirstPage(showLoading: Boolean, scrollToTop: Boolean = false) {
        if (showLoading) setState(state.value.copy(isLoading = true))
        viewModelScope.launch {
            val page = connectionsUseCase.loadConnections(null, state.value.selectedSortOption.sortOrder)
            applyPage(page, append = false, scrollToTop = scrollToTop)
        }
    }

    private fun loadNextPage() {
        val current = state.value
        val cursor = current.cursor ?: return
        // isLoading is set synchronously before the launch, so repeated end-of-list events while a
        // page is in flight are dropped.
        if (!current.hasMoreResults || current.isLoading) return
        setState(current.copy(isLoading = true))
        viewModelScope.launch {
            // Uses the cursor and sort order captured before launch, not later state.
            val page = connectionsUseCase.loadConnections(cursor, current.selectedSortOption.sortOrder)
            applyPage(page, append = true, scrollToTop = false)
        }
    }

    private fun applyPage(page: SwlyPage, append: Boolean, scrollToTop: Boolean) {
        val current = state.value
        // Both entitlement flags come from the same feature check, and it is re-read for every
        // page.
        val entitled = memberBalanceManager.isFeatureEnabled(MemberFeature.InterestReceived)
        // Appending concatenates pages; for example, 20 loaded plus 20 new gives 40, while a first
        // page replaces the list.
        val users = if (append) (current.swlyUsers ?: emptyList()) + page.swlyItems else page.swlyItems
        // The cursor, sort options and selected sort option are all replaced by the page's values,
        // so the server's choice of sort overrides the local one.
        setState(
            current.copy(
                swlyUsers = users,
                cursor = page.nextCursor,
                likes = page.likeCount,
                likesResetCountdownTimer = page.likesResetCountdownTimer,
                isLoading = false,
                isRefreshing = false,
                sortOptions = page.sortOptions,
                selectedSortOption = page.selectedSortOption,
                hasMoreResults = page.hasMoreResults,
                allUsersHidden = page.allUsersHidden,
                isSwlyEntitled = entitled,
                isSwlySortEntitled = entitled,
                isUpgradeBannerVisible = !entitled && users.isNotEmpty(),
                scrollToTop = scrollToTop,
                showStartRatingButton = appConfiguration.swlyStartRatingButtonEnabled.value,
                isTappyGreenFlagsEnabled = appConfiguration.tappyGreenFlagsEnabled.value,
            ),
        )
    }
}
