package com.aa.swipe.swiper.viewmodel

import android.annotation.SuppressLint
import cards.SwiperUserItem
import app.featureflags.DramerenFeatureProvider
import com.aa.swipe.advancedfilters.domain.BuildSearchFiltersUseCase
import com.aa.swipe.advancedfilters.domain.ShouldShowAdvancedFiltersEmptyStateTextUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.facade.CurrentSearchModeFacade
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.anyMatches
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import notes.NotesHelper
import spotlight.NotesSpotlightConfigRepository
import tracing.AnalyticsEventType

class SwiperViewModel(
    private val appConfiguration: AppConfiguration,
    private val notesSpotlightConfigRepository: NotesSpotlightConfigRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationClient: LocationClient,
    private val notesHelper: NotesHelper,
    private val shouldShowAdvancedFiltersEmptyStateTextUseCase: ShouldShowAdvancedFiltersEmptyStateTextUseCase,
    private val buildSearchFiltersUseCase: BuildSearchFiltersUseCase,
    private val currentSearchModeFacade: CurrentSearchModeFacade,
    private val dramerenFeatureProvider: DramerenFeatureProvider
) : MviViewModel<SwiperState>() {

    private var countJob: Job? = null
    private var datingDetails: DatingDetails? = null
    private var remainingCountSlowdown: Int? = null
    private var superLikedUser: User? = null

    private val swipedUsers = mutableListOf<String>()
    private val willCauseMutualMatchList = mutableListOf<User>()
    private val _isDramerenModeSelected = MutableStateFlow(false)
    /**
     * Keyed by effective search value; a missing or null entry requests the first page.
     */
    private var searchCursor: MutableMap<Int, String?> = mutableMapOf()
    private val currentLayoutId: StateFlow<Int> = MutableStateFlow(0)
    /**
     * Keyed by request.searchType; written only on a successful, non-null response.
     */
    private val mostRecentSearchModeResults = mutableMapOf<Int, ApiResponse<SearchResult>>()

    @SuppressLint("MissingPermission")
    suspend fun getUsersForSwiper2(
        selectedSearchType: SearchMode,
        publishToUi: Boolean = true,
        isNewToggle: Boolean = false,
        prefetch: Boolean = false,
        effectiveSearchValueOverride: Int? = null
    ) {
        fun emitSwiperItemsLoadedState() {
            updateState(
                SwiperState.SwiperItemsLoaded(
                    this@SwiperViewModel.getSwipeButtonVisibility(),
                    this@SwiperViewModel.canShowSwipeHint(),
                    this@SwiperViewModel.getSocialTutorialVisibility(),
                    this@SwiperViewModel.hasStoredPreference(),
                    this@SwiperViewModel.getTutorialVisibility(),
                    this@SwiperViewModel.hasMemberAccess(),
                    this@SwiperViewModel.getSwiperLayoutType(),
                    this@SwiperViewModel.isGamePadVisible(),
                    this@SwiperViewModel.getBoostTimeRemainingMs(),
                    this@SwiperViewModel.getBoostTimeRemaining3(),
                    this@SwiperViewModel.isVoicePromptsEmpty(),
                    this@SwiperViewModel.getNoteVisibility(),
                    this@SwiperViewModel.notesSpotlightConfigRepository.isSpotlightEnabled(),
                    this@SwiperViewModel.isNotesFeatureEnabled(),
                    this@SwiperViewModel.shouldShowNoteButton(),
                    this@SwiperViewModel.isContextualMenuEnabled(),
                    this@SwiperViewModel.getState().value.showAdvancedFilters,
                    this@SwiperViewModel.shouldShowNotes(),
                    this@SwiperViewModel.canShowGamePad(),
                    this@SwiperViewModel.resolveSearchMode()
                )
            )
        }

        // The advanced-filters flag is true if the empty-state text is shown or the current state
        // already shows filters.
        fun emitEmptyUsersState(showEmptyStateText: Boolean) {
            updateState(
                SwiperState.EmptyUsers(
                    this@SwiperViewModel.getSwiperLayoutType(),
                    this@SwiperViewModel.hasMemberAccess(),
                    this@SwiperViewModel.getBoostTimeRemainingMs(),
                    this@SwiperViewModel.getBoostTimeRemaining3(),
                    showEmptyStateText || this@SwiperViewModel.getState().value.showAdvancedFilters,
                    showEmptyStateText
                )
            )
        }

        try {
            val currentLocation = locationClient.getCurrentLocation()
            // An explicit override replaces the value derived from the search mode and drameren
            // toggle.
            val effectiveValue = effectiveSearchValueOverride
                ?: selectedSearchType.effectiveSearchValue(dramerenFeatureProvider, _isDramerenModeSelected.value)
            val nextCursor = searchCursor[effectiveValue]
            val numResultsPerPage = appConfiguration.getNumResultsPerPage().value
            val constrainedBy = buildSearchFiltersUseCase()

            val request = SearchUsersDTO(
                currentLocation.latitude,
                currentLocation.longitude,
                numResultsPerPage,
                nextCursor,
                effectiveValue,
                constrainedBy
            )

            // A prefetch that already holds a cursor for this value skips the cache and asks for
            // the next page; otherwise the cached result for this search type wins, and a search
            // runs only when nothing is cached.
            val result = if (prefetch && searchCursor[effectiveValue] != null) {
                null
            } else {
                // Reuses the cached result for this search type instead of searching again
                mostRecentSearchModeResults[request.searchType]
            } ?: searchUsers(request)
            // Called only after the result is in hand, even when the search failed; the returned
            // user is the one considered for the overlay card below.
            val pendingOverlay = clearSettingsState()

            if (result.isSuccessful() && result.body() != null) {
                mostRecentSearchModeResults[request.searchType] = result
                // Without publishing, the result is only cached, and the cursor moves only when
                // drameren is enabled. Otherwise the next call asks for the same page again.
                if (!publishToUi) {
                    if (dramerenFeatureProvider.isAnyDramerenEnabled()) {
                        searchCursor[effectiveValue] = result.body()?.nextCursor
                    }
                    return
                }

                // Accumulates across calls with no duplicate ids; shown code never clears it.
                result.body()?.users?.let { likes ->
                    willCauseMutualMatchList.addAll(
                        likes.filter {
                            it.interactionHistory?.willCauseMutual == true &&
                                willCauseMutualMatchList.none { user ->
                                    user.id == it.id
                                }
                        }
                    )
                }

                // Drops users with no photos or whose id is in swipedUsers. A pending super-liked
                // user is moved to the front, replacing any matching entry.
                val scaffoldedUsers = result.body()?.users?.filter {
                    it.photos.isNotEmpty() && !swipedUsers.contains(it.id)
                }?.toMutableList()?.let { scaffolded ->
                    superLikedUser?.let { user ->
                        scaffolded.removeIf { isSameUser(user, it) }
                        scaffolded.add(0, user)
                    }
                    // Cleared only when the body has a user list; with a null list it is kept for
                    // the next load.
                    superLikedUser = null
                    scaffolded.toList()
                } ?: emptyList()

                // Reached only when no card survived filtering and there is no overlay user; the
                // cursor is left unchanged here.
                if (scaffoldedUsers.isEmpty() && pendingOverlay == null) {
                    // The upsell card is used only when no slowdown swipes remain
                    if (!canShowUpsellForNonMembers() || this.remainingCountSlowdown != 0) {
                        if (!prefetch) {
                            stopFirstCardsTrace()

                            val showEmptyStateText = shouldShowAdvancedFiltersEmptyStateTextUseCase()
                            emitEmptyUsersState(showEmptyStateText)
                        }
                        return
                    }

                    val users = ArrayList<SwiperUserItem>()

                    // Without a push notification user this path returns without emitting any
                    // state.
                    val pushNotificationUser = fetchPushNotificationUser() ?: return
                    users.add(
                        SwiperUserItem(
                            pushNotificationUser,
                            currentLayoutId.value,
                            eventTrackingManager,
                            notesHelper
                        )
                    )

                    countJob?.cancel()
                    datingDetails = null
                    // Example: with isNewToggle true, drameren enabled and prefetch true this is
                    // false; with drameren disabled it follows isNewToggle.
                    val isModeSwitch = isNewToggle && (!dramerenFeatureProvider.isAnyDramerenEnabled() || !prefetch)
                    dispatchCommand(SwiperCommand.LoadUsersIntoSwiper(users, isModeSwitch))
                    stopFirstCardsTrace()
                    emitSwiperItemsLoadedState()
                    return
                }

                val users = ArrayList<SwiperUserItem>()

                // The overlay card is built only for non-prefetch loads and always goes first,
                // ahead of the push card and search results.
                if (prefetch == false) {
                    pendingOverlay?.let { nonMemberVariantUser ->
                        val userOverlay = nonMemberVariantUser.userProfileAttributes.firstOrNull {
                                attributeWithId -> attributeWithId.id == 414
                        }
                        val userIsTryingToRegister = userOverlay?.responses?.anyMatches {
                            response -> isSocialAnswer(response)
                        }
                        val getUserHasAppUseIntent = hasAppUseIntentAttribute(nonMemberVariantUser)
                        // Without a known answer the card is rejected; with a social answer it is kept only in social mode
                        val reject = getUserHasAppUseIntent && userIsTryingToRegister != false &&
                            (userIsTryingToRegister == null ||
                                currentSearchModeFacade.getCurrentSearchMode().value?.getType() != SearchMode.Social)
                        if (!reject) {
                            users.add(
                                SwiperUserItem(
                                    nonMemberVariantUser,
                                    currentLayoutId.value,
                                    eventTrackingManager,
                                    notesHelper
                                )
                            )
                        }
                    }
                }

                // Push notification user card, if any
                fetchPushNotificationUser()?.let { pushUser ->
                    users.add(
                        SwiperUserItem(
                            pushUser,
                            currentLayoutId.value,
                            eventTrackingManager,
                            notesHelper
                        )
                    )
                }

                // Remaining user cards
                users.addAll(
                    scaffoldedUsers.map {
                        SwiperUserItem(
                            it,
                            currentLayoutId.value,
                            eventTrackingManager,
                            notesHelper
                        )
                    }
                )

                // The cursor advances only here, after the cards are built, so an empty or failed
                // load retries the same page.
                searchCursor[effectiveValue] = result.body()?.nextCursor

                // The engagement event is sent only when stopping the trace returns true.
                if (stopFirstCardsTrace()) {
                    AnalyticsTracker.trackEvent(
                        AnalyticsEventType.EngagementSwiper
                    )
                }

                // State is emitted before the load command, so the swiper receives its flags
                // before the cards.
                emitSwiperItemsLoadedState()

                val isModeSwitch = isNewToggle && (!dramerenFeatureProvider.isAnyDramerenEnabled() || !prefetch)
                dispatchCommand(SwiperCommand.LoadUsersIntoSwiper(users, isModeSwitch))
                // The selected search mode is applied only after a result has come back
                val isSameSelectedMode = currentSearchModeFacade.getCurrentSearchMode().value?.getType() == selectedSearchType
                if (!isSameSelectedMode) {
                    setSearchModeWithDefaults(selectedSearchType)
                }

                // The boost card is shown only after the users are loaded
                showPowerBoostCardIfVisible()
            } else {
                // A failed prefetch or silent load reports nothing and keeps the old cache and
                // cursor.
                if (!prefetch && publishToUi) {
                    stopFirstCardsTrace()
                    dispatchCommand(SwiperCommand.Error())
                }
            }
        } catch (throwable: Throwable) {
            // Any exception ends the trace and, unless prefetching, shows the empty state without
            // filter text.
            stopFirstCardsTrace()
            Logger.logError(
                "SwipeApplication",
                throwable,
                "DEBUG:: getUsersForSwiper(): Failed with error: ${throwable.localizedMessage}"
            )

            if (!prefetch) emitEmptyUsersState(false)
        }
    }

    companion object
}
