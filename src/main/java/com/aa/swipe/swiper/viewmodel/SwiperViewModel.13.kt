package com.aa.swipe.swiper.viewmodel

import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.isClickAllowed
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import searchmode.state.SearchModeState
import app.welveto.PerformanceTracer
import app.welveto.TraceName
import app.welveto.applyPhoenixAttributes

class SwiperViewModel(
    private val prefs: AppPreferences,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val performanceTracer: PerformanceTracer,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
) : MviViewModel<SwiperState>() {
    companion object

    private var fetchUsersJob: Job? = null

    private lateinit var otherUser: User

    private var swiperFirstCardsTrace: PerformanceTracer.Trace? = null

    private val _isDramerenModeSelected = MutableStateFlow(false)

    private val mostRecentSearchModeResults = mutableMapOf<Int, ApiResponse<SearchResult>>()

    fun fetchUsers(
        userId: String,
        prefetch: Boolean,
        newSearchModeState: SearchModeState? = null,
        restartFetch: Boolean = false,
        isStackSwitch: Boolean = false,
    ) {
        // A call while a fetch is still running is dropped unless restartFetch is set, so repeated
        // triggers never start parallel fetches.
        if (!restartFetch && fetchUsersJob?.isActive == true) {
            return
        }

        if (restartFetch) {
            // The old job is cancelled before the new one is assigned, so only one job writes to
            // the search state and results cache.
            fetchUsersJob?.cancel()
        }

        // The first-cards trace starts only for a visible (non-prefetch) fetch, and only while no
        // trace is held, so later fetches don't restart it.
        if (!prefetch && swiperFirstCardsTrace == null) {
            swiperFirstCardsTrace =
                performanceTracer
                    .startTrace(TraceName.SwiperFirstCards)
                    .also { it.applyPhoenixAttributes(phoenixFeatureProvider, prefs) }
        }

        fetchUsersJob =
            viewModelScope.launch {
                // When fetching isn't allowed, an error command is dispatched and the coroutine
                // ends there.
                canFetchUsers(prefetch) || return@launch dispatchCommand(SwiperCommand.Error())

                prepareSearchState()

                loadInitialState()

                // On return to the foreground the cached results, cursors and survey counters are
                // reset once; clearing the flag keeps later fetches from repeating the reset.
                if (prefs.isAppForegrounded()) {
                    mostRecentSearchModeResults.clear()
                    searchCursor.clear()
                    surveySwipeCount = 0
                    surveysShown = 0
                    prefs.setAppForegrounded(false)
                }

                val selectedSearchModeState =
                    currentSearchModeFacade.selectSearchMode(newSearchModeState?.type) {
                        setSearchModeWithDefaults(it)
                    }
                // Defaults are applied to the current mode even when no new mode was selected,
                // falling back to the default mode when none is set.
                setSearchModeWithDefaults(currentSearchModeFacade.currentSearchMode.value?.type ?: SearchMode.getDefault())
                // A restartFetch cancel can land during the calls above, so a cancelled job stops
                // here before touching the state.
                if (!isActive) return@launch

                if (selectedSearchModeState?.isLocked == true) {
                    publishState(
                        SwiperState.LockedToggleType(
                            selectedSearchModeState.type,
                            surveysShown,
                            isAdvancedFilterActive,
                            boostTimestamp,
                            lockedToggleTimestamp,
                            hasPremiumAccess,
                        ),
                    )

                    // Bail out. No point in showing a locked toggle state and immediately overriding it w/ the same state.
                    return@launch
                }

                // With drameren enabled, a prefetch leaves the pending users and the current stack state untouched
                if (!(dramerenFeatureProvider.isAnyDramerenEnabled() && prefetch)) {
                    loadPendingUsers()
                    if (!isActive) return@launch

                    if (invalidateSearchModeResults) {
                        mostRecentSearchModeResults.clear()
                    }

                    // Loading is shown and the cursor reset only when the mode changed or results
                    // were invalidated; otherwise the current stack stays on screen.
                    if (selectedSearchModeState != null || invalidateSearchModeResults) {
                        publishState(SwiperState.Loading(state.value.showAdvancedFilters))
                        searchCursor.clear()
                    }

                    // The flag is cleared only inside this block, so an invalidation seen during a
                    // drameren prefetch stays pending for the next full fetch.
                    invalidateSearchModeResults = false
                }

                val searchModePrimary = currentSearchModeFacade.currentSearchMode.value?.type ?: SearchMode.getDefault()
                // The primary mode is always at index 0, which the loop treats as the primary
                // call. For example, with three unlocked toggles, one of them primary and one
                // already cached, the list holds two modes.
                val pageSearchModes =
                    ArrayList<SearchMode>().apply {
                        add(searchModePrimary)
                        if (!prefetch) {
                            addAll(
                                currentSearchModeFacade
                                    .allToggleStates
                                    .value
                                    .filterNot { it.isLocked }
                                    .map { it.type }
                                    .filter { it != searchModePrimary }
                                    .filterNot { dramerenFeatureProvider.isAnyDramerenEnabled() && it == SearchMode.Social }
                                    .filter { searchModeType ->
                                        // only HOT CACHE fetch search modes that aren't current/primary AND don't have active results
                                        val effectiveSearchValue =
                                            searchModeType.effectiveSearchValue(
                                                dramerenFeatureProvider,
                                                _isDramerenModeSelected.value,
                                            )
                                        // Results are keyed by the effective search value, which
                                        // depends on the drameren selection, so one mode can hold
                                        // two cache entries.
                                        mostRecentSearchModeResults[effectiveSearchValue] == null
                                    },
                            )
                        }
                    }

                // A hidden profile shows the paused state and fetches no users.
                val visibility = with(appConfiguration) { awaitProfileVisibility(profileVisibility) }
                if (visibility.value == ProfileVisibility.Hidden) {
                    if (featureFlagHelper.isTrackingEnabled()) {
                        AnalyticsTracker.track(tag, AnalyticsEvent.USER_SEES_STACK_PROFILE_HIDDEN)
                    }
                    publishState(
                        SwiperState.PausedUser(hasPremiumAccess),
                    )
                    return@launch
                }

                if (checkProfileQuality()) {
                    profileQualityFacade.onSessionViewed()
                    publishState(SwiperState.ProfileQuality())
                    return@launch
                }

                for (indexedSearchMode in pageSearchModes.withIndex()) {
                    if (isActive) {
                        val isPrimaryCall = indexedSearchMode.index == 0

                        // Show the snackbar when the search mode changed or the stack was switched
                        val shouldShowSnackbar = (selectedSearchModeState != null) || isStackSwitch

                        // Only the primary call passes true for publishToUi; the other modes are
                        // fetched one after another to fill the cache.
                        getUsersForSwiper2(
                            indexedSearchMode.value,
                            isPrimaryCall,
                            shouldShowSnackbar,
                            prefetch,
                        )
                    }
                }

                onUsersFetched(prefetch)
            }
    }

    suspend fun pauseVoicePrompt() {
        dispatchCommand(SwiperCommand.PauseVoicePrompt)
    }

    suspend fun playVoicePrompt(prompt: SwiperCommand.PlayVoicePrompt) {
        dispatchCommand(prompt)
    }

    fun resolveSearchMode(): SearchMode {
        val intentToMode =
            if (::otherUser.isInitialized) {
                // A missing received intent gives null here, so the active mode is used instead.
                SearchMode.findByValue(otherUser.interactionHistory?.receivedIntent?.value)
                    .takeIf { otherUser.interactionHistory?.receivedIntent?.value != null }
            } else {
                null
            }
        val activeMode = searchModeFlow.value?.type

        return intentToMode ?: activeMode ?: SearchMode.getDefault()
    }

    suspend fun prefetchDramerenResults(prefetch: Boolean) {
        if (!dramerenFeatureProvider.isAnyDramerenEnabled() || prefetch) return

        // Bail out if the calling coroutine was cancelled
        if (!coroutineContext.isActive) return

        // Hot-cache the Dating results for the drameren mode that isn't selected
        val searchMode = SearchMode.Dating
        // The opposite drameren selection is used, caching results for the mode the user hasn't
        // picked; an existing entry skips the request.
        val effectiveSearchValue = searchMode.effectiveSearchValue(dramerenFeatureProvider, !_isDramerenModeSelected.value)
        if (mostRecentSearchModeResults[effectiveSearchValue] != null) return

        getUsersForSwiper2(
            selectedSearchType = searchMode,
            publishToUi = false,
            isNewToggle = false,
            prefetch = true,
            effectiveSearchValueOverride = effectiveSearchValue,
        )
    }

    suspend fun scrollToTop() {
        if (isClickAllowed("bottomButtons")) {
            dispatchCommand(SwiperCommand.ScrollToTop)
        }
    }
}
