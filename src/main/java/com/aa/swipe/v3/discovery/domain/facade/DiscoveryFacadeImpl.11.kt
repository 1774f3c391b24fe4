package com.aa.swipe.v3.discovery.domain.facade

import analytics.events.AnalyticsEvent
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionOutcome
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.app.swipe.v3.common.usecases.GetCallaRoUseCase
import com.aa.swipe.v3.discovery.domain.model.AdClickResult
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AdGesture
import com.aa.swipe.v3.discovery.domain.model.AdOutcome
import com.aa.swipe.v3.discovery.domain.model.AdTarget
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickUrlBuilder
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdInteractionReporter
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdOutcomeReporter
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import diagnostics.AdDiagnostics
import coroutine.dispatch.DispatcherProvider
import app.featureflags.DramerenFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.format.ProfileLayoutItem
import logging.Logger
import app.ratecard.discount.RateCardDiscountRepository
import app.discovery.sections.GenericProfile
import app.discovery.sections.ProfilePhotoSource
import app.sentencebuilder.SentenceBuilderConfig
import app.sentencebuilder.SentenceBuilderType

class DiscoveryFacadeImpl(
    private val getCallaRoUseCase: GetCallaRoUseCase,
    private val getProfileLayoutConfigUseCase: GetProfileLayoutConfigUseCase,
    private val rateCardDiscountTimerRepo: RateCardDiscountRepository,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val prefs: AppPreferences,
    private val scope: DispatcherProvider,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase,
    private val reportDiscoveryAdInteraction: AdInteractionReporter,
    private val reportDiscoveryAdInterstitialEvent: AdOutcomeReporter,
    private val openDiscoveryAdClick: AdClickUrlBuilder,
    private val adDiagnostics: AdDiagnostics,
) : DiscoveryFacade,
    DiscoveryContext {

    private val _internalState = MutableStateFlow(
        DiscoveryDomainModel(
            deckMode = DeckMode.Placeholder,
        )
    )

    private var selectedDeckMode: DeckMode = DeckMode.Placeholder

    // Returns the end of a still running discount timer, or 0 when there is none or it has expired.
    suspend fun getRateCardTimerEnd(): Long {
        val discountTimer = rateCardDiscountTimerRepo.loadRateCardDiscountTimer()
        var timer = 0L
        if (discountTimer != null) {
            // An end time at or before now counts as expired. The method returns 0 and only calls
            // observeTimer.
            if ((discountTimer.endAtMilli - System.currentTimeMillis()) <= 0L) {
                rateCardDiscountTimerRepo.observeTimer()
            } else {
                // A discountTimerEndMilli of 0 means no timer is shown yet, so display is tracked
                // once and not on every later call while the timer runs.
                if (_internalState.value.discountTimerEndMilli == 0L) {
                    trackRateCardDiscountTimerDisplayed()
                }
                timer = discountTimer.endAtMilli
            }
        }
        return timer
    }

    override fun startTimer(timerEndMilli: Long) {
        // Unlike getRateCardTimerEnd, this always tracks display, even when the same end time is
        // set again.
        trackRateCardDiscountTimerDisplayed()
        _internalState.update { it.copy(discountTimerEndMilli = timerEndMilli) }
    }

    private var cachedLayoutConfig: List<ProfileLayoutItem>? = null

    suspend fun getLayoutConfig(): List<ProfileLayoutItem> {
        // The first result is kept for the life of this instance, so the swiper config is read
        // only once.
        return cachedLayoutConfig ?: getProfileLayoutConfigUseCase.getLayoutConfigs(getCallaRoUseCase.getCallaRo()).also {
            cachedLayoutConfig = it
        }
    }

    suspend fun recordAdInteraction(
        adId: String,
        interactionType: String,
        outcome: AdOutcome,
        diagnosticEvent: AdEvent,
        gestureEvent: AnalyticsEvent?,
    ) {
        // An unknown adId records, dismisses and reports nothing.
        val targetAd = findAdForRemoval(adId) ?: return
        adDiagnostics.record(diagnosticEvent)
        dismissAd(targetAd)
        resetDeckState()
        gestureEvent?.let { trackEvent(it, targetAd.buildTrackingParams()) }
        reportDiscoveryAdInteraction.trackInteraction(targetAd, interactionType)
        reportDiscoveryAdInterstitialEvent.reportOutcome(targetAd, outcome)
    }

    override suspend fun onProfileAction(
        profile: GenericProfile,
        item: ProfilePhotoSource?,
    ) {
        // A profile missing from the deck is not passed. The current list is republished with an
        // Idle effect so any pending swipe animation is dropped.
        val profileToPass = currentDeckItems().firstOrNull { it.id == profile.userId } as? DiscoveryDomainProfile
        if (profileToPass == null) {
            _internalState.update {
                it.copy(
                    profileList = currentDeckItems().toImmutableList(),
                    swipeEffect = DiscoveryEffect.Idle,
                )
            }
            return
        }

        // The profile is removed and cached synchronously, before the decision is sent, so rewind
        // can offer it back whatever the request returns.
        currentDeckItems().remove(profileToPass)
        currentDeckCache().cachedDeckItem = profileToPass
        currentDeckCache().offerRewind = true
        _internalState.update {
            it.copy(
                profileList = currentDeckItems().toImmutableList(),
                offerRewind = true,
                rewindProfile = profileToPass,
                swipeEffect = DiscoveryEffect.AnimateSwipePass(profileToPass),
                isSwiping = false,
            )
        }

        // Source origin and ad context are captured before launching, so a deck mode change while
        // the decision is in flight does not alter what is sent.
        val sourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider)
        val adContext = buildAdContext()
        scope.computeScope().launch {
            refreshCurrentDeck()
            _internalState.update { it.copy(profileList = getProfileList().toImmutableList()) }
            try {
                val decisionOutcome = sendUserProfileDecisionUseCase.decide(
                    swipe = SwipeDecision.NO,
                    profileId = profileToPass.id,
                    sourceOrigin = sourceOrigin,
                    profileSourceId = profileToPass.profileSourceId,
                    depersonalizePosition = null,
                )

                when (decisionOutcome) {
                    is DecisionOutcome.DecisionOutcomeProfileQualityBlocked -> {
                        _internalState.update {
                            it.copy(
                                swipeEffect = DiscoveryEffect.OpenProfileQuality(decisionOutcome.profileQualityStepIds),
                                isSwiping = false,
                            )
                        }
                    }

                    is DecisionOutcome.DecisionOutcomeCompleted -> {
                        val decisionResult = decisionOutcome.decisionResult
                        // An unsuccessful result skips both apply steps. The local removal from
                        // the deck is not undone here.
                        if (!decisionResult.isSuccessful) {
                            return@launch
                        }
                        applyProfileDecision(
                            profile = profile,
                            profileToPass = profileToPass,
                            sourceOrigin = sourceOrigin,
                            decisionResult = decisionResult,
                            adContext = adContext,
                        )
                        applyDecision(
                            profile = profile,
                            profileToPass = profileToPass,
                            refresh = true,
                            item = item,
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.error("DiscoveryFacade", e, "Exception while sending swipe pass decision.")
            }
        }
    }

    fun getIsPrefFlagEnabled(): Boolean {
        return prefs.isLastKnownDramerenModeSelected()
    }

    override suspend fun handleGesture(
        adId: String,
        gesture: AdGesture,
        target: AdTarget,
    ): String? {
        // An unknown adId returns null with no tracking or dismissal.
        val adItemToRemove = findAdForRemoval(adId) ?: return null
        trackEvent(
            if (gesture == AdGesture.Swipe) AnalyticsEvent.AD_YES else AnalyticsEvent.AD_CLICK,
            adItemToRemove.buildTrackingParams(),
        )
        adDiagnostics.record(AdEvent.Clicked(gesture))
        // Only taps report an interstitial outcome; swipes are tracked as AD_YES instead.
        if (gesture == AdGesture.Tap) {
            reportDiscoveryAdInterstitialEvent.reportOutcome(adItemToRemove, AdOutcome.Tapped)
        }

        // A failed click is logged and reported as "Ad Click Failed", with an empty string when
        // the exception has no message. The deep link then becomes null.
        val deepLink = try {
            val clickDestination = openDiscoveryAdClick.openClick(
                adItemToRemove,
                target.url,
                gesture,
            )
            when (clickDestination) {
                is AdClickResult.Url -> clickDestination.url
                is AdClickResult.NoUrl -> null
            }
        } catch (e: Exception) {
            Logger.error("DiscoveryFacade", e, "Ad click failed for $adId")
            reportDiscoveryAdInteraction.trackInteraction(adItemToRemove, "Ad Click Failed", e.message ?: "")
            null
        }

        when {
            // A loaded ad or one with a deep link goes through dismissAdItem; any other ad goes
            // through dismissAd.
            adItemToRemove.loadedAd.isLoaded() -> {
                dismissAdItem(adItemToRemove)
            }

            deepLink != null -> {
                dismissAdItem(adItemToRemove)
            }

            else -> {
                dismissAd(adItemToRemove)
            }
        }

        // The deck ad state keeps the item only when a deep link is returned to the caller.
        if (deepLink != null) {
            updateDeckAdState { withAdItem(adItemToRemove, it) }
        }

        // The deck state is reset on every path past the lookup, including failed clicks.
        resetDeckState()
        return deepLink
    }

    suspend fun fetchSentenceBuilderConfig(): SentenceBuilderConfig {
        return fetchSentenceBuilderConfigUseCase.buildSentenceConfig(SentenceBuilderType.FUTURE_BUILDER.id)
    }

}
