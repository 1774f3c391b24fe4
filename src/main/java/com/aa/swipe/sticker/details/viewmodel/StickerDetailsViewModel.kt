/*
 * Backs a bottom sheet that shows one sticker, a button to add it to the user's own profile, and a
 * list of other users who carry it. initialize must run first because it fills the lateinit fields
 * that every later state reads, then it either fetches the sticker's users or empties the list.
 * Each change rebuilds a full StickerDetailsState from the sticker, the current button text and
 * enabled flag, and usersWithStickers, and publishes it with updateState. handleAction routes UI
 * actions to state changes, one-shot commands, sticker saves and swipe decisions. When the
 * phoenixFeatureProvider flag is on, removals are handled locally and fetched users are mirrored
 * into stickerUsersRepo, which onCleared empties; when it is off, decisions go to
 * interactionsRepo.
 */
package com.aa.swipe.sticker.details.viewmodel

import android.annotation.SuppressLint
import android.content.res.Resources
import android.location.Location
import android.view.View
import analytics.events.AnalyticsEvent
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.sticker.repo.StickerRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import app.featureflags.PhoenixFeatureProvider
import analytics.AnalyticsEventBuilder
import com.e2p.network._openapigen.affinitypresentation._enum.StickerSearchType
import logging.Logger
import sticker.StickerUsersRepo
import app.swipe.updates.SwiperUpdates
import sticker.viewmodel.StickerBottomSheetViewModel
import kotlinx.coroutines.launch

/**
 * Starts in StickerDetailsState.Loading until initialize publishes the first StickerLoaded state.
 */
class StickerDetailsViewModel(
    private val stickerRepo: StickerRepo,
    private val interactionsRepo: InteractionsRepository,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val appConfiguration: AppConfiguration,
    private val userIdProvider: SessionStore,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberBalanceManager,
    private val locationClient: LocationClient,
    private val prefs: AppPreferences,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val searchModeFacade: SearchModeToggleManager,
    private val eventTrackingManager: EventTrackingManager,
    private val stickerUsersRepo: StickerUsersRepo,
) : StickerBottomSheetViewModel<StickerDetailsState>(StickerDetailsState.Loading) {

    companion object {
        /**
         * Compared with result.code after a failed decision call; a match puts the user back and
         * shows the premium rate card.
         */
        private const val SHOW_PREMIUM_CARD_RESULT_CODE = 429
        /**
         * Same check as above, but a match shows the super like rate card.
         */
        private const val SHOW_SUPERLIKE_CARD_RESULT_CODE = 402
        /**
         * Debounce key for profile taps; the preview action passes the separate key
         * "previewProfile", so the two are checked under different keys.
         */
        private const val doubleTapPreventionTag = "StickerDetailsViewModel"
    }

    /**
     * Set by setStickerTexts and changed again after a successful save, so states built later show
     * the updated label.
     */
    private lateinit var addButtonText: String
    /**
     * True only while the sticker is not yet on the user's profile; cleared by setStickerTexts for
     * the user's own sticker and after a successful save.
     */
    private var addEnabled = false
    private lateinit var confirmStickerDialogLoadingText: String
    private lateinit var confirmStickerDialogText: String
    private lateinit var confirmStickerSuccessfullySavedText: String
    /**
     * Decides both the text variants in setStickerTexts and whether add-to-profile shows a
     * confirmation first or saves at once.
     */
    private var hasAnyStickers = false
    private lateinit var resources: Resources
    /**
     * Never left null after initialize, because of the fallback chain there; loadStickerProfiles
     * still maps null to dating search.
     */
    private var searchMode: SearchMode? = null
    /**
     * Only DISCOVERY lets trackEvent send anything.
     */
    private var sourceOrigin: SourceOrigin? = null
    private lateinit var sticker: Sticker
    /**
     * Replaced with a new list when profiles load and changed in place by removeUser, insertUserAt
     * and clearUsers; every published state receives it.
     */
    private var usersWithStickers = ArrayList<User>()
    /**
     * Keyed by user id; a later decision for the same user overwrites the earlier one.
     */
    private val decisionsMade = hashMapOf<String, SwipeDecision>()

    fun getDecisionsMade() = decisionsMade

    /**
     * Returns GONE for an empty list and VISIBLE otherwise, recomputed each time a state is built.
     */
    fun computeNoStickersVisibility(): Int {
        return if (usersWithStickers.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun initialize(
        resources: Resources,
        sticker: Sticker,
        isMySticker: Boolean,
        hasAnyStickers: Boolean,
        isFromSwiper: Boolean,
        firstUser: User?,
        sourceOrigin: SourceOrigin?,
        searchMode: SearchMode?,
    ) {
        this.resources = resources
        this.sticker = sticker
        this.hasAnyStickers = hasAnyStickers
        this.sourceOrigin = sourceOrigin
        // Falls back to the search mode currently selected in searchModeFacade, then to Dating;
        // for example, a null argument with no current mode gives Dating.
        this.searchMode = searchMode ?: searchModeFacade.currentSearchMode.value?.type ?: SearchMode.Dating

        // Must run before the state below is built, because addButtonText is lateinit and reading
        // it unset throws.
        setStickerTexts(isMySticker)
        updateState(
            StickerDetailsState.StickerLoaded(
                sticker.stickerUrl,
                sticker.title,
                sticker.headline,
                sticker.body,
                addButtonText,
                addEnabled,
                usersWithStickers,
                computeNoStickersVisibility(),
            ),
        )

        // Only sheets opened from the swiper fetch users; otherwise the list is emptied and a
        // StickerLoaded state with the list hidden is published.
        if (isFromSwiper) {
            loadStickerProfiles(firstUser)
        } else {
            clearUsers()
        }
    }

    /**
     * Reads resources, so it needs initialize to have set them first; the saved and loading texts
     * depend on hasAnyStickers, and the button state depends on isMySticker.
     */
    fun setStickerTexts(isMySticker: Boolean) {
        confirmStickerDialogText = resources.getString(R.string.do_you_want_to_save_this)

        if (hasAnyStickers) {
            confirmStickerSuccessfullySavedText =
                resources.getString(R.string.have_sticker_give_it_to_us_successfully_save)
            confirmStickerDialogLoadingText =
                resources.getString(R.string.have_sticker_saving_your_sticker)
        } else {
            confirmStickerSuccessfullySavedText =
                resources.getString(R.string.no_sticker_give_it_to_us_successfully_save)
            confirmStickerDialogLoadingText = resources.getString(R.string.no_sticker_saving_your_sticker)
        }
        if (isMySticker) {
            addButtonText = resources.getString(R.string.sticker_added_to_profile)
            addEnabled = false
        } else {
            addButtonText = resources.getString(R.string.button_add_to_profile)
            addEnabled = true
        }
    }

    /**
     * Returns the index the user had before removal, so the caller can put them back at the same
     * place; indexOf gives -1 when the user is absent.
     */
    fun removeUser(user: User): Int {
        val position = usersWithStickers.indexOf(user)
        usersWithStickers.remove(user)
        updateState(
            StickerDetailsState.StickerProfilesLoaded(
                sticker.stickerUrl,
                sticker.title,
                sticker.headline,
                sticker.body,
                addButtonText,
                addEnabled,
                usersWithStickers,
                computeNoStickersVisibility(),
            ),
        )
        return position
    }

    /**
     * The position must lie between 0 and the current size, or ArrayList.add throws.
     */
    fun insertUserAt(user: User, position: Int) {
        usersWithStickers.add(position, user)
        updateState(
            StickerDetailsState.StickerProfilesLoaded(
                sticker.stickerUrl,
                sticker.title,
                sticker.headline,
                sticker.body,
                addButtonText,
                addEnabled,
                usersWithStickers,
                computeNoStickersVisibility(),
            ),
        )
    }

    /**
     * Publishes StickerLoaded rather than StickerProfilesLoaded, with the list now empty.
     */
    fun clearUsers() {
        usersWithStickers.clear()
        updateState(
            StickerDetailsState.StickerLoaded(
                sticker.stickerUrl,
                sticker.title,
                sticker.headline,
                sticker.body,
                addButtonText,
                addEnabled,
                usersWithStickers,
                computeNoStickersVisibility(),
            ),
        )
    }

    @SuppressLint("MissingPermission")
    fun loadStickerProfiles(firstUser: User?) {
        // A null mode is treated the same as Dating.
        val stickerSearchType = when (searchMode) {
            null, SearchMode.Dating -> StickerSearchType.DatingSearch
            SearchMode.Social -> StickerSearchType.SocialSearch
        }

        viewModelScope.launch {
            // Lint's permission check is suppressed on this method, so location access is not
            // checked here.
            val location: Location = locationClient.getCurrentLocation()
            val latitude = location.latitude
            val longitude = location.longitude
            val stickerId = sticker.id
            val searchDTO =
                StickerProfileSearchDTO(latitude, longitude, stickerId, stickerSearchType.value)

            val response = stickerRepo.getProfilesForSticker(searchDTO)
            val searchResult = response.data
            // On a failed response or missing data, no state is published and the list keeps its
            // earlier contents.
            if (response.isSuccess && searchResult != null) {
                if (searchResult.users != null && searchResult.users!!.isNotEmpty()) {
                    usersWithStickers = ArrayList(searchResult.users!!)

                    // For example, results [B, A, C] with firstUser A become [A, B, C]: every copy
                    // of A is removed, then A goes to index 0.
                    firstUser?.let {
                        // Put the given user back on top and remove any duplicates of them
                        usersWithStickers.removeIf { users ->
                            users.id == firstUser.id
                        }
                        usersWithStickers.add(0, firstUser)
                    }
                } else {
                    // With no users returned, the list becomes just firstUser; with no firstUser
                    // either, the list is left as it was.
                    firstUser?.let {
                        usersWithStickers = arrayListOf(firstUser)
                    }
                }

                // Mirrors the loaded list into stickerUsersRepo only under the flag, matching the
                // clear in onCleared.
                if (phoenixFeatureProvider.isEnabled()) {
                    stickerUsersRepo.saveUsers(usersWithStickers)
                }

                updateState(
                    StickerDetailsState.StickerProfilesLoaded(
                        sticker.stickerUrl,
                        sticker.title,
                        sticker.headline,
                        sticker.body,
                        addButtonText,
                        addEnabled,
                        usersWithStickers,
                        computeNoStickersVisibility(),
                    ),
                )
            }
        }
    }

    /**
     * Appends one id to the comma-separated list in prefs; for example, stored "u1, u2" plus "u3"
     * is written back as "u1,u2,u3", since entries are trimmed. Duplicates are not filtered out.
     */
    fun saveUserIdToPrefs(userToSkipId: String) {
        val userIds = prefs.getUsersSwipedOutsideOfSwiper().split(",").map { it.trim() }.toMutableList().apply {
            add(userToSkipId)
        }

        prefs.setUsersSwipedOutsideOfSwiper(userIds.joinToString(separator = ","))
    }

    /**
     * Publishes the saving state at once, then saves in a coroutine; the result replaces it with a
     * success or failure state.
     */
    fun saveSticker() {
        // update ui
        updateState(
            StickerDetailsState.StickersSaving(
                sticker.stickerUrl,
                sticker.title,
                sticker.headline,
                sticker.body,
                addButtonText,
                addEnabled,
                confirmStickerDialogLoadingText,
                usersWithStickers,
                computeNoStickersVisibility(),
            ),
        )
        viewModelScope.launch {
            // Sets the position on the shared sticker object before the request, so it stays set
            // even if the save fails.
            sticker.selectedPosition = 1
            val response = stickerRepo.updateStickers(listOf(sticker))

            if (response.isSuccess) {
                // On success, the cached self profile is dropped, the button turns into a disabled
                // "added" label, and SwiperUpdates.updateSelf is set.
                affinityProfileRepo.clearCachedSelfUser()
                addButtonText = resources.getString(R.string.sticker_added_to_profile)
                addEnabled = false
                SwiperUpdates.getInstance().updateSelf = true
                updateState(
                    StickerDetailsState.StickersSavedSuccess(
                        sticker.stickerUrl,
                        sticker.title,
                        sticker.headline,
                        sticker.body,
                        addButtonText,
                        addEnabled,
                        confirmStickerSuccessfullySavedText,
                        usersWithStickers,
                        computeNoStickersVisibility(),
                    ),
                )
            } else {
                // On failure, button text and flag stay as they were and the state carries the
                // confirm dialog text again.
                updateState(
                    StickerDetailsState.StickersSavedFailed(
                        sticker.stickerUrl,
                        sticker.title,
                        sticker.headline,
                        sticker.body,
                        addButtonText,
                        addEnabled,
                        confirmStickerDialogText,
                        usersWithStickers,
                        computeNoStickersVisibility(),
                    ),
                )
            }
        }
    }

    /**
     * Used when the feature flag is off; removes the user from the list before the server answers
     * and reinserts them if the call fails. Returns early if the id is not in the list.
     */
    fun registerDecision(action: StickerDetailsAction.UserProfileRemoved) {
        val user = usersWithStickers.firstOrNull { it.id == action.userId } ?: return

        // user removed from list
        val position = removeUser(user)

        // Set straight after the removal, before any network call or decision check.
        SessionPrefs.setRemovedUserFlag(true)
        SessionPrefs.setRemovedUserPending(false)

        // BLOCK is never sent to interactionsRepo here; it is only recorded as a skipped id in
        // prefs.
        if (action.decision != SwipeDecision.BLOCK) {
            // register interest
            viewModelScope.launch {
                val eventInfoDTO = EventInfoDTO(
                    sourceEvent = SourceEvent.BUTTON_CLICK,
                    sourceOrigin = SourceOrigin.STICKER_SEARCH,
                )

                val result = interactionsRepo.registerDecision(
                    user,
                    action.decision,
                    eventInfoDTO,
                    action.reactionTypeId,
                    action.contextTrackingId,
                )
                val decisionResult = result?.data
                // A null result counts as a failure; its code is then null too, so it takes the
                // generic failure path and the user is reinserted.
                if (result?.isSuccessful == true) {
                    saveUserIdToPrefs(action.userId)

                    Logger.log("SwipeApplication", "Successfully registered decision.")
                    swipeCountManager.incrementSlowDownSwipeCount()
                    memberManager.refreshMemberInfo()

                    // The super like balance is consumed only after the server accepts the
                    // decision.
                    if (action.decision == SwipeDecision.SUPER) {
                        memberManager.consumeSuperLike()
                    }

                    // Only a mutual match consumes a pending like and opens the match screen.
                    if (decisionResult?.causedMutualMatch == true) {
                        memberManager.consumePendingLike()
                        val sentSearchMode = SearchMode.fromIntent(decisionResult.sentInteractionIntent)
                        var searchMode = sentSearchMode
                        // For a mixed mutual intent the mode is flipped; for example, a like sent
                        // in Social mode gives Dating as the second mode.
                        if (decisionResult.mutualIntent == InteractionIntent.Mixed) {
                            searchMode = if (sentSearchMode == SearchMode.Social) SearchMode.Dating else SearchMode.Social
                        }

                        dispatchCommand(
                            StickerDetailsCommand.ShowUserMatchedCommand(
                                user,
                                sentSearchMode,
                                searchMode,
                                decisionResult.sentReactionTypeId ?: 0,
                                decisionResult.receivedReactionTypeId ?: 0,
                            ),
                        )
                    }
                } else {
                    // Every failure branch reinserts the user at their old index; only the two
                    // known codes also show a rate card.
                    if (result?.code == SHOW_PREMIUM_CARD_RESULT_CODE) {
                        insertUserAt(user, position)
                        dispatchCommand(StickerDetailsCommand.ShowPremiumRateCardCommand(user))
                    } else if (result?.code == SHOW_SUPERLIKE_CARD_RESULT_CODE) {
                        insertUserAt(user, position)
                        dispatchCommand(StickerDetailsCommand.ShowSuperlikeRateCardCommand(user))
                    } else {
                        Logger.log("SwipeApplication", "Registering decision failed.")
                        insertUserAt(user, position)
                    }
                }
            }
        } else {
            // just mark user as skipped
            saveUserIdToPrefs(action.userId)
        }
    }

    /**
     * Used when the feature flag is on; makes no interactions call and only updates local state
     * and prefs. Does nothing when the id is not in the list.
     */
    suspend fun processUserProfileRemoved(action: StickerDetailsAction.UserProfileRemoved) {
        val user = usersWithStickers.firstOrNull { it.id == action.userId }

        user?.let {
            // user removed from list
            val position = removeUser(it)

            SessionPrefs.setRemovedUserFlag(true)
            SessionPrefs.setRemovedUserPending(false)
            when (action.decision) {
                // UNKNOWN undoes the removal by putting the user back at the same index.
                SwipeDecision.UNKNOWN -> insertUserAt(user, position)
                SwipeDecision.BLOCK -> saveUserIdToPrefs(action.userId)

                else -> {
                    saveUserIdToPrefs(action.userId)

                    swipeCountManager.incrementSlowDownSwipeCount()
                    // Suspends until the member refresh job finishes; if refreshMemberInfo returns
                    // null there is nothing to wait for.
                    memberManager.refreshMemberInfo()?.join()
                }
            }
        }
    }

    /**
     * Builds an event named after the enum constant and attaches metadata only when it is given.
     */
    fun trackEvent(eventType: AnalyticsEvent, metadata: Map<String, String>? = null) {
        if (sourceOrigin != SourceOrigin.DISCOVERY) {
            return
        }
        val event = AnalyticsEventBuilder()
            .setName(eventType.name)
        metadata?.let {
            event.setParams(it)
        }
        eventTrackingManager.track(event = event.build())
    }

    fun trackDismissed() {
        trackEvent(AnalyticsEvent.DISCOVER_STICKER_PROFILE_DISMISSED)
    }

    /**
     * Each branch either changes state, dispatches a command, or both; add-to-profile and confirm
     * both end in saveSticker for users without stickers or after confirming.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is StickerBottomSheetAction.AddToProfileAction -> {
                trackEvent(AnalyticsEvent.DISCOVER_STICKER_ADD_TO_PROFILE_CTA_TAPPED)
                // A user who already has stickers gets a confirmation state and command first; a
                // user with none saves at once.
                if (hasAnyStickers) {
                    updateState(
                        StickerDetailsState.ConfirmSticker(
                            sticker.stickerUrl,
                            sticker.title,
                            sticker.headline,
                            sticker.body,
                            addButtonText,
                            addEnabled,
                            confirmStickerDialogText,
                            usersWithStickers,
                            computeNoStickersVisibility(),
                        ),
                    )
                    dispatchCommand(StickerBottomSheetCommand.AddToProfileCommand)
                } else {
                    saveSticker()
                }
            }

            is StickerBottomSheetAction.CancelStickerConfirmationAction -> {
                // Cancelling always returns to StickerLoaded, whichever state was shown before.
                updateState(
                    StickerDetailsState.StickerLoaded(
                        sticker.stickerUrl,
                        sticker.title,
                        sticker.headline,
                        sticker.body,
                        addButtonText,
                        addEnabled,
                        usersWithStickers,
                        computeNoStickersVisibility(),
                    ),
                )
            }

            is StickerBottomSheetAction.PreviewProfileAction -> {
                // Passes the session's own user id, not the id of a listed user.
                if (ClickDebouncer.isClickAllowed("previewProfile")) {
                    val userId = userIdProvider.getUserId()
                    dispatchCommand(StickerBottomSheetCommand.PreviewProfileCommand(userId))
                }
            }

            is StickerBottomSheetAction.StartSwipingAction -> {
                dispatchCommand(StickerBottomSheetCommand.StartSwipingCommand)
            }

            is StickerBottomSheetAction.ConfirmStickerSelectionAction -> saveSticker()

            is StickerDetailsAction.ShowCelebrationToast -> {
                dispatchCommand(StickerDetailsCommand.ShowCelebrationToast)
            }

            is StickerDetailsAction.GoToSearchAction -> {
                trackEvent(AnalyticsEvent.DISCOVER_STICKER_EXPLORE_CTA_TAPPED)
                dispatchCommand(StickerDetailsCommand.GoToStickersCommand)
            }

            is StickerDetailsAction.CloseAction -> {
                trackEvent(AnalyticsEvent.DISCOVER_STICKER_DISMISSED)
                dispatchCommand(StickerDetailsCommand.CloseCommand)
            }

            is StickerDetailsAction.UserProfileTapped -> {
                // Tracking and navigation both happen only when the debouncer allows the tap.
                if (ClickDebouncer.isClickAllowed(doubleTapPreventionTag)) {
                    trackEvent(AnalyticsEvent.DISCOVER_STICKER_PROFILE_TAPPED)
                    dispatchCommand(
                        StickerDetailsCommand.GoToUserProfileCommand(action.user),
                    )
                }
            }

            is StickerDetailsAction.UserProfileRemoved -> {
                // The decision is recorded before either handler runs, even for ids no longer in
                // the list.
                decisionsMade[action.userId] = action.decision
                if (phoenixFeatureProvider.isEnabled()) {
                    processUserProfileRemoved(action)
                } else {
                    registerDecision(action)
                }
            }
        }
    }

    /**
     * The mirrored users are cleared only under the same flag that saved them.
     */
    override fun onCleared() {
        if (phoenixFeatureProvider.isEnabled()) {
            stickerUsersRepo.clear()
        }
    }
}
