package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.alcdiscounts.interstitial.presentation.ShouldShowAlcDiscountsInterstitialUseCase
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.reactions.interstitial.presentation.ShouldShowReactionInterstitial
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import app.drameren.gate.DramerenWarningPolicy
import kotlinx.coroutines.launch
import logging.Logger
import app.ratecard.RateCard
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import app.welveto.PerformanceTracer

class SwiperViewModel(
    private val swlyAlcRepository: SwlyAlcRepository,
    private val prefs: AppPreferences,
    private val appConfiguration: AppConfiguration,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberBalanceManager,
    private val shouldInjectGenderFilter: DramerenWarningPolicy,
    private val shouldShowReactionInterstitial: ShouldShowReactionInterstitial,
    private val shouldShowAlcDiscountsInterstitialUseCase: ShouldShowAlcDiscountsInterstitialUseCase
) : MviViewModel<SwiperState>(SwiperState()) {

    private var surveySwipeCount: Int = 0
    private var swlyAlcRateCard: RateCard? = null

    private var swiperFirstCardsTrace: PerformanceTracer.Trace? = null

    // Returns whether a trace was running before it was stopped.
    fun stopFirstCardsTrace(): Boolean {
        val wasRunning = swiperFirstCardsTrace != null
        swiperFirstCardsTrace?.stop()
        // Nulling the trace makes a second call return false and never stop the same trace twice.
        swiperFirstCardsTrace = null
        return wasRunning
    }

    suspend fun onRewindClicked() {
        // Taps within 500 ms on any button sharing the "intentButtons" key are dropped before any
        // user load or network call.
        if (!ClickDebouncer.isClickAllowed("intentButtons", 500L)) return
        val user = loadSavedUser()
        val rateCardType = when {
            appConfiguration.tierOneAvailable.value -> RateCardType.TierOne
            appConfiguration.tierTwoAvailable.value -> RateCardType.TierTwo
            else -> null
        }
        // Without the Rewind feature the paywall shows only when a tier is available; with
        // neither, this reaches the final declined branch.
        if (!memberManager.isFeatureEnabled(MemberFeature.Rewind) && rateCardType != null) {
            dispatchCommand(
                SwiperCommand.ShowSubscriptions(
                    rateCardType, SourceOrigin.MAIN, SourceEvent.REWIND_CTA, user
                )
            )
        } else if (memberManager.isFeatureEnabled(MemberFeature.Rewind) && user != null) {
            viewModelScope.launch {
                val searchMode = currentSearchModeFacade.currentSearchMode.value?.type
                val userId = user.id
                val displayId = user.trackingId.orEmpty()
                // Branch order matters: the drameren checks win over search mode, so a social
                // search mode with drameren on is still tagged as a drameren origin.
                val sourceType = when {
                    dramerenFeatureProvider.isDramerenEnabled() && learningModeStatus.value ->
                        LikesOriginType.DramerenSearch

                    dramerenFeatureProvider.isDramerenEnabled() ->
                        LikesOriginType.DramerenForYou

                    searchMode != null && searchMode != SearchMode.Dating ->
                        LikesOriginType.SwiperSocial

                    else -> LikesOriginType.Swiper
                }
                val dislikesRewind = interactionsRepo.rewindDislike(userId, displayId, sourceType)
                val userDislikesRewind = dislikesRewind.body
                // canRedeem must be exactly true; a missing body or a null flag counts as not
                // redeemable and falls through to the 403 check.
                if (userDislikesRewind?.canRedeem == true) {
                    dispatchCommand(SwiperCommand.PlayRewind(user))
                    // Clearing the saved user after playing stops the same card from being rewound
                    // twice.
                    prefs.rewindUser = null
                    val searchModeState = currentSearchModeFacade.currentSearchMode.value
                    val effectiveSearchMode = searchModeState?.type ?: SearchMode.getDefault()
                    // The cached response is rewritten only if one exists for the effective key; a
                    // null search mode uses the default mode's key.
                    mostRecentSearchModeResults[effectiveSearchMode.effectiveSearchValue(
                        dramerenFeatureProvider, learningModeStatus.value
                    )]?.let { mostRecentResponse ->
                        mostRecentSearchModeResults[effectiveSearchMode.effectiveSearchValue(
                            dramerenFeatureProvider, learningModeStatus.value
                        )] = updateMostRecentResponse(mostRecentResponse, user)
                    }
                    updateRewindAvailability(false)
                } else if (dislikesRewind.code == 403 && rateCardType != null) {
                    dispatchCommand(
                        SwiperCommand.ShowSubscriptions(
                            rateCardType, SourceOrigin.MAIN, SourceEvent.REWIND_CTA, user
                        )
                    )
                } else {
                    dispatchCommand(SwiperCommand.PlayRewindDeclined)
                }
            }
        } else {
            dispatchCommand(SwiperCommand.PlayRewindDeclined)
        }
    }

    suspend fun processSwipe(decision: SwipeDecision) {
        swipeCountManager.apply {
            incrementAdvertisementCount()
            incrementSwipeCount()
            incrementGalteRexTooltipSwipeCount()
            incrementSlowDownSwipeCount()
            incrementSwlyAlcSwipeCount()
        }
        // Counters are bumped first so this check sees the current swipe included.
        if (swlyAlcRepository.shouldShowInterstitial(swlyAlcRateCard)) {
            startSwlyAlcLoad()
        }

        // Handle the data for the surveys
        surveySwipeCount++

        when (decision) {
            // Decisions other than YES, SUPER and NO skip the survey and like counters but still
            // run every step after the when.
            SwipeDecision.YES,
            SwipeDecision.SUPER -> {
                incrementSurveyCount()
                val skipTooltipRefresh = injectSurveyIfDue()
                refreshState(skipTooltipRefresh)
                swipeCountManager.incrementSwipeLikeCounts()
            }

            SwipeDecision.NO -> {

                // survey interstitials
                incrementSurveyCount()

                // Caps the stored count at 5. Values 0 to 4 go up by one, and 5 stays 5 on every
                // later NO swipe.
                prefs.noSwipeCount.let {
                    if (it < 5) {
                        prefs.noSwipeCount = it + 1
                    }
                }

                val skipTooltipRefresh = injectSurveyIfDue()
                refreshState(skipTooltipRefresh)
                swipeCountManager.incrementSwipeDisLikeCounts()
            }

            else -> Logger.log(tag, "No need for action")
        }
        injectSwlyAlcInterstitial()
        showSwlyPopupIfEligible()
        showPriorityLikesDrawerIfVisible()
        showPersonalizeTooltipIfNeeded()
        showPowerBoostCardIfVisible()

        if (shouldInjectGenderFilter.shouldShowWarning()) {
            dispatchCommand(SwiperCommand.InjectGenderFilterInterstitial)
        }

        if (shouldShowReactionInterstitial.shouldShow()) {
            dispatchCommand(SwiperCommand.ShowReactionsInterstitial)
        }

        if (shouldShowAlcDiscountsInterstitialUseCase.shouldShow()) {
            dispatchCommand(SwiperCommand.ShowAlcDiscountsInterstitial)
        }

        // Launched separately so processSwipe returns without waiting for the refresh.
        viewModelScope.launch {
            refreshAfterSwipe()
        }
    }

    suspend fun handleSwipeCompleted(decisionCompleted: SwiperAction.SwipeCompleted) {
        dispatchCommand(SwiperCommand.ResetVoicePrompt)
        dispatchCommand(SwiperCommand.MaybeShowLikeUpgradeModal(decisionCompleted))
        showCrossSellModalIfNeeded()
    }

    companion object
}
