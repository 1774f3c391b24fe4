package com.aa.swipe.v3.discovery.domain.facade

import diagnostics.AdDiagnostics
import analytics.events.AnalyticsEvent
import app.interstitial.model.PromoButton
import app.ratecard.discount.RateCardDiscountRepository
import com.app.swipe.v3.common.usecases.GetProfileItemsUseCase
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AdOutcome
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryMappingInputs
import com.aa.swipe.v3.discovery.domain.usecase.SendPendingDiscoveryLikeUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickReporter
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdOutcomeReporter
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DisplayedVisitor
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import coroutine.dispatch.DispatcherProvider
import interstitialevent.InterstitialEventType
import discovery.deck.DeckItem
import interstitial2.InterstitialCTAModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DiscoveryFacadeImpl(
    private val getFormatTemplatesUseCase: GetProfileItemsUseCase,
    private val adFacade: DiscoveryBannerFacade,
    private val reportDiscoveryAdClick: AdClickReporter,
    private val reportDiscoveryAdInterstitialEvent: AdOutcomeReporter,
    private val adDiagnostics: AdDiagnostics,
    private val sendPendingDiscoveryLike: SendPendingDiscoveryLikeUseCase,
    private val rateCardDiscountTimerRepo: RateCardDiscountRepository,
    private val markInterstitial: InterstitialTypeRecorder,
    private val scope: DispatcherProvider,
    private val displayedVisitor: DisplayedVisitor
) : DiscoveryFacade, DiscoveryContext {

    private val _internalState = MutableStateFlow(DiscoveryDomainModel())
    /**
     * Ad decision state is held apart from the domain model and is not exposed through
     * profilesFlow.
     */
    private val deckAdState = MutableStateFlow(DeckAdState())
    private var pendingDiscoveryLikeResultsJob: Job? = null

    override val profilesFlow: StateFlow<DiscoveryDomainModel>
        get() = _internalState

    // Pops the top deck item; a pending like is sent right away unless it still waits for a message.
    override val paywallPrompt: DiscoveryEffect.PendingLikePayload?
        get() {
            // The event is read before the update resets uiEvent to Idle, because the AnimateLike
            // payload would be lost after the reset.
            val currentEvent = _internalState.value.uiEvent

            _internalState.update { state ->
                currentDeckItems().removeFirstOrNull()
                state.copy(
                    uiEvent = DiscoveryEffect.Idle,
                    items = currentDeckItems().toImmutableList()
                )
            }

            val payload = (currentEvent as? DiscoveryEffect.AnimateLike)?.pendingLike
            // Only an AnimateLike event carries a pending like; any other event just pops the item
            // and returns null.
            payload ?: return null

            // A payload is returned unsent only when the message bar is enabled and the like is
            // marked optionalMessage, so the caller can send it with a message; otherwise it is
            // sent here.
            if (_internalState.value.isMessageBarInDiscoveryEnabled && payload.optionalMessage ) {
                return payload
            } else {
                sendPendingDiscoveryLike.execute(
                    profile = payload.profile,
                    itemsPresented = payload.itemsPresented,
                    itemsSeen = payload.itemsSeen,
                    likesYouTagDisplay = payload.likesYouTagDisplay,
                    isSuperLikeYouReveal = payload.isSuperLikeReveal,
                    messageEnabled = payload.hasMessage,
                    sourceOrigin = payload.sourceOrigin,
                    actualMessage = payload.message,
                    isSuperLike = payload.isSuperLike,
                    isSwiped = payload.isSwiped,
                    trackingId = payload.contextTrackingId,
                    currentDeckPositionAdIdentifier = payload.analyticEventElement,
                    currentDeckPositionAdIndex = payload.analyticEventElementIndex,
                    formatSuperLikeMessageBar = payload.hideMatchMessageInput,
                    messageBarSuperLikeDiscovery = payload.sendLikeDecisionModel?.isSuperLike ?:false,
                    isDiscoverAdDeck = isAdEligibleProfile(payload.profile),
                    isSwipeDeck = isSwipeEligible(payload.profile),
                    pendingAdContext = payload.adContext,
                )
            }
            // Null means the like was already sent and the caller has nothing left to handle.
            return null

        }

    override suspend fun onItemSwiped(item: DeckItem) {
        // The visitor receives this facade as the DiscoveryContext for the swiped item.
        item.accept(this, this.displayedVisitor)
    }

    override suspend fun onUpsellResult(isPurchased: Boolean) {
        onSubscriptionChanged(isPurchased)
    }

    /** Reports the ad as declined without a swipe. */
    override suspend fun markAdSeen(adId: String) {
        recordAdInteraction(
            adId = adId,
            outcomeReason = "No Swipe",
            outcome = AdOutcome.Cancelled,
            event = AdEvent.SwipedAway,
            analyticsEvent = AnalyticsEvent.AD_NO
        )
    }

    suspend fun onAdClicked(adId: String) {
        // Clicks on ids with no matching ad item are ignored.
        val adItem = findAdItem(adId) ?: return
        val updated = updateDeckAdState { state -> state.withDecidedId(adId) }
        // Tracking and outcome reporting run only when updateDeckAdState reports that the decided
        // id was applied.
        if (!updated) return
        trackEvent(AnalyticsEvent.AD_CLICK, adItem.buildTrackingParams())
        reportDiscoveryAdClick.trackClick(adItem)
        reportDiscoveryAdInterstitialEvent.reportOutcome(adItem, AdOutcome.Tapped)
    }

    override suspend fun reportAd(adId: String, reason: String) {
        // Unknown ad ids are ignored; a known ad is dismissed and the deck reset before the
        // failure is tracked and reported.
        val adItem = findAdForRemoval(adId) ?: return
        adDiagnostics.record(AdEvent.RenderFailed(reason))
        dismissAd(adItem)
        resetDeckState()
        trackEvent(AnalyticsEvent.AD_RENDER_FAILURE, adItem.buildTrackingParams() + ("Reason" to reason))
        reportDiscoveryAdInterstitialEvent.reportOutcome(adItem, AdOutcome.Cancelled)
    }

    override suspend fun handleButtonClick(button: InterstitialCTAModel) {
        // isProcessingDecision is set below and in refreshDeck, so a second click while a decision
        // is running returns here.
        if (_internalState.value.isProcessingDecision) return

        val isDismissAction = button.behavior is PromoButton.ButtonBehavior.DismissBehavior

        // Dismiss buttons go through refreshDeck, which records Dismiss instead of Complete.
        if (isDismissAction) {
            refreshDeck()
            return
        }

        // Only a DiscoveryItem at the top of the deck can take a button action; other items or an
        // empty deck do nothing.
        val currentTopItem = currentDeckItems().firstOrNull() as? DiscoveryItem ?: return

        // The flag is set before recording and running the action, so a re-entrant click stops at
        // the guard above.
        _internalState.update { state ->
            state.copy(isProcessingDecision = true, uiEvent = DiscoveryEffect.AnimateLike(isLeft = false, isUp = false, item = currentTopItem))
        }

        markInterstitial.recordInterstitialType(currentTopItem.name, InterstitialEventType.Complete)
        handleButtonAction(currentTopItem.sourceOrigin, currentTopItem.sourceEvent, currentTopItem.offerTypes, button, currentTopItem.id)
    }

    override suspend fun refreshDeck() {
        if (_internalState.value.isProcessingDecision) return

        val currentTopItem = currentDeckItems().firstOrNull() as? DiscoveryItem ?: return

        _internalState.update { state -> state.copy(isProcessingDecision = true) }

        markInterstitial.recordInterstitialType(currentTopItem.name, InterstitialEventType.Dismiss)

        val timerEnd = getRateCardTimerEnd()

        _internalState.update { state ->
            state.copy(uiEvent = DiscoveryEffect.AnimateInterstitialPass(currentTopItem), map_rateCardTimerEnd = timerEnd)
        }
    }

    override suspend fun syncPurchaseState(isPurchased: Boolean) {
        // On purchase this waits for the timer job to finish and stores 0 as the timer end;
        // otherwise the current timer end is read.
        val timerEnd = if (isPurchased) {
            rateCardDiscountTimerRepo.observeTimer().join()
            0L
        } else {
            getRateCardTimerEnd()
        }

        _internalState.update { state ->
            state.copy(
                items = currentDeckItems().toImmutableList(),
                map_rateCardTimerEnd = timerEnd,
                uiEvent = DiscoveryEffect.Idle
            )
        }
    }

    override suspend fun applyPurchaseState(isPurchased: Boolean) {
        // The removal ad id is captured first because clearedState wipes it, and a purchase still
        // needs it to dismiss that ad.
        val previousRemovalAdId = deckAdState.value.removalRateCardAdId
        updateDeckAdState { state ->
            state.clearedState()
        }
        // Without a purchase, only the ad state is cleared and the deck stays as it is.
        if (isPurchased) {
            if (previousRemovalAdId != null) {
                findAdItem(previousRemovalAdId)?.let { dismissAd(it) }
            }
            adFacade.isBannerShowing()
            resetDeckState()
        }
    }

    /**
     * Loads the inputs for the summary mapper one after another.
     */
    private suspend fun fetchDiscoveryData(): DiscoveryMappingInputs {
        val layoutConfig = getLayoutConfig()
        val formatTemplates = getFormatTemplatesUseCase.getProfileItems()
        val sentenceBuilderConfig = fetchSentenceBuilderConfig()
        return DiscoveryMappingInputs(
            layoutConfig = layoutConfig,
            formatTeplates = formatTemplates,
            sentenceBuilderConfig = sentenceBuilderConfig
        )
    }

    fun observePendingDiscoveryLikeResults() {
        // The previous collector is cancelled, so calling this again never leaves two collectors
        // handling the same results.
        pendingDiscoveryLikeResultsJob?.cancel()

        pendingDiscoveryLikeResultsJob = scope.mainScope().launch {
            pendingDiscoveryLikeRepository.observeResults().collect { payload ->
                updateDeckAdState { it.clearedState() }
                updateDeck { state ->
                    removalItemFromDeck(payload.originElementIndex)

                    // optionalMessage is forced to true, so when the message bar is enabled, the
                    // paywallPrompt getter returns this like to the caller instead of sending it.
                    state.copy(

                        isAdEligible = isAdEligibleProfile(payload.profile),
                        isSwipeEligible = isSwipeEligible(payload.profile),
                        likesYouTagDisplay = payload.likesYouTagDisplay,
                        isSuperReveal = payload.isSuperLikeReveal,
                        sourceOrigin = payload.sourceOrigin,
                        gender = payload.userGenderMetaData,
                        sourceEvent = payload.sourceEvent,
                        offerTypes = payload.offerTypes,
                        hasMessage = payload.hasMessage,
                        itemsSeen = payload.itemsSeen,
                        itemsPresented = payload.itemsPresented,
                        message = payload.message,
                        name = payload.profile.Name,
                        id = payload.profile.Id,
                        analyticEventElement = payload.analyticEventElement,
                        analyticEventElementIndex = payload.analyticEventElementIndex,
                        contextTrackingId = payload.contextTrackingId,
                        pendingLike = payload?.copy(
                            optionalMessage = true
                        ),
                        interstitial = null
                    )
                }
            }
        }
    }

}
