/*
 * Drives the profile screen by observing the profile facade's flow, mapping each domain model into
 * UI profiles and copying the result into ProfileScreenState, while user actions arrive through
 * handleAction. Most actions either call the facade (load, pass, rewind, report, block) or build
 * an attention item for attentionRepo and then send a ProfileEvent telling the screen where to go.
 * Leaving the screen always goes through NavigateBack, whose decision, user, didVoteInSession and
 * wasLastVisibleProfile values come from the current state, the affinity repo and canSendInterest.
 * Observation starts at construction, and Initialize loads only once because isInitialized is set
 * before the first load.
 */
package com.aa.swipe.v3.profile.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import app.attention.AttentionProvider
import app.discovery.mapping.toDordaRiaAttention
import app.discovery.mapping.toFutureVisionAttention
import app.discovery.mapping.toPhotoAttention
import app.discovery.mapping.toReceivedCardAttention
import app.discovery.mapping.toTextPromptAttention
import app.feed.item.AttentionKind
import app.feed.item.FeedItem
import attention.response.AttentionErrorType
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.v3.common.profile.presentation.mapper.mapProfileItems
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.profile.domain.facade.ProfileFacade
import com.aa.swipe.v3.profile.domain.facade.ProfileFacadeState
import com.aa.swipe.v3.profile.domain.usecase.CurrentInterestsSource
import com.aa.swipe.v3.profile.presentation.mapper.ProfileDetailsMapper
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericInteractionContextItem
import app.discovery.sections.GenericInterestsItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.ProfilePhotoSource
import app.profile.model2.ProfileDetailsDomainModel
import app.profile.model2.ProfileDomainModel
import app.profile.screen.ProfileScreenState
import app.sentencebuilder.SentenceBuilderType
import com.aa.swipe.rate_card.SourceOrigin

class ProfileViewModel(
    private val profileFacade: ProfileFacade,
    private val attentionRepo: AttentionProvider,
    private val profileDomainToUiMapperUseCase: ProfileDetailsMapper,
    private val eventTrackingManager: EventTrackingManager,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val getSelfLegacyCurrentInterestsUseCase: CurrentInterestsSource,
    private val memberManager: MemberBalanceManager,
    private val likeInteractionFacade: SwipeSessionController,
    private val appConfiguration: AppPreferences,
    private val profileQualityFacade: ProfileQualityFacade,
) : BaseViewModel<ProfileScreenState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    ProfileScreenState(),
) {
    /**
     * Collection begins at construction, so the state follows facade emissions both before and
     * after Initialize starts a load.
     */
    init {
        //Start observing profiles right away
        startObservingProfiles()
    }

    /**
     * Runs after a report or a block. It reads one snapshot of the facade flow. When the screen
     * came from a discovery source or the facade's deck is now empty, it refetches the current
     * user and navigates back with a BLOCK decision. Otherwise the screen stays and shows whatever
     * the facade emits next.
     */
    private suspend fun loadProfileState() {
        val isDiscovery = isDiscoverySource(state.value.sourceOrigin)
        val profiles = profileFacade.profilesFlow.first()

        // A null snapshot does not count as empty, so a null model alone never triggers the exit.
        val hasZeroItems = profiles?.profileDeck?.isEmpty() == true
        if (isDiscovery || hasZeroItems) {

            // Null when there is no current user or the fetch result has no data, and NavigateBack
            // then carries a null user.
            val updatedUser =
                state.value.currentUser?.userId?.let { affinityProfileRepo.fetchUser(it).data }

            sendCommand(
                ProfileEvent.NavigateBack(
                    decision = SwipeDecision.BLOCK,
                    user = updatedUser,
                    didVoteInSession = state.value.didVoteInSession,
                    wasLastVisibleProfile = canSendInterest(state.value)
                )
            )
        }
    }

    /**
     * Only the tracked event depends on the origin. Both branches leave with no decision and keep
     * the session's vote flag.
     */
    private suspend fun onSeeAllClicked() {
        if (state.value.sourceOrigin == SourceOrigin.STANDOUTS) {
            trackEvent(AnalyticsEvent.SPOTLIGHT_PROFILE_ALL_CTA_TAPPED)
        }
        else {
            trackEvent(AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_ALL_TAPPED)
        }
        sendCommand(
            ProfileEvent.NavigateBack(
                didVoteInSession = state.value.didVoteInSession,
                wasLastVisibleProfile = canSendInterest(state.value))
        )
    }

    /**
     * Reacts to the attention modal's outcome. For STANDOUTS and LIKES_YOU, a like or super like
     * pauses the facade and leaves only when at most one profile remains. A profile-quality block
     * opens that flow, and any other status ends here without navigating. All other origins,
     * including null, refetch the user and continue in finishDecision.
     */
    private suspend fun handleCardDecision(action: ProfileScreenAction.OnAttentionModalFinished) {
        val sourceOrigin = state.value.sourceOrigin
        val type = action.attentionResponse.status
        when (sourceOrigin) {
            SourceOrigin.STANDOUTS, SourceOrigin.LIKES_YOU -> {
                when (type) {
                    AttentionErrorType.UserLiked,
                    AttentionErrorType.UserSuperLiked -> {
                        profileFacade.onPause()
                        // Example: after a like with a deck of 3, the screen stays so the next
                        // profile shows. With a deck of 1 or 0, it navigates back with YES or
                        // SUPER and didVoteInSession forced to true.
                        if (state.value.profileDeck.size <= 1) {
                            val profileResult = if (type == AttentionErrorType.UserSuperLiked) {
                                SwipeDecision.SUPER
                            } else {
                                SwipeDecision.YES
                            }
                            sendCommand(
                                ProfileEvent.NavigateBack(
                                    decision = profileResult,
                                    user = null,
                                    didVoteInSession = true,
                                    wasLastVisibleProfile = canSendInterest(state.value)
                                )
                            )

                        }
                        // Returns even when the deck is larger, so STANDOUTS and LIKES_YOU never
                        // reach finishDecision.
                        return
                    }

                    AttentionErrorType.ProfileQualityBlocked -> {
                        sendCommand(
                            ProfileEvent.ResolveProfileQualityFlow(
                                action.attentionResponse.profileQualityStepIds
                            )
                        )
                        return
                    }

                    else -> return
                }
            }
            else -> {
                // Fall through to normal flow
            }
        }

        // Uses the repo's copy of the current user so the caller receives it with the decision.
        // Null when no current user is set.
        val updatedUser = if (state.value.currentUser != null) {
            state.value.currentUser?.userId?.let {
                affinityProfileRepo.fetchUser(it).data
            }
        } else {
            null
        }
        finishDecision(action, sourceOrigin, type, updatedUser)
    }

    /**
     * Maps the status to a decision: SUPER for a super like, YES for a like, UNKNOWN otherwise. It
     * always navigates back, except that a profile-quality block sends that flow instead.
     */
    private suspend fun finishDecision(
        action: ProfileScreenAction.OnAttentionModalFinished,
        sourceOrigin: SourceOrigin?,
        type: AttentionErrorType,
        updatedUser: User?
    ) {
        if (type == AttentionErrorType.ProfileQualityBlocked) {
            sendCommand(
                ProfileEvent.ResolveProfileQualityFlow(
                    action.attentionResponse.profileQualityStepIds
                )
            )
            return
        }

        val result = when (type) {
            AttentionErrorType.UserSuperLiked -> SwipeDecision.SUPER
            AttentionErrorType.UserLiked -> SwipeDecision.YES
            else -> SwipeDecision.UNKNOWN
        }

        // A like from any origin other than DISCOVERY asks the swipe session controller whether a
        // session is active. If one is, its timer is paused and NavigateBack requests the
        // celebration toast. Example: a CONNECTIONS origin with UserLiked and an active session
        // gives decision YES and showCelebrationToast true, while a DISCOVERY origin always gives
        // false.
        val shouldContinueSwiping = if (
            (type == AttentionErrorType.UserLiked || type == AttentionErrorType.UserSuperLiked) &&
            sourceOrigin != SourceOrigin.DISCOVERY
        ) {
            val shouldContinue = likeInteractionFacade.isActive
            if (shouldContinue) {
                likeInteractionFacade.pauseTimer()
            }
            shouldContinue
        } else {
            false
        }

        // didVoteInSession becomes true once the result is YES or SUPER. Otherwise it keeps the
        // state's flag.
        sendCommand(
            ProfileEvent.NavigateBack(
                decision = result,
                user = updatedUser,
                didVoteInSession = state.value.didVoteInSession || result != SwipeDecision.UNKNOWN,
                wasLastVisibleProfile = canSendInterest(state.value),
                showCelebrationToast = shouldContinueSwiping
            )
        )
    }

    /**
     * Guarded by isInitialized, so repeated Initialize actions load only once. The flag is set,
     * together with isLoading, before the suspending load, so an Initialize handled during the
     * load also returns early.
     */
    private suspend fun fetchProfiles(
        userId: String,
        sortOrder: Int,
        sourceOrigin: SourceOrigin?,
        searchMode: SearchMode?,
        canVote: Boolean
    ) {
        if (state.value.isInitialized) {
            return
        }
        setState(
            state.value.copy(
                isInitialized = true,
                canVote = canVote,
                isLoading = true
            )
        )
        // A thrown exception is only logged. isLoading and any error shown afterwards come from
        // facade emissions through handleState.
        try {
            profileFacade.loadInitialProfiles(
                userId = userId,
                sortOrder = sortOrder,
                sourceOrigin = sourceOrigin,
                searchMode = searchMode
            )

        } catch (e: Exception) {
            Logger.error("ProfileViewModel", e, "Failed to load profiles: ${e.message}")
        }
    }

    /**
     * Called once the pass animation finishes. isLastProfile is read before the facade handles the
     * profile, so it reflects the deck as it was shown. The screen then leaves with NO only for
     * discovery origins or when that profile was the last one.
     */
    private suspend fun handleNo(profile: GenericProfile) {
        val isLastProfile = state.value.profileDeck.size == 1
        val isDiscovery = isDiscoverySource(state.value.sourceOrigin)
        profileFacade.handleProfileAction(profile)

        if (isDiscovery || isLastProfile) {
            val updatedUser =
                if (state.value.currentUser != null) state.value.currentUser?.userId?.let {
                    affinityProfileRepo.fetchUser(
                        it
                    ).data
                } else null

            sendCommand(
                ProfileEvent.NavigateBack(
                    decision = SwipeDecision.NO,
                    user = updatedUser,
                    didVoteInSession = state.value.didVoteInSession,
                    wasLastVisibleProfile = canSendInterest(state.value)
                )
            )
        }
    }

    /**
     * Opens the paywall for the profile waiting to be rewound. It refetches that user with the
     * Dating search mode and, if found, sends ShowPaywall with the event's rate card and source
     * fields. Facade state is cleared after the fetch whether or not a paywall was sent. Nothing
     * runs when there is no rewind profile. A coroutine is launched because callers are not
     * suspending.
     */
    private fun handleProfileEvent(event: ProfileFacadeState.ShowSubscription) {
        state.value.profileToRewind?.userId?.let { userId ->
            viewModelScope.launch {
                val updatedUser =
                    affinityProfileRepo.fetchUser(userId, SearchMode.Dating, true, true).data
                if (updatedUser != null) {
                    sendCommand(
                        ProfileEvent.ShowPaywall(
                            event.rateCardType,
                            event.sourceOrigin,
                            event.sourceEvent,
                            updatedUser
                        )
                    )
                }
                profileFacade.clearState()
            }
        }
    }

    /**
     * Builds an attention item from the first deck profile's interaction context card and opens
     * the attention modal. It uses the same debounce key string as ATTENTION_MODAL_BUTTON_ID in
     * handleCardAction. A missing user, source origin or card data is logged and nothing is sent.
     */
    private suspend fun handleYes() {
        if (!ClickDebouncer.isClickAllowed("attentionModalButtonId")) return
        val currentUser = state.value.currentUser
        if (currentUser == null) {
            Logger.error(
                "ProfileViewModel",
                IllegalStateException("No user available for handleYes"),
                "No user available"
            )
            return
        }
        if (state.value.sourceOrigin == null) {
            Logger.error(
                "ProfileViewModel",
                IllegalStateException("No source origin available for handleYes"),
                "No source origin"
            )
            return
        }
        trackEvent(AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_CONVO_BUBBLE_TAPPED)
        // Only the first profile in the deck and its first interaction context item are checked.
        // mapToUiProfile inserts that item only for LIKES_YOU origins.
        state.value.profileDeck.firstOrNull()?.let { profile ->
            profile.items?.filterIsInstance<GenericInteractionContextItem>()?.firstOrNull()?.let { item ->
                item.receivedCardData?.let { cardData ->
                    val information = currentUser.toReceivedCardAttention(cardData)
                    attentionRepo.process(information)
                    sendCommand(
                        ProfileEvent.NavigateToAttentionModal
                    )
                    // Leaves handleYes here, so the error log below runs only when no card data
                    // was found.
                    return
                }
            }
        }
        Logger.error(
            "ProfileViewModel",
            IllegalStateException("No card data available for handleYes"),
            "No card data available"
        )
    }

    /**
     * PHOENIX_STICKER_SEARCH and DISCOVERY count as discovery. From these origins, any pass,
     * report or block leaves the screen.
     */
    private fun isDiscoverySource(origin: SourceOrigin?): Boolean {
        return origin == SourceOrigin.PHOENIX_STICKER_SEARCH ||
                origin == SourceOrigin.DISCOVERY
    }

    /**
     * Turns one domain profile into a GenericProfile in these steps: the mapper processes it for
     * the origin, mapProfileItems builds the item list, an interaction context card may be
     * prepended, and empty interest sections are dropped. The remaining items' element types are
     * then joined into itemsPresented.
     */
    private suspend fun mapToUiProfile(
        domainProfile: ProfileDetailsDomainModel,
        sourceOrigin: SourceOrigin?,
        includeInteractionContext: Boolean = true
    ): GenericProfile {
        val processedData =
            profileDomainToUiMapperUseCase.mapProfile(sourceOrigin, domainProfile)

        val photoItems = processedData.mapProfileItems(
            processedData.userId,
            appConfiguration,
        )

        val items: MutableList<ProfilePhotoSource> = photoItems.toMutableList()

        // Add interaction context card ONLY if explicitly requested
        val receivedCardData = processedData.receivedCardData
        // The card goes in at index 0 so it shows first. The rewind profile passes
        // includeInteractionContext as false, so it never carries one.
        if (includeInteractionContext && sourceOrigin == SourceOrigin.LIKES_YOU && receivedCardData != null) {
            items.add(
                0,
                GenericInteractionContextItem(receivedCardData, 1)
            )
        }
        // Interest sections without any interests are left out
        val stableItems = items
            .filterNot { item -> item is GenericInterestsItem && item.dordaRiaInterestData.isEmpty() }
            .toImmutableList()

        // Joins the elementType values in display order. Example: three items with element types
        // a, b, a give "a,b,a".
        val durations = stableItems.joinToString(separator = ",") { item ->
            item.elementType
        }

        return GenericProfile(
            userId = processedData.userId,
            username = domainProfile.name,
            additionalUserData = processedData.additionalUserData,
            items = stableItems,
            trackingId = processedData.trackingId,
            itemsPresented = durations,
            canSendContextualLike = processedData.canSendContextualLike,
            canSendSuperLike = processedData.canSendSuperLike,
        )
    }

    /**
     * Deck profiles use the default and keep their interaction context card.
     */
    private suspend fun mapProfileList(profileDomainModel: ProfileDomainModel): List<GenericProfile> {
        return profileDomainModel.profileDeck.map {
            mapToUiProfile(it, profileDomainModel.sourceOrigin)
        }
    }

    /**
     * Null when the facade has no profile to rewind, which then clears profileToRewind in the
     * screen state.
     */
    private suspend fun mapDomainProfile(profileDomainModel: ProfileDomainModel): GenericProfile? {
        val domainProfile = profileDomainModel.profileToRewind ?: return null
        return mapToUiProfile(domainProfile, profileDomainModel.sourceOrigin, false)
    }

    /**
     * Tracks only for STANDOUTS. The item's class name, with Generic and Item removed, names the
     * tapped element. Example: GenericTextPromptItem is sent as TextPrompt.
     */
    private fun trackSpotlightItemTap(item: ProfilePhotoSource?) {
        if (state.value.sourceOrigin != SourceOrigin.STANDOUTS || item == null) {
            return
        }

        val baseName = item.javaClass.simpleName
            .replace("Generic", "")
            .replace("Item", "")

        val properties = mapOf("item" to baseName)
        trackEvent(AnalyticsEvent.SPOTLIGHT_PROFILE_SL_CTA_TAPPED, properties)
    }


    /**
     * Runs for the view model's lifetime in viewModelScope, and each model goes through
     * ProfileStateCollector into handleState.
     */
    private fun startObservingProfiles() {
        // Observe profiles
        viewModelScope.launch {
            // Null emissions are skipped, so the screen keeps its last state until a model arrives.
            profileFacade.profilesFlow.filterNotNull().collect(ProfileStateCollector())
        }
    }

    /**
     * Handles side effects carried in the model's uiEvent. Subscription events open the paywall
     * through handleProfileEvent, and profile-quality events send ResolveProfileQualityFlow from a
     * new coroutine because this function does not suspend. Animation events are left to
     * mapAnimationType.
     */
    private fun handleFacadeEvent(profileDomainModel: ProfileDomainModel) {
        when (val profileEvent = profileDomainModel.uiEvent) {
            is ProfileFacadeState.ShowSubscription -> handleProfileEvent(profileEvent)
            is ProfileFacadeState.OpenProfileQuality -> {
                viewModelScope.launch {
                    sendCommand(ProfileEvent.ResolveProfileQualityFlow(profileEvent.profileQualityStepIds))
                }
            }

            else -> Unit
        }
    }

    /**
     * Pass and rewind events select their animation. Any other event, or none, resets the
     * selection to None.
     */
    private fun ProfileDomainModel.mapAnimationType(): ProfileAnimation {
        return when (uiEvent) {
            is ProfileFacadeState.AnimatePass -> ProfileAnimation.Pass
            is ProfileFacadeState.AnimateRewind -> ProfileAnimation.Rewind
            else -> ProfileAnimation.None
        }
    }

    /**
     * SourceOrigin is sent by its originName rather than the enum name.
     */
    private fun trackSingleTapLike(elementType: String, sourceOrigin: SourceOrigin) {
        trackEvent(
            eventName = AnalyticsEvent.SINGLE_TAP_LIKE_BUTTON,
            eventData = mapOf(
                "ProfileElement" to elementType,
                "SourceOrigin" to sourceOrigin.originName
            )
        )
    }


    /**
     * True only when all three hold: the member lacks the InterestReceived feature, the state came
     * from standouts, and the facade's latest model reports zero total items. A null model makes
     * the last test false. The count is read afresh from the flow, not from the given state's
     * totalItemsCount.
     */
    private suspend fun canSendInterest(state: ProfileScreenState): Boolean {
        return !memberManager.isFeatureEnabled(MemberFeature.InterestReceived) &&
                state.isFromStandouts &&
                profileFacade.profilesFlow.first()?.totalItemsCount == 0
    }

    companion object {
        /**
         * Surface names sent with the sentence builder impression event, chosen by source origin.
         */
        private const val SURFACE_LIKES_YOU = "likes_you"
        private const val SURFACE_MATCHES = "matches"
        private const val SURFACE_STICKER_SEARCH = "sticker_search"
        private const val SURFACE_COMMUNITIES = "communities"
        private const val SURFACE_PROFILE = "profile"
        private const val SENTENCE_BUILDER_ID = "sentence_builder_id"
        private const val SURFACE = "surface"
        private const val ATTENTION_MODAL_BUTTON_ID = "attentionModalButtonId"
    }

    /**
     * Single entry point for screen actions. Each branch is awaited here, while a few launch their
     * own coroutine so they return at once. Actions not listed are ignored.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is ProfileScreenAction.Initialize -> {
                fetchProfiles(
                    action.userId,
                    action.sortOrder,
                    action.sourceOrigin,
                    action.searchMode,
                    action.canVote,
                )
            }

            is ProfileScreenAction.OnCloseClicked -> {
                if (state.value.sourceOrigin == SourceOrigin.PHOENIX_STICKER_SEARCH) {
                    trackEvent(AnalyticsEvent.DISCOVER_STICKER_PROFILE_DISMISSED)
                }
                sendCommand(
                    ProfileEvent.NavigateBack(
                        didVoteInSession = state.value.didVoteInSession,
                        wasLastVisibleProfile = canSendInterest(state.value)
                    )
                )
            }

            is ProfileScreenAction.OnAllClicked -> onSeeAllClicked()

            is ProfileScreenAction.OnRewindClicked -> {
                // Debounced under its own key, separate from the attention modal key.
                if (!ClickDebouncer.isClickAllowed("rewind")) return
                if (state.value.sourceOrigin == SourceOrigin.LIKES_YOU) {
                    trackEvent(AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_REWIND_TAPPED)
                }
                profileFacade.rewind()
            }

            is ProfileScreenAction.OnRewindAnimationFinished -> profileFacade.rewindAnimationFinished()
            is ProfileScreenAction.OnPass -> {
                // Ignored while the facade reports a decision in progress, so a second pass is not
                // started over the first.
                if (state.value.isProcessingDecision) return
                // A null profile skips the facade call but still tracks the tap event.
                action.profile?.let {
                    profileFacade.pass(it)
                }
                if (state.value.sourceOrigin == SourceOrigin.LIKES_YOU) {
                    trackEvent(AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_X_CTA_TAPPED)
                } else if (state.value.sourceOrigin == SourceOrigin.STANDOUTS) {
                    trackEvent(AnalyticsEvent.SPOTLIGHT_PROFILE_X_CTA_TAPPED)
                }
            }

            is ProfileScreenAction.OnYesClicked -> handleYes()
            is ProfileScreenAction.OnAttentionModalFinished -> handleCardDecision(action = action)

            is ProfileScreenAction.LikePhoto -> handleCardAction(
                action.profile,
                action.item
            ) { profile, item, type ->
                profile.toPhotoAttention(item as GenericPhotoItem, type)
            }

            is ProfileScreenAction.LikePhotoFromGallery -> {
                // Tracks the lightbox action, closes the gallery, then likes the photo through
                // handleCardAction with the current user as the profile.
                trackEvent(
                    AnalyticsEvent.ATTENTION_MODEL_VIEW_FROM_LIGHTBOX,
                    mapOf(
                        "SourceOrigin" to state.value.sourceOrigin?.originName.orEmpty(),
                        "ActionPerformed" to action.actionPerformed
                    )
                )
                // Close the gallery
                setState(
                    state.value.copy(
                        showPhotoGallery = false
                    )
                )
                // Navigate to attention modal using the same logic as handleCardAction
                handleCardAction(state.value.currentUser, action.item) { profile, item, type ->
                    profile.toPhotoAttention(item as GenericPhotoItem, type)
                }
            }

            is ProfileScreenAction.LikePrompt -> handleCardAction(
                action.profile,
                action.item
            ) { profile, item, type ->
                profile.toTextPromptAttention(item as GenericTextPromptItem, type)
            }

            is ProfileScreenAction.LikeFutureVision -> handleCardAction(
                action.profile,
                action.item
            ) { profile, item, type ->
                profile.toFutureVisionAttention(item as GenericFutureVisionItem, type)
            }

            is ProfileScreenAction.LikeDordaRiaInterest -> handleCardAction(
                action.profile,
                action.item
            ) { profile, _, type ->
                profile.toDordaRiaAttention(action.interest, type)
            }

            is ProfileScreenAction.GenericInteractionContextTapped -> {
                trackEvent(AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_ELEMENT_TAPPED)
                // Tracks the tap first, then builds the attention item from the tapped card's
                // received card data.
                handleCardAction(
                    action.profile,
                    action.item
                ) { profile, item, type ->
                    profile.toReceivedCardAttention(
                        (item as GenericInteractionContextItem).receivedCardData,
                        type
                    )
                }
            }

            is ProfileScreenAction.OnPassAnimationFinished -> {
                // handleNo runs only after the pass animation, so the decision and any exit follow
                // the visual.
                action.profile?.let {
                    handleNo(it)
                }
            }

            is ProfileScreenAction.OnCompleteAnimationSequence -> {
                // With more than one profile, the animation is reset so the next card shows
                // without it. With one or none, the selection is left as it is.
                if (state.value.profileDeck.size > 1) {
                    setState(state.value.copy(decisionAnimationSelection = ProfileAnimation.None))
                }
            }

            is ProfileScreenAction.OnReportClicked -> {
                // Reports made from CONNECTIONS are flagged as connection reports.
                action.profile?.userId?.let { userId ->
                    val isFromMatches =
                        state.value.sourceOrigin == SourceOrigin.CONNECTIONS
                    sendCommand(
                        ProfileEvent.ShowReportDialog(
                            userId = userId,
                            isConnection = isFromMatches
                        )
                    )
                }
            }

            is ProfileScreenAction.OnBlockClicked -> action.profile?.userId?.let {
                // The dialog's name comes from additionalUserData.name and is empty when that is
                // absent.
                val tieBreakerId = action.profile.additionalUserData?.name ?: ""
                sendCommand(
                    ProfileEvent.ShowBlockDialog(it, tieBreakerId)
                )
            }

            is ProfileScreenAction.OnReportConfirmation -> {
                profileFacade.reportUser(
                    action.userId,
                    action.detail,
                    action.reportType,
                    action.isConnection
                )
                // Decides from the facade's updated deck and the origin whether the screen must
                // close.
                loadProfileState()
            }

            is ProfileScreenAction.OnBlockConfirmation -> {
                profileFacade.blockUser(action.profileId)
                // Same exit check as after a report.
                loadProfileState()
            }

            is ProfileScreenAction.OnBackToTopClicked -> sendCommand(ProfileEvent.ScrollToTop)

            is ProfileScreenAction.StickerTapped -> {
                // Only photo items open sticker details. The fetched user is copied with the
                // photo's hasSticker flag, and a fetch with no data sends a null user.
                val sticker = action.item
                if (sticker is GenericPhotoItem) {
                    if (!ClickDebouncer.isClickAllowed("stickerDetails")) return

                    val userId = sticker.userId

                    val user = affinityProfileRepo.fetchUser(userId, SearchMode.Dating, true, true).data
                        ?.copy(hasSticker = sticker.profilePhotoData.hasSticker)
                    sendCommand(
                        ProfileEvent.NavigateToStickerDetails(
                            user,
                            state.value.selfProfile,
                            state.value.sourceOrigin
                        )
                    )
                }
            }

            is ProfileScreenAction.OnBottomSheetUpdateDordaRiaInterestsClicked -> {
                trackEvent(AnalyticsEvent.DISCOVER_CI_DRAWER_UPDATE_CI_CTA_TAPPED)
                // Launched separately so the handler returns before the interests fetch completes.
                // Null interests become an empty list.
                viewModelScope.launch {
                    val interests =
                        getSelfLegacyCurrentInterestsUseCase.getCurrentInterests().orEmpty()
                    sendCommand(
                        ProfileEvent.NavigateToCaptureDordaRia(interests)
                    )
                }
            }

            is ProfileScreenAction.OnPhotoTap -> {
                trackEvent(
                    eventName = AnalyticsEvent.PHOTO_LIGHTBOX_TAPPED,
                    eventData = mapOf(
                        "PhotoTapped" to action.photoIndex.toString(),
                        "SourceOrigin" to state.value.sourceOrigin?.originName.orEmpty()
                    )
                )
                // The tapped index becomes the gallery's starting photo.
                setState(
                    state.value.copy(
                        showPhotoGallery = true,
                        galleryInitialPhotoIndex = action.photoIndex
                    )
                )
            }

            is ProfileScreenAction.OnGalleryPhotoZoomed -> {
                trackEvent(AnalyticsEvent.PINCH_TO_ZOOM_ON_LIGHTBOX)
            }

            is ProfileScreenAction.OnGalleryDismissed -> setState(state.value.copy(showPhotoGallery = false))

            is ProfileScreenAction.OnDoubleTapped -> {
                trackEvent(
                    AnalyticsEvent.DOUBLE_TAP_CONTENT,
                    mapOf(
                        "ProfileElement" to action.profileElement,
                        "SourceOrigin" to state.value.sourceOrigin?.originName.orEmpty()
                    )
                )
            }

            is ProfileScreenAction.TrackProfileViewedMetric -> {
                profileFacade.onSessionViewed()
            }

            is ProfileScreenAction.SentenceBuilderCardImpression -> {
                // Example: CONNECTIONS maps to SURFACE_MATCHES, and any unlisted or null origin
                // maps to SURFACE_PROFILE.
                val surface = when (state.value.sourceOrigin) {
                    SourceOrigin.LIKES_YOU -> SURFACE_LIKES_YOU
                    SourceOrigin.CONNECTIONS -> SURFACE_MATCHES
                    SourceOrigin.PHOENIX_STICKER_SEARCH -> SURFACE_STICKER_SEARCH
                    SourceOrigin.MAIN_SOCIAL -> SURFACE_COMMUNITIES
                    else -> SURFACE_PROFILE
                }
                trackEvent(
                    eventName = AnalyticsEvent.SENTENCE_BUILDER_CARD_IMPRESSION,
                    eventData = mapOf(
                        SENTENCE_BUILDER_ID to SentenceBuilderType.FUTURE_BUILDER.id
                            .toString(),
                        SURFACE to surface
                    )
                )
            }

            is ProfileScreenAction.ProfileQualityPromptCompleted -> {
                profileQualityFacade.onSessionComplete()
            }

            is ProfileScreenAction.ProfileQualityPromptDismissed -> {
                profileQualityFacade.onSessionDismiss()
            }

            is ProfileScreenAction.ProfileQualityPromptConfirmed -> {
                // The prompt state is reset before navigating to profile completion with the
                // requested step ids.
                profileQualityFacade.reset()
                sendCommand(ProfileEvent.NavigateToOnboardingProfileCompletion(action.profileQualityStepIds))
            }

            else -> Unit
        }
    }

    /**
     * Shared path for liking a profile element. It debounces, requires a profile, an item and a
     * supported origin, and picks the AttentionKind for that origin. It then tracks the single-tap
     * like when the item has an element type, builds the FeedItem with the caller's lambda, hands
     * it to attentionRepo and opens the attention modal. Origins outside the six listed return
     * silently.
     */
    private suspend fun handleCardAction(
        profile: GenericProfile?,
        item: ProfilePhotoSource?,
        prompt: (
            profile: GenericProfile,
            item: ProfilePhotoSource,
            type: AttentionKind,
        ) -> FeedItem,
    ) {
        if (!ClickDebouncer.isClickAllowed(ATTENTION_MODAL_BUTTON_ID)) return
        if (profile == null || item == null) return

        val sourceOrigin = state.value.sourceOrigin ?: return

        val type = when (sourceOrigin) {
            SourceOrigin.LIKES_YOU -> AttentionKind.Swly
            SourceOrigin.PHOENIX_STICKER_SEARCH -> AttentionKind.StickerSearch
            SourceOrigin.DISCOVERY -> AttentionKind.Discover
            SourceOrigin.STANDOUTS -> AttentionKind.StandoutProfile
            SourceOrigin.EVENT_CHAT -> AttentionKind.EventChat
            SourceOrigin.EVENT_GUEST_LIST -> AttentionKind.EventGuestList
            else -> return
        }

        // Interest items use their first interest's element type. Other item types, and empty
        // interest lists, skip the single-tap tracking.
        val itemId = when (item) {
            is GenericPhotoItem -> item.profilePhotoData.elementType
            is GenericTextPromptItem -> item.textPromptData.elementType
            is GenericInterestsItem -> item.dordaRiaInterestData.firstOrNull()?.elementType
            is GenericFutureVisionItem -> item.futureVisionData.elementType
            else -> null
        }

        itemId?.let { trackSingleTapLike(it, sourceOrigin) }

        attentionRepo.process(prompt(profile, item, type))
        sendCommand(
            ProfileEvent.NavigateToAttentionModal
        )
        // Tracked after navigation is sent, and does nothing outside STANDOUTS.
        trackSpotlightItemTap(item)
    }

    /**
     * The event name is the enum constant's name, and params are set only when given.
     */
    private fun trackEvent(eventName: AnalyticsEvent, eventData: Map<String, String>? = null) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventName.name)
                .apply {
                    eventData?.let { setParams(it) }
                }
                .build()
        )
    }


    /**
     * Passes each emitted model straight to handleState, one emission at a time.
     */
    private inner class ProfileStateCollector : FlowCollector<ProfileDomainModel> {
        override suspend fun emit(value: ProfileDomainModel) {
            handleState(value)
        }
    }

    /**
     * Maps the deck and the rewind profile, fires any uiEvent side effects, then replaces the
     * facade-driven fields of the screen state in one setState. Fields not copied, such as
     * currentUser and the gallery flags, keep their current values. An error in the model also
     * sends NavigateBack.
     */
    private suspend fun handleState(profileDomainModel: ProfileDomainModel) {
        val mappedList = mapProfileList(profileDomainModel)
        val profileToRewind = mapDomainProfile(profileDomainModel)
        val decisionAnimation = profileDomainModel.mapAnimationType()

        // Runs before setState, so a paywall fetch started here reads profileToRewind from the
        // previous state.
        handleFacadeEvent(profileDomainModel)

        val currentState = state.value as ProfileScreenState

        setState(
            currentState.copy(
                isLoading = profileDomainModel.isLoading,
                error = profileDomainModel.error,
                uiEvent = profileDomainModel.uiEvent,
                sourceOrigin = profileDomainModel.sourceOrigin,
                profileDeck = mappedList.toImmutableList(),
                totalItemsCount = profileDomainModel.totalItemsCount,
                totalVisibleCount = profileDomainModel.totalVisibleCount,
                decisionAnimationSelection = decisionAnimation,
                isSelfProfile = profileDomainModel.isSelfProfile,
                showLikesYouStandoutsHeaderBar = profileDomainModel.showLikesYouStandoutsHeaderBar,
                isFromStandouts = profileDomainModel.isFromStandouts,
                isFromSeeWhoLikedYou = profileDomainModel.isFromSeeWhoLikedYou,
                isRewindAvailable = profileDomainModel.isRewindAvailable,
                profileToRewind = profileToRewind,
                selfProfile = profileDomainModel.selfProfile,
                isProcessingDecision = profileDomainModel.isProcessingDecision,
                didVoteInSession = profileDomainModel.didVoteInSession,
            ),
        )

        // An error leaves the profile screen.
        if (profileDomainModel.error != null) {
            // Read after setState, so both values reflect this emission.
            val wasInSession = (state.value as ProfileScreenState).didVoteInSession
            val canSend = canSendInterest(state.value as ProfileScreenState)
            sendCommand(ProfileEvent.NavigateBack(didVoteInSession = wasInSession, wasLastVisibleProfile = canSend))
        }
    }
}
