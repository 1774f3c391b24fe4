package com.aa.swipe.v3.discovery.domain.facade

import app.discount.RateCardDiscountTimer
import app.feed.item.AttentionKind
import app.interstitial.model.PromoButton.ButtonBehavior.BackBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.CloseBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.CopyBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.DeepLinkBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.NoopBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.OpenTypeBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.OpenUrlBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.ReloadBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.SentenceBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.ShareBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.ShowBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.SkipBehavior
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import ratecard.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import discount.DiscountTimerRepository
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryStateModel
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitor
import app.discovery.sections.GenericProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.featureflags.DramerenFeatureProvider
import discovery.deck.DeckItem
import interstitial2.InterstitialCTAModel
import kotlinx.collections.immutable.toImmutableList
import tracking.AnalyticsEventBuilder
import logging.Logger

private const val TAG = "DiscoveryFacade"

/**
 * The concrete implementation of the DiscoveryFacade.
 * It contains the business logic for deck actions and manages the central state.
 */
class DiscoveryFacadeImpl(
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val swipeCounter: SwipeCountManager,
    private val rateCardDiscountTimerRepo: DiscountTimerRepository,
    private val updateInterstitials: UpdateInterstitials,
    private val appBackgroundedVisitor: DiscoveryItemVisitor,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val adFacade: DiscoveryBannerFacade,
    private val _internalState: MutableStateFlow<DiscoveryStateModel>,
) : DiscoveryFacade,
    DiscoveryContext {
    private var selectedDeckMode: DeckMode = DeckMode.ForYou
    private val pendingProfileDeckModes = mutableMapOf<String, DeckMode>()
    private var hasRestoredDramerenDeckMode = false
    private var wasDramerenInactiveAtRestore = false

    private var selectedInterstitialCTA: InterstitialCTAModel? = null

    private var isPendingLikeQueueLocked: Boolean = false

    /**
     * Restores the selected deck mode once. When Drameren is enabled but not active,
     * this is remembered in [wasDramerenInactiveAtRestore].
     */
    fun restoreDramerenDeckMode(isDramerenModeActive: Boolean) {
        // Runs at most once per instance. Later calls are ignored even if the Drameren state has
        // changed since.
        if (hasRestoredDramerenDeckMode) {
            return
        }

        hasRestoredDramerenDeckMode = true
        selectedDeckMode =
            if (dramerenFeatureProvider.isAnyDramerenEnabled() && isDramerenModeActive) {
                DeckMode.from(isDramerenDeckSelected())
            } else {
                // This is true only when the feature is enabled but the mode is inactive. When the
                // feature is disabled it stays false and the deck falls back to ForYou.
                wasDramerenInactiveAtRestore = dramerenFeatureProvider.isAnyDramerenEnabled() && !isDramerenModeActive
                DeckMode.ForYou
            }
    }

    override suspend fun onItemDismissed(item: DeckItem) {
        item.accept(this, appBackgroundedVisitor)
        // The visitor may change the deck, so the visible list is rebuilt from the current deck
        // items afterwards.
        _internalState.update {
            it.copy(
                visibleProfiles = currentDeckItems().toImmutableList(),
            )
        }
    }

    fun handleButtonAction(
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        offerType: List<OfferType>,
        button: InterstitialCTAModel,
        itemId: String,
    ) {
        // Every branch produces an effect. Unsupported or unlisted behaviors become Idle, so the
        // update below still runs.
        val effect =
            when (val behavior = button.behavior) {
                is DeepLinkBehavior -> {
                    Logger.warn(TAG, "Web checkout is not supported")
                    DiscoveryEffect.Idle
                }

                is OpenUrlBehavior -> {
                    DiscoveryEffect.NavigateToExternalLink(behavior.url)
                }

                is OpenTypeBehavior -> {
                    // Remembers which CTA opened the subscription screen; no other branch sets
                    // this.
                    selectedInterstitialCTA = button
                    // Rate card click - pass offer type for checkout
                    DiscoveryEffect.ShowSubscription(behavior.type, sourceOrigin, sourceEvent, offerType = offerType)
                }

                is NoopBehavior -> {
                    DiscoveryEffect.NavigateToSettings
                }

                is ShareBehavior -> {
                    DiscoveryEffect.NavigateToDestination(NavMenuId.Profile)
                }

                is CopyBehavior -> {
                    DiscoveryEffect.NavigateToDestination(NavMenuId.Connections)
                }

                is SkipBehavior -> {
                    DiscoveryEffect.NavigateToDestination(NavMenuId.SWLY)
                }

                is ShowBehavior -> {
                    DiscoveryEffect.NavigateToProfileEdit
                }

                is CloseBehavior -> {
                    DiscoveryEffect.NavigateToProfileEditIxriLin(itemId = itemId)
                }

                is ReloadBehavior -> {
                    DiscoveryEffect.NavigateToAiSuggestionsInfo(itemId = itemId)
                }

                is BackBehavior -> {
                    DiscoveryEffect.NavigateToDimensionsFlow(itemId = itemId)
                }

                is SentenceBehavior -> {
                    DiscoveryEffect.NavigateToSentenceBuilder(
                        itemId = itemId,
                        sentenceBuilderId = behavior.sentenceBuilderId,
                    )
                }

                else -> {
                    DiscoveryEffect.Idle
                }
            }

        // Emit the effect through an atomic state update
        _internalState.update { currentState ->
            currentState.copy(uiEvent = effect, isProcessingDecision = false)
        }
    }

    fun trackEvent(
        eventType: AnalyticsEvent,
        pairs: Map<String, String>,
    ) {
        eventTrackingManager.track(
            analyticsEvent =
                AnalyticsEventBuilder()
                    .setName(eventType.name)
                    .setProperties(pairs)
                    .build(),
        )
    }

    override suspend fun refreshAds() {
        // Nothing is tracked or emitted when no discount timer is stored.
        rateCardDiscountTimerRepo.loadTimer()?.let { timer ->
            eventTrackingManager.track(
                analyticsEvent =
                    AnalyticsEventBuilder()
                        .setName("RATE_CARD_DISCOUNT_TIMER_TAPPED")
                        .build(),
            )

            // Navigate to subscription screen with discount
            _internalState.update {
                it.copy(
                    uiEvent =
                        DiscoveryEffect.ShowSubscription(
                            timer.rateCard,
                            timer.sourceOrigin,
                            timer.sourceEvent,
                            offerType =
                                listOf(
                                    OfferType.Promotion,
                                    OfferType.Introductory,
                                    OfferType.None,
                                ),
                        ),
                )
            }
        }
    }

    fun handleLikeResult(
        result: InteractionsResult,
        userId: String?,
    ) {
        when (result) {
            // A successful like needs no follow-up here; the state was already updated in
            // tryLikeProfile.
            InteractionsResult.Success -> {}
            InteractionsResult.Error -> {
                setIdleUiEvent()
            }

            InteractionsResult.LikeLimitReached -> {
                // TierOne wins when both flags are on. TierTwo is used only when TierOne is off,
                // and with neither on the UI event goes idle.
                val rateCardType =
                    (RateCardType.TierOne.takeIf { appConfiguration.tierOneEnabledFlow.value })
                        ?: (RateCardType.TierTwo.takeIf { appConfiguration.tierTwoEnabledFlow.value })

                if (rateCardType == null) {
                    setIdleUiEvent()
                } else {
                    showRateCard(
                        rateCardType,
                        SourceOrigin.MAIN,
                        SourceEvent.LIKE_LIMIT,
                        userId = userId.orEmpty(),
                    )
                }
            }

            InteractionsResult.SuperLikeNotAvailable -> {
                showRateCard(
                    RateCardType.SuperLike,
                    sourceOrigin = AttentionKind.Discover.sourceOrigin(),
                    sourceEvent = SourceEvent.LIKE_CTA,
                    userId = userId.orEmpty(),
                )
            }
        }
    }

    fun tryLikeProfile(
        profile: GenericProfile,
        message: String,
        isSuperLike: Boolean,
        isSwiped: Boolean,
        contextTrackingId: String,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        optionalMessage: Boolean,
        sendLikeDecisionModel: SendLikeDecisionModel?,
        hideMatchMessageInput: Boolean,
    ): Boolean {
        // A like is refused while the pending-like queue is locked or a tap-initiated decision is
        // still in progress. A false return means no state was touched, so callers can drop the
        // action.
        if (isPendingLikeQueueLocked || _internalState.value.isProcessingDecision) return false

        // The profile must still be in the current deck as a DiscoveryDomainProfile. Otherwise the
        // visible list is resynced from the deck, the UI event is cleared, and the like is
        // refused.
        val discoveryProfile =
            currentDeckItems().firstOrNull { item ->
                item.id == profile.userId
            } as? DiscoveryDomainProfile ?: run {
                _internalState.update { currentState ->
                    currentState.copy(
                        visibleProfiles = currentDeckItems().toImmutableList(),
                        uiEvent = DiscoveryEffect.Idle,
                    )
                }
                return false
            }

        swipeCounter.incrementGalteRexTooltipSwipeCount()
        // The in-flight count is read before this profile is added to pendingProfileDeckModes
        // below. With two likes already pending, this like sees 2, not 3.
        val likeLimitInfo = getLikeLimitInfo(inFlightLikes = pendingProfileDeckModes.size)
        // Members with unlimited likes drop the discount countdown; the repo is only
        // touched while the countdown is still running (>0).
        val resetDiscountTimerEndMilli =
            if (memberManager.hasUnlimitedLikes()) {
                if (_internalState.value.discountTimerEndMilli > 0L) {
                    rateCardDiscountTimerRepo.observeTimer()
                }
                0L
            } else {
                _internalState.value.discountTimerEndMilli
            }

        // Only tapped likes set isProcessingDecision, so they block further likes until something
        // resets the flag (handleButtonAction does). Swiped likes leave it false and do not block.
        _internalState.update { currentState ->
            val sendLike =
                DiscoveryEffect.SendLike(
                    discoveryProfile,
                    profile.displayName,
                    profile.photoUrl.takeIf { it.isNotEmpty() },
                    profile.isVerified,
                    selectedDeckMode.sourceOriginFor(dramerenFeatureProvider),
                    message,
                    isSuperLike,
                    isSwiped,
                    contextTrackingId,
                    analyticEventElement,
                    analyticEventElementIndex,
                    optionalMessage,
                    sendLikeDecisionModel?.copy(profile = discoveryProfile, likeLimitInfo = likeLimitInfo),
                    hideMatchMessageInput,
                    profile.isBoosted,
                    profile.isOnline,
                    likeLimitInfo,
                )
            // Any earlier rewind target is dropped here and rewind is disabled below, so a liked
            // profile cannot be rewound.
            currentState.copy(
                visibleProfiles = currentState.profileDeck,
                canRewind = false,
                discountTimerEndMilli = resetDiscountTimerEndMilli,
                rewindProfile = null,
                uiEvent = DiscoveryEffect.AnimateLike(isSwiped, isSuperLike, discoveryProfile, sendLike),
                isProcessingDecision = !isSwiped,
            )
        }

        rewindManager.setRewindProfile(null)
        rewindManager.setRewindEnabled(false)
        // Records the deck mode that was active when the like was made, keyed by profile id.
        // Liking the same id again replaces the earlier entry and does not grow the count.
        pendingProfileDeckModes[discoveryProfile.id] = selectedDeckMode

        return true
    }

    override suspend fun prefetchProfiles() {
        // Slot conditions are applied before the interstitials are recomputed from the current
        // deck, and the ad is prefetched last.
        adFacade.applySlotConditions(null)
        updateInterstitials.update(false) { currentDeckItems() }
        prefetchDiscoveryAd()
    }
}
