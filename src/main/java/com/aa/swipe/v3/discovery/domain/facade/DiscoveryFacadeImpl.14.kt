package com.aa.swipe.v3.discovery.domain.facade

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AdOutcome
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.model.hasAnyNonBlankText
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import analytics.AnalyticsEventBuilder
import app.featureflags.DramerenFeatureProvider
import coroutine.dispatch.DispatcherProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ratecard.discount.RateCardDiscountRepository
import app.discovery.sections.GenericProfile
import profiles.TrackingItem
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

// Discovery facade: ad handling, deck refresh and like/pass analytics.
class DiscoveryFacadeImpl(
    private val getDiscoveryDeckInterstitial: DeckLoader,
    private val mercuryAdsFacade: VoteTracker,
    private val adFacade: DiscoveryBannerFacade,
    private val scope: DispatcherProvider,
    private val isUserInLearningModeCycleUseCase: LearningModeChecker,
    _dramerenFeatureProvider: DramerenFeatureProvider,
    private val swipeCounter: SwipeCountManager,
    private val eventTrackingManager: EventTrackingManager,
    private val learningModeRepository: ProfileFlagRepository,
    private val rateCardDiscountTimerRepo: RateCardDiscountRepository,
    private val sendLikeAnalyticUseCase: LikeAnalytic,
    private val trackDecisionResultUseCase:SaveDecisionResultUseCase
) : DiscoveryFacade, DiscoveryContext {
    private val dramerenFeatureProvider = _dramerenFeatureProvider
    private val _internalState = MutableStateFlow(
        DiscoveryDomainModel(),
    )

    private var selectedDeckMode: DeckMode = DeckMode.Discovery
    private val deckAdState = MutableStateFlow(DeckAdState())

    suspend fun trackLikeAnalytic(
        genericProfile: GenericProfile,
        domainProfile: DiscoveryDomainProfile,
        isSwiped: Boolean,
        item: TrackingItem?,
    ) {
        sendLikeAnalyticUseCase.send(
            selectedDeckMode.toSourceOrigin(dramerenFeatureProvider),
            false,
            domainProfile.analyticsId,
            item?.contextualTrackingId,
            genericProfile.userId,
            genericProfile.trackingId.ifEmpty { null },
            "Discovery",
            item?.element ?: "",
            item?.elementIndex ?: 1,
            domainProfile.id,
            genericProfile.status?.isNew ?: false,
            null,
            genericProfile.status?.isActive,
            genericProfile.status?.isPremium,
            domainProfile.isFeatured,
            isSwiped,
            genericProfile.isBoosted,
            genericProfile.isSpotlighted,
            genericProfile.isPriority,
            "",
            domainProfile.isAdEligibleProfile(),
            domainProfile.isSuperLikeEligible(),
            currentAdContext(),
            true,
            domainProfile.photos.size,
            domainProfile.photos.mapNotNull { it.url },
        )
    }

    override suspend fun trackProfileView(
        profile: GenericProfile,
        contextualTrackingId: String?,
        analyticEventElement: String?,
        analyticEventElementIndex: Int?,
    ): Boolean =
        trackProfileView(
            profile = profile,
            dateFmt = "",
            isLikedByTargetUser = false,
            trackEvent = true,
            contextualTrackingId = contextualTrackingId,
            analyticEventElement = analyticEventElement ?: CallaRoType.Photo.value,
            analyticEventElementIndex = analyticEventElementIndex ?: 1,
            fromDeck = false,
        )

    suspend fun trackPassDecision(
        genericProfile: GenericProfile,
        domainProfile: DiscoveryDomainProfile,
        passSourceOrigin: SourceOrigin,
        result: DecisionResult,
        adContext: DecisionAdContext,
    ) {
        val dto = EventInfoDTO(
            userId = genericProfile.userId,
            trackingId = genericProfile.trackingId,
            sourceEvent = SourceEvent.SWIPE,
            sourceOrigin = passSourceOrigin,
            lastAdMillis = adContext.lastAdMillis,
            isAdShown = adContext.isAdShown,
        )
        // A pass is always stored as SwipeDecision.NO.
        trackDecisionResultUseCase.execute(SwipeDecision.NO, domainProfile.id, dto, result)
    }

    override fun onStart() {
        // The dismissal event is tracked before the stored timer end is cleared to 0.
        eventTrackingManager.track(
            AnalyticsEventBuilder().name("RATE_CARD_DISCOUNT_TIMER_DISMISSED").build(),
        )
        rateCardDiscountTimerRepo.observeTimer()
        _internalState.update {
            it.copy(discountTimerEndMilli = 0L)
        }
    }

    // A null result from change keeps the current state; returns whether change produced a new one.
    fun updateDeckAdState(change: (DeckAdState) -> DeckAdState?): Boolean {
        var changed = false
        // update may run the lambda more than once under contention, so change should have no side
        // effects; changed reflects only the attempt that was finally stored.
        deckAdState.update { state ->
            val newState = change(state)
            changed = newState != null
            newState ?: state
        }
        return changed
    }

    override suspend fun loadAd(adId: String) {
        // Only ads that were never clicked are recorded as dismissed with a Left outcome; clicked
        // ads are not recorded here.
        val hasBeenClicked = deckAdState.value.clickedIds.contains(adId)
        if (!hasBeenClicked) {
            recordAdAction(adId, "Dismissed", AdOutcome.Left, AdEvent.Left)
        }
    }

    /**
     * Both checks must pass; a profile without non-blank text is never ad-eligible.
     */
    fun DiscoveryDomainProfile.isAdEligibleProfile(): Boolean =
        hasAnyNonBlankText() && isAiSuggestionsAvailable()

    fun onAdItemReady(adItem: GoogleAdItem) {
        // Ads that have not finished loading are never inserted into the deck.
        if (!adItem.loadedAd.isLoaded()) return
        // The insert runs later on the main scope, so the deck may not yet hold the ad when this
        // function returns.
        scope.mainScope.launch {
            _internalState.update {
                val interstitial = DiscoveryDeckInterstitial(id = adItem.id)
                val newDeck = it.profileDeck.insertElement(adItem, interstitial)
                it.copy(profileDeck = newDeck)
            }
        }
    }

    override suspend fun hasMoreProfiles(): Boolean {
        // While the learning-mode loading flag is set this reports no more profiles, without
        // looking at the deck or asking the loader.
        if (learningModeRepository.getLoadingFlow().value) return false
        val stateIterator: Iterator<Identifiable> = this.currentDeckItems().iterator()

        while (stateIterator.hasNext()) {
            val item = stateIterator.next()
            if (item is DiscoveryItem) return true
        }

        // Returns true as soon as the loader yields a non-null deck, even one without profiles;
        // false only when the current deck has no DiscoveryItem and nothing could be loaded.
        return getDiscoveryDeckInterstitial.loadDeck()?.let { return true } ?: false
    }

    suspend fun refreshDeckState() {
        swipeCounter.incrementGalteRexTooltipSwipeCount()
        swipeCounter.incrementSwipeCount()
        adFacade.resetSlots()
        // In learning mode only ads are handled: the dislike and super-like modal counters are not
        // advanced and the deck is not reloaded.
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) {
            showInterstitialIfNeeded(
                leavingItemId = null,
                adsOnly = true,
            )
            prefetchDiscoveryAd()
        } else {
            swipeCounter.incrementSwipeDisLikeCounts()
            swipeCounter.getAndIncrementGalteRexModalSwipeCount()
            prepareDeck()
            prefetchDiscoveryAd()
        }
    }

    override suspend fun retry() {
        prepareDeck()
        // After reloading, the current deck items are published again as an immutable list so
        // observers see the refreshed deck.
        _internalState.update { it -> it.copy(profileDeck = currentDeckItems().toImmutableList()) }
    }

    /**
     * Loads an interstitial when the deck holds no ad item, then shows an ad if voting is open.
     * In ads-only or learning mode the ad is only shown when an ad item is on top of the deck.
     */
    suspend fun showInterstitialIfNeeded(
        leavingItemId: String?,
        adsOnly: Boolean,
    ) {
        // With an empty deck no interstitial is loaded and no ad is shown.
        if (currentDeckItems().isEmpty()) {
            return
        }
        val isSuppressed = adsOnly || learningModeRepository.getLoadingFlow().value
        // A new interstitial is loaded only while the deck holds no ad item, so at most one is
        // added per call.
        if (!currentDeckItems().any { it is GoogleAdItem }) {
            getDiscoveryDeckInterstitial.loadDeck()?.let { it2 ->
                insertInterstitial(
                    interstitial = it2,
                    isLearningModeSuppressed = isSuppressed,
                    leavingItemId = leavingItemId,
                )
            }
        }

        // When suppressed, an ad is shown only if an ad item is already on top of the deck.
        if (isSuppressed && currentDeckItems().firstOrNull() !is GoogleAdItem) {
            return
        }

        if (mercuryAdsFacade.isVotingOpen()) {
            maybeShowAd()
        }
    }

    override suspend fun flushEvents() {
        // Only an ad on top of the deck is flushed; if the top item is a profile or the deck is
        // empty, nothing happens.
        val visibleAdItem = currentDeckItems().firstOrNull() as? GoogleAdItem ?: return
        loadAd(visibleAdItem.id)
    }

    override suspend fun prepareDeck() {
        reloadDeck(null)
    }

}
