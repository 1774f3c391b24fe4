package com.aa.swipe.v3.discovery.domain.facade

import analytics.AnalyticsEventBuilder
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionOutcome
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.app.swipe.v3.common.usecases.RewindDislikeUseCase
import com.app.swipe.v3.common.usecases.RewindResult
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import app.featureflags.DramerenFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import likes.LikeSource
import app.discovery.sections.GenericProfile
import app.discovery.sections.ProfilePhotoSource
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class DiscoveryFacadeImpl(
    private val sendUserProfileDecisionUseCase: DecisionUseCase,
    private val rewindProfileUseCase: RewindDislikeUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val swipeCounter: SwipeCountManager,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val mercuryAdsFacade: VoteTracker,
    private val adFacade: DiscoveryBannerFacade
) : DiscoveryFacade, DiscoveryContext {

    private val _internalState = MutableStateFlow(DiscoveryDomainModel())

    /**
     * Caches for each deck mode.
     */
    private val deckCaches = mapOf(
        DeckMode.Discover to DeckCache(),
        DeckMode.Hotlist to DeckCache(),
        DeckMode.SecretAdmirer to DeckCache()
    )

    private val deckAdState = MutableStateFlow(DeckAdState())

    private var selectedDeckMode = DeckMode.Discover

    override suspend fun onProfileLiked(profile: GenericProfile, item: ProfilePhotoSource?) {
        // A second decision while one is in flight is dropped. Every exit after the flag is set
        // clears it again: the quality block, an unsuccessful result, the pass animation and the
        // exception handler.
        if (_internalState.value.isProcessingDecision) return
        // Only items in the current deck that are DiscoveryDomainProfile get a decision. Anything
        // else returns before the flag is set, so nothing needs resetting.
        val discoveryDomainProfile =
            currentDeckItems.find { it.id == profile.userId } as? DiscoveryDomainProfile
                ?: return
        _internalState.update { it.copy(isProcessingDecision = true) }
        val sourceOrigin = selectedDeckMode.getSourceOrigin(dramerenFeatureProvider)

        val decisionInfo = getDecisionInfo()
        try {
            when (val outcome = sendUserProfileDecisionUseCase.decide(
                swipeDecision = SwipeDecision.NO,
                targetUserId = discoveryDomainProfile.id,
                sourceOrigin = sourceOrigin,
                trackingId = discoveryDomainProfile.trackingId,
                null,
            )) {

                is DecisionOutcome.DecisionOutcomeProfileQualityBlocked -> {
                    // A quality block opens the profile quality flow with its step ids and returns
                    // without animating, so the profile stays in the deck.
                    _internalState.update {
                        it.copy(
                            uiEvent = DiscoveryEffect.OpenProfileQuality(
                                outcome.profileQualityStepIds
                            ),
                            isProcessingDecision = false
                        )
                    }
                    return
                }

                is DecisionOutcome.DecisionOutcomeCompleted -> {
                    val result = outcome.decisionResult
                    // An unsuccessful result clears the flag but emits no UI event and tracks
                    // nothing.
                    if (!result.isSuccessful) {
                        _internalState.update { it.copy(isProcessingDecision = false) }
                        return
                    }
                    trackDecisionResult(
                        profile,
                        discoveryDomainProfile,
                        sourceOrigin,
                        result,
                        decisionInfo
                    )
                }
            }
            // Reached only after a successful completed outcome; the other branches return first.
            _internalState.update {
                it.copy(
                    uiEvent = DiscoveryEffect.AnimatePass(
                        discoveryDomainProfile,
                        item
                    ),
                    isProcessingDecision = false
                )
            }
        } catch (e: Exception) {
            // On any exception only the flag is released, so the same profile can be decided
            // again.
            _internalState.update { it.copy(isProcessingDecision = false) }
        }
    }


    fun maybeShowAd() {
        val nextItem = currentDeckItems.firstOrNull()
        // The ad check needs a next item that is a GoogleAdItem or a DiscoveryItem; an empty deck
        // is a no-op.
        if (nextItem == null || nextItem !is GoogleAdItem && nextItem !is DiscoveryItem) return

        // The same Int-converted swipe count goes to both shouldShow and setCurrentVote.
        if (mercuryAdsFacade.shouldShow(swipeCount = swipeCounter.swipeCount.value.toInt())) {
            mercuryAdsFacade.setCurrentVote(swipeCounter.swipeCount.value.toInt())
            trackDiscountConflict(nextItem)
        }
    }

    fun removeAdItem(adItem: GoogleAdItem) {
        // The ad is removed from every deck mode's cache, not only the selected one.
        deckCaches.forEach { it.value.items.remove(adItem) }
        // This is read before the state update so it reflects whether the ad was displayed before
        // removal; only then is the banner timer reset.
        val wasCurrent = deckAdState.value.displayedIds.contains(adItem.id)
        updateDeckAdState { it.withRemovedProfile(adItem) }
        if (wasCurrent) {
            adFacade.resetBannerTimer()
        }
    }

    override fun removeProfile(id: String) {
        // toImmutableList publishes a snapshot, so later changes to the deck list don't show
        // through the state.
        currentDeckItems.removeIf { it.id == id }
        _internalState.update { it.copy(profileDeck = currentDeckItems.toImmutableList()) }
    }

    override fun stopPolling() {
        _internalState.update {
            // An Idle state is returned unchanged, so no new state value is produced.
            if (it.uiEvent != DiscoveryEffect.Idle)
                it.copy(uiEvent = DiscoveryEffect.Idle)
            else it
        }
    }

    fun trackRateCardDiscountTimerDisplayed() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .event("RATE_CARD_DISCOUNT_TIMER_DISPLAYED")
                .build()
        )
    }

    override suspend fun loadMore() {
        if (_internalState.value.isProcessingDecision) return
        // This is a no-op while a decision is in flight or when no profile is recorded for rewind.
        val profileToRewind = _internalState.value.profileToRewind ?: return
        // TierOne wins when both flags are on; the result is null when neither is.
        val rateCardType = if (appConfiguration.tierOneEnabledFlow.value)
            RateCardType2.TierOne
        else if (appConfiguration.tierTwoEnabledFlow.value)
            RateCardType2.TierTwo
        else null

        // Without the Rewind feature, the subscription card is shown only if a tier is enabled.
        // With no tier, the use case runs anyway. This path leaves isProcessingDecision untouched.
        if (!memberManager.isFeatureEnabled(MemberFeature.Rewind) && rateCardType != null) {
            _internalState.update {
                it.copy(
                    isRewindBlocked = true,
                    uiEvent = DiscoveryEffect.ShowSubscription(
                        rateCardType,
                        SourceOrigin.MAIN,
                        SourceEvent.REWIND_CTA,
                        profileToRewind
                    )
                )
            }
            return
        }

        _internalState.update { it.copy(isProcessingDecision = true) }
        // The timer end is read once before the call and stored on every outcome, including
        // failure.
        val rateCardTimerEnd = getRateCardTimerEnd()
        try {
            val result = rewindProfileUseCase.rewindDislike(
                rewindUserId = profileToRewind,
                deck = _internalState.value.profileDeck,
                likesOriginType = selectedDeckMode.getLikesOriginType(
                    dramerenFeatureProvider
                )
            )
            when (result) {
                is RewindResult.Success -> {
                    _internalState.update {
                        it.copy(
                            discountTimerEndMillis = rateCardTimerEnd,
                            uiEvent = DiscoveryEffect.AnimateRewind(profileToRewind),
                            isProcessingDecision = false
                        )
                    }
                }

                is RewindResult.PaymentRequired -> {
                    _internalState.update {
                        it.copy(
                            isRewindBlocked = true,
                            discountTimerEndMillis = rateCardTimerEnd,
                            uiEvent = DiscoveryEffect.ShowSubscription(
                                rateCardType ?: RateCardType2.TierOne,
                                SourceOrigin.MAIN,
                                SourceEvent.REWIND_CTA,
                                profileToRewind
                            ),
                            isProcessingDecision = false
                        )
                    }
                }

                else -> {
                    // Any other result blocks rewind without emitting a UI event.
                    _internalState.update {
                        it.copy(
                            isRewindBlocked = true,
                            discountTimerEndMillis = rateCardTimerEnd,
                            isProcessingDecision = false
                        )
                    }
                }
            }
        } catch (e: Exception) {
            _internalState.update {
                it.copy(
                    isRewindBlocked = true,
                    discountTimerEndMillis = rateCardTimerEnd,
                    isProcessingDecision = false
                )
            }
        }
    }


    override fun canLikeUser(userId: String, isFromUpsell: Boolean): Boolean {
        // With a positive super-like balance, this returns false and shows nothing. At balance 0
        // it shows the SuperLike rate card and returns true.
        if (memberManager.balancesFlow.value.superLike > 0) return false
        val sourceOrigin =
            if (isFromUpsell) SourceOrigin.UPSELL_DRAWER else LikeSource.Discover.getSourceOrigin()
        val sourceEvent =
            if (isFromUpsell) SourceEvent.SUPER_LIKE_UPSELL_MODAL else SourceEvent.LIKE_CTA
        showRateCard(RateCardType2.SuperLike, sourceOrigin, sourceEvent, userId)
        return true
    }

}
