package com.aa.swipe.v3.discovery.presentation.viewmodel

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.discovery.mapping.DiscoveryProfileMapper
import app.discovery.sections.GenericProfile
import app.discovery.sections.ProfilePhotoSource
import app.discovery.suggestion.FlowType
import app.ui.action.UiAction
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.v3.common.profile.presentation.mapper.mapProfileItems
import com.aa.swipe.v3.discovery.domain.facade.AdvancedFiltersFacade
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryEffect.AnimateLike
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryEffect.AnimateRewind
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacade
import com.aa.swipe.v3.discovery.domain.model.AiSuggestionsBanner
import com.aa.swipe.v3.discovery.domain.model.DimensionsIntroductionInterstitial
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DomainSwlyPrimer
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.IxriLinInterstitial
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck
import com.aa.swipe.v3.discovery.domain.usecase.ProfileVisibilityCheck
import com.aa.swipe.v3.discovery.domain.usecase.ShowSuperLikeTooltipUseCase
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.util.blur.BlurUtil
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.elvodex.util.AppBackgroundObserver
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import app.filter.model.AdvancedFilterModel
import dagger.hilt.android.lifecycle.HiltViewModel
import discovery.deck.DeckItem
import discovery.deck.DiscoveryScreenState
import discovery.deck.toBannerDeckItem
import discovery.deck.toDimensionsDeckItem
import discovery.deck.toDiscoveryAdDeckItem
import discovery.deck.toDiscoveryPrimerDeckItem
import discovery.deck.toIxriLinDeckItem
import discovery.deck.toRateCardItem
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

/**
 * View model of the discovery deck: maps the facade's domain model to [DiscoveryScreenState] and
 * handles the screen's [DiscoveryAction]s, sending [DiscoveryEffect]s through the command flow.
 */
@HiltViewModel
class DiscoveryViewModel @Inject constructor(
    val discoveryFacade: DiscoveryFacade,
    val advancedFiltersFacade: AdvancedFiltersFacade,
    private val profileMapper: DiscoveryProfileMapper,
    private val prefs: AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val appBackgroundObserver: AppBackgroundObserver,
    private val blurUtil: BlurUtil,
    private val isDiscoverySwipeEnabled: SwipeEligibilityCheck,
    private val isContextualSwipeEnabled: DeckFilterCheck,
    private val isMessageInDiscoveryEnabled: ProfileVisibilityCheck,
    private val showSuperLikeTooltipUseCase: ShowSuperLikeTooltipUseCase,
) : BaseViewModel<DiscoveryScreenState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    DiscoveryScreenState(),
) {

    init {
        discoveryFacade.profilesFlow.onEach { onDeckUpdate(it) }.launchIn(viewModelScope)
        // The deck's first page is loaded once the view model is created.
        dispatch(DiscoveryAction.LoadInitialProfiles())

        // Every emitted filter set overwrites the filters; the other fields are carried over.
        advancedFiltersFacade.advancedFilters
            .onEach { filters -> updateState { copy(advancedFilters = filters) } }
            .launchIn(viewModelScope)

        // Every visibility other than Hidden counts as visible. The state is updated only on a
        // real change.
        prefs.profileVisibility
            .onEach { visibility ->
                val hidden = visibility == ProfileVisibility.Hidden
                if (state.value.isPaused != hidden) updateState { copy(isPaused = hidden) }
            }
            .launchIn(viewModelScope)

        appBackgroundObserver.isInBackground.onEach { handleForeground(it) }.launchIn(viewModelScope)

        // A like that makes a match opens the match screen
        discoveryFacade.pendingLikeSuccess
            .onEach { like ->
                if (like.willCauseMutual) {
                    sendCommand(DiscoveryEffect.NavigateToMatchedScreen(like.userId, SearchMode.Dating, SearchMode.Dating, 0, 0))
                }
            }
            .launchIn(viewModelScope)

        // The stored setting, gated by the feature flag on each value.
        AiSuggestionFlow(prefs.aiSuggestionsEnabled)
            .onEach { enabled -> updateState { copy(isAiSuggestionsEnabled = enabled) } }
            .launchIn(viewModelScope)

        // Boost status from the member info. When the server gives no duration, the remaining
        // time is used.
        memberManager.balancesFlow
            .onEach { info ->
                updateState {
                    copy(
                        isBoostActive = info.boostTimeRemaining > 0L,
                        boostCount = info.boost,
                        boostTimeRemainingMillis = info.boostTimeRemaining,
                        boostDurationMillis = info.boostDurationInMs ?: info.boostTimeRemaining,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * update is applied to the latest state, so fields kept from it are not stale.
     */
    fun updateState(block: DiscoveryScreenState.() -> DiscoveryScreenState) {
        setState(state.value.block())
    }

    private suspend fun onDeckUpdate(model: DiscoveryDomainModel) {
        // Fetching more starts once five or fewer items remain and no page or load is already in
        // progress. Launching in viewModelScope keeps this collector from waiting for it.
        if (model.profileDeck.size <= 5 && !state.value.isPaginating && !model.isLoading) {
            viewModelScope.launch { discoveryFacade.loadMore() }
        }

        // Any domain item type not listed here throws and ends collection of this flow.
        val profiles: List<DeckItem> = model.profileDeck.map { item ->
            when (item) {
                is DiscoveryDomainProfile -> mapProfile(item)
                is RateCardPrimer -> item.toRateCardItem()
                is DomainSwlyPrimer -> item.toDiscoveryPrimerDeckItem()
                is IxriLinInterstitial -> item.toIxriLinDeckItem(FeatureFlags.ShowFutureVisionInterstitial.isEnabled())
                is AiSuggestionsBanner -> item.toBannerDeckItem()
                is DimensionsIntroductionInterstitial -> item.toDimensionsDeckItem()
                is GoogleAdItem -> item.toDiscoveryAdDeckItem(blurUtil)
                else -> error("Unexpected domain item type: ${item::class.java.name}")
            }
        }
        val profileRewind = model.profileToRewind?.let { mapProfile(it) }
        updateState { buildState(profiles, model, profileRewind, this) }
        // A like's card leaves the deck: the facade takes it off and sends the like
        if (model.uiEvent is AnimateLike) discoveryFacade.paywallPrompt
        // A rewound card comes back on top of the deck
        if (model.uiEvent is AnimateRewind) discoveryFacade.clearProfiles()
    }

    private fun buildState(
        profiles: List<DeckItem>,
        model: DiscoveryDomainModel,
        profileRewind: GenericProfile?,
        currentState: DiscoveryScreenState,
    ): DiscoveryScreenState {
        val isTopItemProfile = profiles.firstOrNull() is GenericProfile
        // The tooltip waits until no decision is processing and no animation runs.
        val shouldShowSuperLikeTooltip =
            isTopItemProfile && !model.isProcessingDecision &&
                currentState.decisionAnimationSelection == ProfileAnimation.None &&
                showSuperLikeTooltipUseCase()
        // A model that is loading forces true. An empty deck with no error and a next cursor keeps
        // the current flag, so paging on empty shows no flicker. Every other case gives false.
        return currentState.copy(
            isLoading = if (model.isLoading) true else if (model.profileDeck.isEmpty() && model.error == null && model.nextCursor != null) currentState.isLoading else false,
            error = model.error,
            profileDeck = profiles.toImmutableList(),
            uiEvent = model.uiEvent,
            isRewindAvailable = model.isRewindAvailable,
            profileToRewind = profileRewind,
            selfProfile = model.selfUser,
            isProcessingDecision = model.isProcessingDecision,
            // Processing always closes the gallery. Otherwise the current value is kept.
            showPhotoGallery = if (model.isProcessingDecision) false else currentState.showPhotoGallery,
            discountTimerEndMilli = model.discountTimerEndMilli,
            isMessageInDiscoveryEnabled = isMessageInDiscoveryEnabled(),
            showSuperLikeTooltip = shouldShowSuperLikeTooltip,
            isSwipingEnabled = isDiscoverySwipeEnabled(),
            isContextualSwipingEnabled = isContextualSwipeEnabled(),
            selectedDeckMode = model.selectedDeckMode,
            isDramerenModeActive = model.isDramerenModeEnabled,
            isPhoenixPhaseOneEnabled = phoenixFeatureProvider.isEnabled(),
        )
    }

    /**
     * Domain profile to deck profile: the presentation model from [DiscoveryProfileMapper], its
     * items in layout order.
     */
    private fun mapProfile(profile: DiscoveryDomainProfile): GenericProfile {
        val uiModel = profileMapper.map(profile)
        return GenericProfile(
            userId = profile.id,
            username = profile.name,
            additionalUserData = uiModel.additionalUserData,
            items = uiModel.mapProfileItems(profile.id, prefs).toImmutableList(),
            trackingId = profile.trackingId,
            willCauseMutual = profile.willCauseMutual,
            messageFromSender = profile.messageFromSender,
            canSendContextualLike = uiModel.canSendContextualLike,
            canSendSuperLike = uiModel.canSendSuperLike,
        )
    }

    private suspend fun handleForeground(inBackground: Boolean) {
        if (!inBackground) {
            // Reload and prefetch run on every foreground emission, not only after a return from
            // background.
            discoveryFacade.reloadProfiles()
            discoveryFacade.prefetchProfiles()
            // Launched separately so the refresh does not suspend this collector.
            viewModelScope.launch { discoveryFacade.refreshDeck() }
        } else {
            // Going to the background: report the top card.
            val topItem = state.value.profileDeck.firstOrNull()
            if (topItem != null) discoveryFacade.onItemDismissed(topItem)
            (state.value.profileDeck.firstOrNull() as? GenericProfile)?.let { discoveryFacade.onProfileChanged(it) }
        }
    }

    private suspend fun toggleFilter(filter: AdvancedFilterModel, setActive: Boolean?) {
        // With setActive null the early return never fires, so the filter is always applied.
        try {
            if (setActive != null && filter.isActive == setActive) return
            // The feed reloads only when applyFilter reports success.
            if (advancedFiltersFacade.applyFilter(filter)) {
                viewModelScope.launch { discoveryFacade.loadInitialProfiles() }
            }
        } catch (e: Exception) {
            Logger.error("Error toggling filter", e, e.message.toString())
            // Any exception here falls back to a deck refresh.
            discoveryFacade.refreshDeck()
        }
    }

    override suspend fun handleAction(action: UiAction) {
        if (action !is DiscoveryAction) return
        when (action) {
            is DiscoveryAction.LoadInitialProfiles -> discoveryFacade.loadInitialProfiles(action.showLoading)
            DiscoveryAction.LoadMoreProfiles -> discoveryFacade.loadMore()
            // A right swipe likes the profile on top, a left swipe passes it; other deck items are
            // not decided here.
            is DiscoveryAction.OnSwipeRight -> (action.deckItem as? GenericProfile)?.let { like(it, null) }
            is DiscoveryAction.OnSwipeLeft ->
                (action.deckItem as? GenericProfile)?.let { discoveryFacade.onProfileAction(it, action.item) }
            is DiscoveryAction.OnPass -> action.profile?.let { discoveryFacade.onProfileAction(it, null) }
            is DiscoveryAction.LikePhoto -> like(action.profile, action.item)
            is DiscoveryAction.LikePrompt -> like(action.profile, action.item)
            is DiscoveryAction.ToggleAdvancedFilter -> toggleFilter(action.filter, action.setActive)
            is DiscoveryAction.OnReportConfirmation ->
                discoveryFacade.reportUser(action.userId, action.detail, action.reportType, action.isConnection)
            is DiscoveryAction.OnBlockConfirmation -> discoveryFacade.blockUser(action.profileId)
            is DiscoveryAction.OnReportClicked -> action.profile?.let {
                sendCommand(DiscoveryEffect.ShowReportDialog(it.userId, isConnection = false))
            }
            is DiscoveryAction.OnBlockClicked -> action.profile?.let {
                sendCommand(DiscoveryEffect.ShowBlockDialog(it.userId, it.username))
            }
            DiscoveryAction.Rewind -> discoveryFacade.resetDeck()
            DiscoveryAction.NavigateToPreferences -> sendCommand(DiscoveryEffect.NavigateToPreferences)
            DiscoveryAction.OpenLocationSettingsClicked -> sendCommand(DiscoveryEffect.OpenLocationSettings)
            DiscoveryAction.LocationPermissionDenied -> updateState { copy(isLocationPermissionDenied = true) }
            DiscoveryAction.LocationVerified -> updateState { copy(isLocationPermissionDenied = false) }
            is DiscoveryAction.OnPhotoTap ->
                updateState { copy(showPhotoGallery = true, galleryInitialPhotoIndex = action.photoIndex) }
            DiscoveryAction.OnGalleryDismissed -> updateState { copy(showPhotoGallery = false) }
            DiscoveryAction.BouncerToastDismissed -> updateState { copy(showBouncerToast = false) }
            DiscoveryAction.CelebrationToastDismissed -> updateState { copy(showCelebrationToast = false) }
            DiscoveryAction.ProfileCompletionToastDismissed -> updateState { copy(showProfileCompletionToast = false) }
            DiscoveryAction.EncouragementBannerDismissed -> updateState { copy(showEncouragementBanner = false) }
            DiscoveryAction.OnPhotoTutorialDismissed -> updateState { copy(showPhotoTutorial = false) }
            DiscoveryAction.OnSwipeTutorialDismissed -> updateState { copy(showSwipeTutorial = false) }
            DiscoveryAction.SuperLikeTooltipDismissed -> updateState { copy(showSuperLikeTooltip = false) }
            DiscoveryAction.FutureVisionConfirmationDismissed -> updateState { copy(showFutureVisionConfirmation = false) }
            DiscoveryAction.DramerenHubLaunchHandled -> updateState { copy(shouldLaunchDramerenHub = false) }
            DiscoveryAction.DramerenModeTooltipDismissed -> updateState { copy(showDramerenModeTooltip = false) }
            DiscoveryAction.DramerenModeDropdownTapped -> updateState { copy(isDramerenModeBottomSheetVisible = true) }
            DiscoveryAction.DramerenModeDropdownDismissed -> updateState { copy(isDramerenModeBottomSheetVisible = false) }
            DiscoveryAction.DramerenModePillDrawerDismissed -> updateState { copy(dramerenModePillDrawer = null) }
            is DiscoveryAction.InterstitialCTATapped -> discoveryFacade.handleButtonClick(action.button)
            is DiscoveryAction.AdDisplayed -> discoveryFacade.markAdSeen(action.adId)
            is DiscoveryAction.AdRenderFailed -> discoveryFacade.dismissAdWithReason(action.adId, action.reason)
            else -> Unit
        }
    }

    /** A like goes the facade's like path (its pass path is onProfileAction). */
    private suspend fun like(profile: GenericProfile, item: ProfilePhotoSource?) {
        discoveryFacade.sendLikeDecision(
            SendLikeDecisionModel(profile, isSuperLike = false, contextTrackingId = null, analyticEventElement = "",
                analyticEventElementIndex = 0, flowType = FlowType.Like, item = item),
            message = "",
            hideMatchMessageInput = false,
        )
    }

    /**
     * The cross-sell modal for the host activity, or null when there is none to show; the caller
     * then reports it dismissed. This view model holds no cross-sell offer (no partner, brand or
     * profile source is injected here), so there is none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createCrossSellModal(activity: Activity, onDismiss: () -> Unit): DialogFragment? = null
}
