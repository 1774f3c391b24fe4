package com.aa.swipe.swiper.viewmodel

import analytics.AnalyticsEventBuilder
import androidx.lifecycle.viewModelScope
import com.aa.swipe.advancedfilters.domain.AppliedFiltersUseCase
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.SearchUsersDTO
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import app.spotlight.SpotlightBadgeManager

class SwiperViewModel
constructor(
    private val profileRepo: ProfileRepo,
    private val prefs: AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val eventTrackingManager: EventTrackingManager,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val getAdvancedFiltersModelUseCase: FetchSearchFiltersUseCase,
    private val updateAdvancedFiltersBySearchResult: AppliedFiltersUseCase,
    private val currentSearchModeFacade: SearchModeToggleManager,
) : MviViewModel<SwiperState>() {
    private var boostChangesJob: Job? = null
    private var boostSessionStartedJob: Job? = null
    lateinit var selfUser: User

    // Source origin of the current flow; sticker details are suppressed for the SWLY ALC interstitial.
    private var sourceOriginOverride: SourceOrigin? = null

    // Ids of users already swiped in this session.
    private val swipedUsers: MutableList<String> = mutableListOf()

    private var advancedFiltersJob: Job? = null

    companion object {
        /**
         * Debounce window in milliseconds for the boost and intent buttons.
         */
        const val INTENT_BUTTON_DEBOUNCE_MS = 500L
    }

    fun refreshState(skipSWLYTooltipRefresh: Boolean) {
        // State is left as is while the search mode is locked, a load is running, the user is
        // paused or rate-limit slowdown is active.
        if (
            !currentSearchModeFacade.isCurrentModeLocked &&
            state.value !is SwiperState.Loading &&
            state.value !is SwiperState.PausedUser &&
            !isRateLimitSlowdownActive
        ) {
            val newState =
                if (state.value is SwiperState.EmptyUsers) {
                    SwiperState.EmptyUsers(
                        swiperLayoutType,
                        hasMemberAccess,
                        boostTimeRemainingMs,
                        boostTimeRemaining3,
                        state.value.showAdvancedFilters,
                        state.value.showEmptyStateAdvancedFiltersText,
                    )
                } else {
                    SwiperState.UpdateRewindBoostState(
                        tutorialVisibility = tutorialVisibility,
                        hasStoredPreference = hasStoredPreference,
                        socialTutorialVisibility = socialTutorialVisibility,
                        swipeButtonVisibility = swipeButtonVisibility,
                        superLikeTooltipVisibility =
                            if (skipSWLYTooltipRefresh) {
                                // Passing true keeps the current super-like tooltip visibility
                                // rather than re-evaluating canShowSwipeHint.
                                state.value.superLikeTooltipVisibility
                            } else {
                                canShowSwipeHint
                            },
                        hasPremiumAccess = hasMemberAccess,
                        swiperSettings = swiperLayoutType,
                        isGamePadVisible = isGamePadVisible,
                        boostTimeRemaining = boostTimeRemainingMs,
                        boostTimeAvailable = boostTimeRemaining3,
                        isVoicePromptsEmpty = isVoicePromptsEmpty,
                        noteFeatureVisibility = noteVisibility,
                        isNotesAvailable = notesSpotlightConfigRepository.isNotesAvailable,
                        shouldShowNoteButton = shouldShowNoteButton,
                        isContextualMenuEnabled = isContextualMenuEnabled,
                        showAdvancedFilter = state.value.showAdvancedFilters,
                        shouldShowNotes = shouldShowNotes,
                        isGameCardAvailable = canShowGamePad,
                        searchMode = resolveSearchMode(),
                    )
                }
            updateState(newState)
        }
    }

    suspend fun onProfilePhotoTapped(url: String?) {
        // The debounce is consumed before the null check, so a tap with a null url still blocks
        // the next tap.
        if (!ClickDebouncer.isClickAllowed("photo")) return

        if (url != null) {
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .event("EXPAND_PROFILE_PHOTO_TAPPED")
                    .build(),
            )

            dispatchCommand(SwiperCommand.GoToFullScreenPhoto(url))
        }
    }

    suspend fun requestBoost(skipDialog: Boolean,source: BoostSource) {
        if (skipDialog) {
            // With the dialog skipped, power-boost users get activation only from
            // CHALLENGE_CURRENTLY_INTO; any other source does nothing.
            if (!memberManager.hasPowerBoostOptions || source.name == "CHALLENGE_CURRENTLY_INTO") {
                memberManager.activateBoost(source)
            }
        } else {
            // Show the boost interstitial first when required by the stored preference
            if (!prefs.isBoostDialogInActive) {
                dispatchCommand(SwiperCommand.ShowBoostInterstitial)
                return
            }

            // If power boost options are available then show the boost options screen
            if (memberManager.hasPowerBoostOptions) {
                dispatchCommand(SwiperCommand.ShowBoostOptions(source))
            } else {
                memberManager.activateBoost(source)
            }
        }
    }

    /**
     * Opens the sticker details, unless the flow comes from the SWLY ALC interstitial.
     */
    suspend fun openStickerDetails(
        user: User,
        me: User,
    ) {
        // Debouncing comes before the origin check, so suppressed taps also start the debounce
        // window.
        if (!ClickDebouncer.isClickAllowed("stickerDetails")) return
        if (sourceOriginOverride == SourceOrigin.SWLY_ALC_INTERSTITIAL) return
        dispatchCommand(SwiperCommand.GoToStickerDetails(user, me))
    }

    // When retainAppliedFilters returns null, the response is returned untouched and no filter
    // state or command is produced.
    suspend fun searchUsers(request: SearchUsersDTO): ApiResponse<SearchResult> {
        val response = profileRepo.searchUsers(request)
        return response.data?.let {
            // Each return@let hands back the original response, so the caller always gets the
            // repository result, never a rebuilt one.
            val resultFilters = updateAdvancedFiltersBySearchResult.retainAppliedFilters(it) ?: return@let response

            // State flags are copied only when the filter visibility from the result differs from
            // what is shown, to avoid redundant updates.
            if (resultFilters.isVisible !=
                state.value.showAdvancedFilters
            ) {
                copyStateWithFlags(
                    state.value,
                    state.value.buttonVisibility,
                    false,
                    resultFilters.isVisible,
                )
            }
            // LoadAdvancedFilters is dispatched only when fetchSearchFilters yields a model; on
            // null the response is returned with no command.
            getAdvancedFiltersModelUseCase
                .fetchSearchFilters()
                ?.let {
                    dispatchCommand(SwiperCommand.LoadAdvancedFilters(it.filters, true))
                } ?: run {
                return@let response
            }
            response
        } ?: response
    }

    /**
     * Clears the applied advanced filters and cancels the boost and advanced filters jobs.
     * */
    override fun onCleared() {
        super.onCleared()
        applyAdvancedFilterFacade.clear()
        boostChangesJob?.cancel()
        boostSessionStartedJob?.cancel()
        advancedFiltersJob?.cancel()
    }

    /**
     * pin a specific user to the top of a search result and remove the user from the swiped users
     *
     * @param user based on this user.
     * @return response with user at the top.
     */
    fun ApiResponse<SearchResult>.pinUserToTop(
        user: User,
    ): ApiResponse<SearchResult> {
        // When data or its users list is null, the receiver is returned unchanged.
        data?.users?.let { list ->
            val result =
                data?.copy(
                    users =
                        list.toMutableList().apply {
                            // Any existing entry with the same id is removed first, so the user
                            // appears exactly once. Example: [A, B, C] pinning B gives [B, A, C].
                            removeIf { it.id == user.id }
                            add(0, user)
                            // This also drops the user from swipedUsers, so the pinned profile no
                            // longer counts as swiped in this session.
                            swipedUsers.removeIf { it == user.id }
                        },
                )

            return ApiResponse.wrap(result)
        }
        return this
    }

    /**
     * Navigate to the add your own prompt screen.
     */
    suspend fun showAddYourOwnPrompt() {
        dispatchCommand(SwiperCommand.AddYourOwnPrompt)
    }

    suspend fun handleBoostButton(skipDialog: Boolean,source: BoostSource) {
        // The 500 ms debounce key "intentButtons" is shared, so taps on any intent button within
        // the window are dropped.
        if (!ClickDebouncer.isClickAllowed("intentButtons", INTENT_BUTTON_DEBOUNCE_MS)) return

        observeBoostSession()

        // Branch order matters: an active boost wins over availability, so the active sheet shows
        // even when more boosts are available.
        when {
            memberManager.isBoostActive -> showBoostActiveSheet()
            !memberManager.hasBoostAvailable -> showRateCard()
            memberManager.hasBoostAvailable -> requestBoost(skipDialog,source)
        }

        // Passing true keeps the SWLY tooltip as it is after a boost tap.
        refreshState(true)
    }

    /**
     * Sets the source-origin override for this ViewModel instance.
     */
    fun setSourceOriginOverride(sourceOriginOverride: SourceOrigin?) {
        // Passing null clears the override and re-enables sticker details.
        this.sourceOriginOverride = sourceOriginOverride
    }

    /**
     * Launches the boost flow for the given source.
     *
     * Restarts the collection of [MemberBalanceManager.boostSessionStartedFlow] in the
     * ViewModel scope, then shows the boost options, activates the boost or shows the rate card.
     */
    suspend fun startBoostFlow(source: BoostSource) {

        // The previous collector is cancelled before launching a new one, so repeated calls never
        // leave two collectors on boostSessionStartedFlow.
        boostSessionStartedJob?.cancel()
        boostSessionStartedJob =
            viewModelScope.launch {
                memberManager.boostSessionStartedFlow.collect(BoostSessionCollector(this@SwiperViewModel))
            }

        when {
            memberManager.hasPowerBoostOptions &&
                memberManager.hasBoostAvailable &&
                !memberManager.isBoostActive -> {
                dispatchCommand(SwiperCommand.ShowBoostOptions(source))
            }
            !memberManager.hasPowerBoostOptions &&
                memberManager.hasBoostAvailable &&
                !memberManager.isBoostActive -> {
                // activate boost
                memberManager.activateBoost(source)
            }
            !memberManager.hasBoostAvailable && !memberManager.isBoostActive -> {
                dispatchCommand(
                    SwiperCommand.ShowRateCard(
                        rateCardType = RateCardType.Boost,
                        origin = SourceOrigin.MAIN,
                        event = SourceEvent.BOOST_CTA,
                        boostMinutes = null,
                    ),
                )
            }
            memberManager.hasBoostAvailable && !memberManager.isBoostActive -> {
                dispatchCommand(
                    SwiperCommand.ShowRateCard(
                        rateCardType = RateCardType.Boost,
                        origin = SourceOrigin.MAIN,
                        event = SourceEvent.BOOST_CTA,
                        boostMinutes = null,
                    ),
                )
            }
        }

        refreshState(true)
    }
}
