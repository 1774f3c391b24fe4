/*
 * Drives the Spotlight screen: it loads a list of spotlight profiles, shows them as card pages,
 * and handles likes, super likes, dislikes and removals that arrive as MVI actions. handleAction
 * sends each action to a method. These methods share the cached spotlightUsers list, and whenever
 * they replace SpotlightState they copy isPaused and usually isLocationPermissionDenied over from
 * the current state. Three coroutines started at construction fetch the signed-in user, copy
 * API-sourced super-like balances into the loaded state, and copy profile visibility into
 * isPaused. Navigation, modals and animations are sent out as SpotlightCommands rather than kept
 * in state. While the location-denied flag is set, loading stays in Loading and no fetch is made.
 */
package com.aa.swipe.spotlight.main.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.attention.AttentionProvider
import app.feed.item.AttentionKind
import app.feed.item.LikeType
import app.mapping.toInteraction
import app.profile.model2.ProfileTimestamp
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.spotlight.SpotlightBadgeManager
import analytics.events.AnalyticsEvent
import attention.response.AttentionResponse
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.spotlight.main.model.SpotlightAction
import com.aa.swipe.spotlight.main.model.SpotlightCardModel
import com.aa.swipe.spotlight.main.model.SpotlightCommand
import com.aa.swipe.spotlight.main.model.SpotlightProfile
import com.aa.swipe.spotlight.main.model.SpotlightState
import com.aa.swipe.spotlight.main.model.SpotlightUsersFetcher
import com.aa.swipe.spotlight.main.model.toItems
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.discovery.domain.repo.LocationStatusChecker
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.e2p.network._openapigen.evvetra._enum.ReactionType
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ClickDebouncer
import kotlinx.collections.immutable.toImmutableList
import app.featureflags.PhoenixFeatureProvider
import profileview.ProfileViewTimestampRepo
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * Holds screen state as a SpotlightState, starting in Loading with default flags, and reacts to
 * SpotlightAction values through handleAction.
 */
class SpotlightViewModel(
    resources: Resources,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val getSpotlightUsersUseCase: SpotlightUsersFetcher,
    private val locationClient: LocationClient,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberBalanceManager,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val interactionsRepo: InteractionsRepository,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val attentionRepo: AttentionProvider,
    private val locationPermissionRepository: LocationStatusChecker,
    private val loadAppConfig: AppConfigLoader,
    private val appConfiguration: AppPreferences,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val profileViewTimestampRepo: ProfileViewTimestampRepo
) :
    MviViewModel<SpotlightState>(SpotlightState.Loading()) {

    /**
     * Cached profiles behind the shown cards. It is null before the first successful fetch and
     * after a location denial. removeUser filters it, and handleDecision looks users up in it, so
     * a decision for an id not in this list does nothing.
     */
    private var spotlightUsers: List<SpotlightProfile>? = null
    private var fetchRetryCount = 0

    /**
     * Signed-in user from the self-profile fetch in init. It stays null until that fetch succeeds,
     * so an early rate-card request passes a null user.
     */
    private val _currentUser = MutableStateFlow<User?>(null)
    private val currentUser: StateFlow<User?> = _currentUser.asStateFlow()

    /**
     * Read once when the view model is built. The other Phoenix checks in this class call
     * isEnabled() again each time they run.
     */
    private val phoenixPhase1Enabled = phoenixFeatureProvider.isEnabled()

    init {
        // The three child coroutines run independently in viewModelScope, so a suspended
        // visibility wait does not hold up the balance collection or the user fetch.
        viewModelScope.launch {
            launch {
                val response = affinityProfileRepo.fetchSelfUser()
                val user = response.data
                // A failed or empty response leaves currentUser null and is not retried.
                if (response.isSuccessful && user != null) {
                    _currentUser.value = user
                }
            }
            // Keep SuperLike count in sync with balances updated from the API.
            launch {
                memberManager.balancesFlow.collect { balances ->
                    currentCoroutineContext().ensureActive()
                    // Only balances that came from the API are applied here. Other update sources
                    // are ignored, and every other state keeps its count until the next publish or
                    // removal.
                    if (balances.updateSource == BalanceUpdateSource.Api) {
                        val current = state.value
                        // This skips Loading and Error, and it skips updates where the count is
                        // unchanged, so an identical balance does not cause an extra state
                        // emission.
                        if (current is SpotlightState.UsersLoaded && current.superLikeCount != balances.superLike) {
                            updateState(
                                SpotlightState.UsersLoaded(
                                    pages = current.pages,
                                    superLikeCount = balances.superLike,
                                    isLocationPermissionDenied = current.isLocationPermissionDenied,
                                    isPaused = current.isPaused,
                                )
                            )
                        }
                    }
                }
            }
            // Profile visibility: a hidden profile is shown as paused.
            launch {
                // Suspends until the stored visibility has loaded, so the first isPaused value is
                // a real setting and not a default. Hidden maps to paused. Any other visibility
                // maps to not paused.
                val hiddenAtStartup = appConfiguration.run { profileVisibility.awaitLoaded() }.value == ProfileVisibility.Hidden

                // The state is read after the wait, because loadUsers or a location action may
                // have changed it in the meantime.
                val current = state.value
                if (current is SpotlightState.Loading) {
                    updateState(SpotlightState.Loading(current.isLocationPermissionDenied, isPaused = hiddenAtStartup))
                } else if (current is SpotlightState.UsersLoaded) {
                    updateState(
                        SpotlightState.UsersLoaded(
                            pages = current.pages,
                            superLikeCount = current.superLikeCount,
                            isLocationPermissionDenied = current.isLocationPermissionDenied,
                            isPaused = hiddenAtStartup,
                        )
                    )
                }

                // Keep UI paused state in sync with AppConfiguration visibility flow.
                appConfiguration.profileVisibility.collect { event ->
                    val isPaused = event == ProfileVisibility.Hidden

                    val latest = state.value
                    if (latest is SpotlightState.Loading) {
                        if (latest.isPaused != isPaused) {
                            updateState(SpotlightState.Loading(latest.isLocationPermissionDenied, isPaused = isPaused))
                        }
                    } else if (latest is SpotlightState.UsersLoaded) {
                        if (latest.isPaused != isPaused) {
                            updateState(
                                SpotlightState.UsersLoaded(
                                    pages = latest.pages,
                                    superLikeCount = latest.superLikeCount,
                                    isLocationPermissionDenied = latest.isLocationPermissionDenied,
                                    isPaused = isPaused,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    /** Removes the user from the list once the Attention modal has finished. */
    fun handleAttentionResponse(response: AttentionResponse) {
        // The userId carried by the attention response is used to drop that card. This is how the
        // Phoenix super-like path removes a card after the modal closes.
        removeUser(response.userId)
    }
    suspend fun openSuperLikeRateCard(isFromLastCardCta: Boolean) {
        // The card source tells the rate card where it was opened from. For example,
        // isFromLastCardCta = true gives STANDOUTS_EMPTY_STATE_CTA, and false gives
        // STANDOUTS_SUPER_LIKES_COUNTER.
        dispatchCommand(
            SpotlightCommand.ShowSuperLikeRateCard(
                user = currentUser.value,
                source = if (isFromLastCardCta) SourceEvent.STANDOUTS_EMPTY_STATE_CTA else SourceEvent.STANDOUTS_SUPER_LIKES_COUNTER
            )
        )
    }
    /**
     * Called from the CTACardViewed action, and by removeUser with emptyState = true once the last
     * card is gone.
     */
    suspend fun trackCtaCardViewed(emptyState: Boolean) {
        if (emptyState) {
            AnalyticsTracker.sendEventWithOrigin("SpotlightFragment", AnalyticsEvent.SPOTLIGHT_EMPTY_STATE_VIEWED)
        }
        // With Phoenix enabled, the stored profile-view timestamp is set to the current wall-clock
        // time in milliseconds each time a CTA card is viewed.
        if (phoenixFeatureProvider.isEnabled()) {
            profileViewTimestampRepo.updateTimestamp(
                ProfileTimestamp(
                    System.currentTimeMillis()
                )
            )
        }
    }


    /**
     * Sends the click analytics event first, then asks the UI to open the extended profile for
     * this user.
     */
    suspend fun onCardClicked(user: User) {
        AnalyticsTracker.sendEventWithOrigin("SpotlightFragment", AnalyticsEvent.SPOTLIGHT_PROFILE_CLICKED)
        dispatchCommand(SpotlightCommand.ShowExtendedProfile(user))
    }

    suspend fun handleDecision(
        userId: String?,
        decision: String?,
        isFromSingleUserActivity: Boolean
    ) {
        val id = userId
        // The user is looked up only in the cached list. If spotlightUsers is null or has no
        // matching id, user is null and the decision is dropped silently.
        val user = spotlightUsers?.firstOrNull { it.user.id == id }?.user
        // The single-user screen maps to STANDOUTS_LIKE_CTA, and any other caller maps to
        // STANDOUTS_SUPERLIKE_GAMEPAD. The source is used for both the rate card and the
        // super-like request.
        val sourceEvent = if (isFromSingleUserActivity)
            SourceEvent.STANDOUTS_LIKE_CTA
        else
            SourceEvent.STANDOUTS_SUPERLIKE_GAMEPAD
        if (user != null) {
            // Decision strings are compared with Decision values. A null decision or any other
            // string matches no branch and does nothing.
            when (decision) {
                Decision.SUPER.value -> {
                    // With no super likes left, the rate card is shown instead and the card stays
                    // in the list.
                    if (!memberManager.hasSuperLike()) {
                        dispatchCommand(SpotlightCommand.ShowSuperLikeRateCard(user, sourceEvent))
                        return
                    }
                    // Returns as soon as the coroutine is launched, so the network result and the
                    // card removal happen after handleDecision has finished.
                    superLikeFromCard(user, sourceEvent)
                }
                // A block drops the card locally. This branch makes no network call.
                Decision.BLOCK.value -> removeUser(user.id)
                Decision.NO.value -> dislikeUser(user)
            }
        }
    }

    /**
     * Registers a NO decision with the standouts origin and the dislike-full-profile source. The
     * card is removed only if the server accepts it.
     */
    suspend fun dislikeUser(user: User) {
        val eventInfoDTO = EventInfoDTO(
            user.distance,
            null,
            null,
            null,
            SourceEvent.DISLIKE_FULL_PROFILE_SPOTLIGHT,
            SourceOrigin.STANDOUTS,
            null,
            null,
            null
        )
        val response = interactionsRepo.registerDecision(
            user,
            SwipeDecision.NO,
            eventInfoDTO,
            null,
            user.trackingId
        )
        // A null response counts as a failure. In that case the card stays visible and only an
        // error is logged.
        if (response?.isSuccessful == true) {
            removeUser(user.id)
        } else {
            Logger.logError("Spotlight", "Failed to send Dislike")
        }
    }

    suspend fun onEmptyCtaClicked() {
        dispatchCommand(SpotlightCommand.GoToSwiper)
    }

    /**
     * There are two paths. With Phoenix enabled and a non-null user, the like goes to the
     * attention provider as a Standout and the attention modal opens. Otherwise the legacy
     * super-like flow runs through handleDecision.
     */
    suspend fun sendSuperLike(
        user: User?,
        isFromSingleUserActivity: Boolean
    ) {
        if (phoenixFeatureProvider.isEnabled() && user != null) {
            // No card is removed on this path. Removal waits for AttentionModalFinished, which
            // reaches handleAttentionResponse.
            attentionRepo.process(
                user.toInteraction(AttentionKind.Standout, LikeType.None)
            )
            dispatchCommand(SpotlightCommand.ShowAttentionModal)
        } else {
            // The analytics event and the source event both depend on isFromSingleUserActivity.
            // For example, true gives STANDOUTS_LIKE_CTA for both.
            val analyticsEventName = if (isFromSingleUserActivity) {
                AnalyticsEvent.STANDOUTS_LIKE_CTA
            } else {
                AnalyticsEvent.SPOTLIGHT_CARD_SL_CTA_CLICKED
            }
            val sourceEvent = if (isFromSingleUserActivity)
                SourceEvent.STANDOUTS_LIKE_CTA
            else
                SourceEvent.STANDOUTS_SUPERLIKE_GAMEPAD
            AnalyticsTracker.sendEventWithOrigin("SpotlightFragment", analyticsEventName)
            // The balance is checked here as well as inside handleDecision. Because of this, a
            // null user with no balance still gets the rate card, while a null user with a balance
            // goes to handleDecision and is dropped.
            if (memberManager.hasSuperLike()) {
                handleDecision(
                    userId = user?.id,
                    decision = Decision.SUPER.value,
                    isFromSingleUserActivity = isFromSingleUserActivity
                )
            } else {
                dispatchCommand(SpotlightCommand.ShowSuperLikeRateCard(user, sourceEvent))
            }
        }
    }
    suspend fun showLearnMore() {
        AnalyticsTracker.sendEventWithOrigin("SpotlightFragment", AnalyticsEvent.SPOTLIGHT_INFO_CTA_CLICKED)
        dispatchCommand(SpotlightCommand.ShowLearnMorePage)
    }

    /**
     * Marks Spotlight as seen before anything else, so this happens even when the fetch is skipped
     * because location is denied.
     */
    suspend fun loadUsers() {
        notesSpotlightConfigRepository.markSpotlightSeenNow()
        // Both flags are read from the current state so they survive the state replacements below.
        // An Error state gives false for both.
        val locationDenied = when (val s = state.value) {
            is SpotlightState.Loading -> s.isLocationPermissionDenied
            is SpotlightState.UsersLoaded -> s.isLocationPermissionDenied
            else -> false
        }
        val paused =
            when (val current = state.value) {
                is SpotlightState.Loading -> current.isPaused
                is SpotlightState.UsersLoaded -> current.isPaused
                else -> false
            }
        // When location is denied, the screen stays in Loading with the denied flag set and no
        // profiles are fetched. A later LocationVerified action clears the flag and calls this
        // method again.
        if (locationDenied) {
            updateState(SpotlightState.Loading(isLocationPermissionDenied = true, isPaused = paused))
            return
        }
        // Loading is shown before the fetch. showLoading keeps isPaused but resets the
        // location-denied flag to its default.
        showLoading()
        val response = getSpotlightUsersUseCase.fetchProfiles()
        // A null result means the fetch failed and the error state is shown. A non-null list, even
        // an empty one, is cached and published.
        if (response != null) {
            spotlightUsers = response
            publishUsers(response)
        } else {
            showError()
        }
    }

    /**
     * Turns profiles into card pages and moves to UsersLoaded. It takes the super-like count from
     * the member manager's current balances, and it keeps both flags from whatever state comes
     * before.
     */
    fun publishUsers(response: List<SpotlightProfile>?) {
        // Null here goes to the same error path as a failed fetch, which also sends the error
        // analytics event.
        if (response == null) {
            showError()
            return
        }
        val items = toItems(response)
        val locationDenied = when (val s = state.value) {
            is SpotlightState.Loading -> s.isLocationPermissionDenied
            is SpotlightState.UsersLoaded -> s.isLocationPermissionDenied
            else -> false
        }
        val paused = when (val s = state.value) {
            is SpotlightState.Loading -> s.isPaused
            is SpotlightState.UsersLoaded -> s.isPaused
            else -> false
        }
        updateState(
            SpotlightState.UsersLoaded(
                pages = items,
                superLikeCount = memberManager.getBalances().superLike,
                isLocationPermissionDenied = locationDenied,
                isPaused = paused,
            )
        )
    }

    /**
     * Removes the user with the given id from the list, showing the empty state when no users remain.
     */
    fun removeUser(userId: String) {
        // When spotlightUsers is null, updatedList is also null and the empty-state branch runs.
        // For example, with cached [A, B], removing A leaves [B] as one card, and removing B
        // afterwards shows the Empty card.
        val updatedList = spotlightUsers?.filter { it.user.id != userId }
        spotlightUsers = updatedList

        if (!updatedList.isNullOrEmpty()) {
            val items = toItems(updatedList)

            // Only isPaused is carried over here. This constructor call does not pass
            // isLocationPermissionDenied.
            val paused = when (val s = state.value) {
                is SpotlightState.Loading -> s.isPaused
                is SpotlightState.UsersLoaded -> s.isPaused
                else -> false
            }
            // Stay in UsersLoaded state with the remaining items
            updateState(
                SpotlightState.UsersLoaded(
                    pages = items.toImmutableList(),
                    superLikeCount = memberManager.getBalances().superLike,
                    isPaused = paused
                )
            )
        } else {

            val paused = when (val s = state.value) {
                is SpotlightState.Loading -> s.isPaused
                is SpotlightState.UsersLoaded -> s.isPaused
                else -> false
            }
            updateState(
                SpotlightState.UsersLoaded(
                    pages = listOf<SpotlightCardModel>(SpotlightCardModel.Empty).toImmutableList(), // Empty state UI
                    superLikeCount = memberManager.getBalances().superLike,
                    isPaused = paused
                )
            )
            // Launched because removeUser is not a suspend function, while the tracking may write
            // the profile-view timestamp.
            viewModelScope.launch { trackCtaCardViewed(true) }
        }
    }

    /**
     * Sends the SUPER decision with a Like reaction in a new viewModelScope coroutine, so callers
     * do not wait for the server.
     */
    fun superLikeFromCard(user: User, sourceEvent: SourceEvent) {
        viewModelScope.launch {
            val eventInfoDTO = EventInfoDTO(
                user.distance,
                null,
                null,
                null,
                sourceEvent,
                SourceOrigin.STANDOUTS,
                null,
                null,
                null
            )
            val response =
                interactionsRepo.registerDecision(
                    user,
                    SwipeDecision.SUPER,
                    eventInfoDTO,
                    ReactionType.Like.value,
                    user.trackingId
                )
            val body = response?.data
            // The animation and card removal require both a successful response and a non-null
            // body. A success with no body still takes the balance steps below but leaves the card
            // in place.
            if (response?.isSuccessful == true && body != null) {
                // The full-profile super-like source skips the animation, but its card is still
                // removed.
                if (sourceEvent != SourceEvent.SUPERLIKE_FULL_PROFILE_SPOTLIGHT) {
                    dispatchCommand(SpotlightCommand.ShowSuperLikeAnimation)
                }
                removeUser(user.id)
            }
            // On success the member info is refreshed and one super like is consumed locally. On
            // failure the balance is untouched and only an error is logged.
            if (response?.isSuccessful == true) {
                memberManager.refreshMemberInfo()
                memberManager.consumeSuperLike()
            } else {
                Logger.logError("SpotLight", "Failed to send SuperLike")
            }
        }
    }

    /**
     * Sends a name-only analytics event, with no properties, each time the error state is shown.
     */
    fun trackUserErrorState() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("SPOTLIGHT_USER_ERROR_STATE")
                .build()
        )
    }

    /**
     * Sets isPaused to true in the current state, then asks the server to make the profile
     * Visible. On failure it writes isPaused false back through restoreUnpausedState. On success
     * it resets the settings cache and reloads app config, and isPaused is then updated by the
     * visibility collector in init.
     */
    suspend fun unpauseProfile() {
        // The snapshot is taken once. restoreUnpausedState rebuilds state from this snapshot, so
        // pages or counts that changed while the request was pending are replaced by the earlier
        // values.
        val current = state.value
        fun restoreUnpausedState() {
            when (current) {
                is SpotlightState.Loading -> {
                    updateState(
                        SpotlightState.Loading(
                            isLocationPermissionDenied = current.isLocationPermissionDenied,
                            isPaused = false,
                        )
                    )
                }
                is SpotlightState.UsersLoaded -> {
                    updateState(
                        SpotlightState.UsersLoaded(
                            pages = current.pages,
                            superLikeCount = current.superLikeCount,
                            isLocationPermissionDenied = current.isLocationPermissionDenied,
                            isPaused = false,
                        )
                    )
                }
                else -> Unit
            }
        }

        // Reflect paused state applied while request is pending.
        when (current) {
            is SpotlightState.Loading -> {
                updateState(
                    SpotlightState.Loading(
                        isLocationPermissionDenied = current.isLocationPermissionDenied,
                        isPaused = true,
                    )
                )
            }
            is SpotlightState.UsersLoaded -> {
                updateState(
                    SpotlightState.UsersLoaded(
                        pages = current.pages,
                        superLikeCount = current.superLikeCount,
                        isLocationPermissionDenied = current.isLocationPermissionDenied,
                        isPaused = true,
                    )
                )
            }
            else -> Unit
        }

        // A false result and a thrown exception are handled the same way. Neither one is rethrown
        // to the action handler.
        try {
            val success = userSettingsRepo.syncSettingsUpdates(
                listOf(
                    UserSettingsUpdateDto(
                        path = UserSettingsUpdatePath.ProfileVisibility,
                        value = ProfileVisibility.Visible.value,
                    )
                )
            )
            if (!success) {
                restoreUnpausedState()
                return
            }

            // The cache is reset before the config reload. The order suggests the reload should
            // read settings fresh after the sync, but that depends on code not shown here.
            userSettingsRepo.resetCache()

            loadAppConfig.load()
        } catch (e: Exception) {
            restoreUnpausedState()
        }
    }

    /**
     * Tracks the error event and then replaces the state with Error, which drops both flags.
     */
    fun showError() {
        trackUserErrorState()
        updateState(SpotlightState.Error)
    }

    /**
     * Keeps only isPaused. The location-denied flag goes back to the Loading default.
     */
    fun showLoading() {
        val paused = when (val c = state.value) {
            is SpotlightState.Loading -> c.isPaused
            is SpotlightState.UsersLoaded -> c.isPaused
            else -> false
        }
        updateState(SpotlightState.Loading(isPaused = paused))
    }
    fun isPhoenixPhase1Enabled(): Boolean {
        return phoenixPhase1Enabled
    }

    /**
     * Each action is handled in place, except VerifyLocationPermission. That one checks in a
     * launched coroutine and then dispatches a follow-up action. Unknown actions are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SpotlightAction.Start -> loadUsers()
            is SpotlightAction.LearnMoreClicked -> showLearnMore()
            is SpotlightAction.OpenSuperLikeRateCard -> openSuperLikeRateCard(action.isFromLastCard)
            is SpotlightAction.SendSuperLikeClicked -> {
                // Repeated taps on the super-like button are filtered by the shared debouncer
                // under one fixed id, so only allowed clicks reach sendSuperLike.
                if (ClickDebouncer.isClickAllowed(SUPER_LIKE_BUTTON_ID)) {
                    sendSuperLike(action.user, action.isFromSingleUserActivity)
                }
            }
            is SpotlightAction.CardClicked -> onCardClicked(action.user)
            is SpotlightAction.EmptyCTAClicked -> onEmptyCtaClicked()
            is SpotlightAction.CTACardViewed -> trackCtaCardViewed(action.emptyState)
            is SpotlightAction.DecisionMade -> {
                // The decision is compared with the literal "NO" here, not Decision.NO.value.
                if (phoenixFeatureProvider.isEnabled() && action.decision != "NO") {
                    // With Phoenix enabled, only dislikes go through the decision flow; other decisions just drop the card.
                    action.userId?.let { removeUser(it) }
                } else {
                    // This branch is reached when Phoenix is off, or when the decision is exactly
                    // "NO".
                    handleDecision(action.userId, action.decision, action.isFromSingleUserActivity)
                }
            }
            is SpotlightAction.AttentionModalFinished -> handleAttentionResponse(action.response)
            is SpotlightAction.VerifyLocationPermission -> {
                viewModelScope.launch {
                    // The result comes back as LocationVerified or LocationPermissionDenied, which
                    // run through handleAction like any other action.
                    if (locationPermissionRepository.checkLocationAvailable(action.context)) {
                        dispatchAction(SpotlightAction.LocationVerified)
                    } else {
                        dispatchAction(SpotlightAction.LocationPermissionDenied)
                    }
                }
            }
            is SpotlightAction.LocationVerified -> {
                // In Loading, the denied flag is cleared and users are loaded only if nothing is
                // cached, so a repeated verification does not fetch again. In UsersLoaded, only
                // the flag is cleared. In Error, nothing changes.
                when (val s = state.value) {
                    is SpotlightState.Loading -> {
                        updateState(SpotlightState.Loading(false, isPaused = s.isPaused))
                        if (spotlightUsers == null) loadUsers()
                    }
                    is SpotlightState.UsersLoaded -> {
                        updateState(
                            SpotlightState.UsersLoaded(
                                pages = s.pages,
                                superLikeCount = s.superLikeCount,
                                isLocationPermissionDenied = false,
                                isPaused = s.isPaused,
                            )
                        )
                    }
                    else -> {}
                }
            }
            is SpotlightAction.LocationPermissionDenied -> {
                // The cache is cleared so that the next LocationVerified in Loading triggers a new
                // fetch.
                spotlightUsers = null
                val currentPaused = when (val s = state.value) {
                    is SpotlightState.Loading -> s.isPaused
                    is SpotlightState.UsersLoaded -> s.isPaused
                    else -> false
                }
                updateState(SpotlightState.Loading(isLocationPermissionDenied = true, isPaused = currentPaused))
            }
            is SpotlightAction.OpenLocationSettingsClicked -> dispatchCommand(SpotlightCommand.OpenLocationSettings)
            is SpotlightAction.UnpauseProfile -> unpauseProfile()
            else -> {}
        }
    }

    /**
     * MAX_FETCH_RETRIES is public, and fetchRetryCount starts at zero. Neither is read by any
     * method shown here.
     */
    companion object {
        /**
         * The debouncer key for the super-like button.
         */
        private const val SUPER_LIKE_BUTTON_ID = "superLikeButtonId"
        const val MAX_FETCH_RETRIES: Int = 3
    }
}
