package com.aa.swipe.swiper.viewmodel

import analytics.AnalyticsEventBuilder
import androidx.lifecycle.viewModelScope
import com.aa.swipe.advancedfilters.domain.AdvancedFilterObserverUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.SwiperCommand.AttemptDecision
import com.aa.swipe.swiper.model.SwiperCommand.Close
import com.aa.swipe.swiper.model.SwiperCommand.LoadAdvancedFilters
import com.aa.swipe.swiper.model.SwiperCommand.OpenSwiperSettingsActivity
import com.aa.swipe.swiper.model.SwiperCommand.ShowRateCard
import com.aa.swipe.swiper.model.SwiperState
import com.elvodex.util.ClickDebouncer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin

class SwiperViewModel(
    private val memberManager: MemberBalanceManager,
    private val eventTrackingManager: EventTrackingManager,
    private val setAdvancedFiltersVisibilityUseCase: AdvancedFilterObserverUseCase,
    private val profileQualityFacade: ProfileQualityFacade
) : MviViewModel<SwiperState>() {

    private var boostSessionStartedJob: Job? = null

    /**
     * Used to track if the user has pressed the block button.
     */
    private var isBlocking = false

    private var superLikedUser: User? = null
    private lateinit var otherUser: User
    private var sourceOriginOverride: SourceOrigin? = null

    companion object

    fun observeBoostSession() {
        // Cancels any earlier collector so repeated calls never dispatch duplicate boost updates.
        boostSessionStartedJob?.cancel()
        boostSessionStartedJob = viewModelScope.launch {
            memberManager.getBoostSessionStartedFlow().collect { event ->
                dispatch(UpdateBoostMode(event.isBoosted()))
            }
        }
    }

    suspend fun handleDecision(decision: SwipeDecision, superLikedUser: User) {
        when(decision) {
            SwipeDecision.YES, SwipeDecision.NO -> {
                // YES and NO share the "intentButtons" key with a 500 ms window, so quick taps
                // across both buttons count as one decision.
                if (ClickDebouncer.isClickAllowed("intentButtons", 500)) {
                    dispatchCommand(AttemptDecision(decision, getDisplayedUser()))
                }
            }
            SwipeDecision.SUPER -> {
                if (ClickDebouncer.isClickAllowedOnce("superlikeButtonId")) {
                    if (memberManager.hasSuperLike()) {
                        dispatchCommand(AttemptDecision(decision, getDisplayedUser()))
                    } else {
                        // Kept only when the member has no super like; the rate card is shown
                        // instead of a decision.
                        this.superLikedUser = superLikedUser
                        // otherUser is lateinit, so it is checked first to avoid
                        // UninitializedPropertyAccessException; without it the rate card gets no
                        // user and shows purchase plans.
                        if (::otherUser.isInitialized) {
                            dispatchCommand(
                                ShowRateCard(
                                    rateCardType = RateCardType.SuperLike,
                                    origin = sourceOriginOverride ?: SourceOrigin.MAIN,
                                    reportedEvent = SourceEvent.LIKE_CTA,
                                    user = otherUser
                                )
                            )
                        } else {
                            dispatchCommand(
                                ShowRateCard(
                                    rateCardType = RateCardType.SuperLike,
                                    origin = sourceOriginOverride ?: SourceOrigin.MAIN,
                                    reportedEvent = SourceEvent.LIKE_CTA,
                                    user = null,
                                    showPurchasePlans = true
                                )
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    fun isAdvancedFiltersShown(): Boolean {
        return state.value.showAdvancedFilters
    }

    /**
     * Toggles the state of the advanced filters on the SwiperViewModel.
     */
    suspend fun toggleAdvancedFilters() {
        // Locked filters are never toggled; settings open instead.
        if (state.value.isAdvancedFiltersLocked) {
            dispatchCommand(OpenSwiperSettingsActivity())
            return
        }

        val requestShowFilters = !state.value.showAdvancedFilters
        val response = setAdvancedFiltersVisibilityUseCase.setVisibility(requestShowFilters)

        // A null response means visibility was not set, so settings open as the fallback.
        if (response != null) {
            dispatchCommand(LoadAdvancedFilters(response.filters, true))
            copyStateWithFlags(
                state.value,
                state.value.buttonVisibility,
                false,
                !state.value.showAdvancedFilters
            )
        } else {
            dispatchCommand(OpenSwiperSettingsActivity())
        }
    }

    fun blockUserById(userId: String) {
        if (ClickDebouncer.isClickAllowedOnce("blockConfirmDialog")) {
            // Set before the request starts so showBlockConfirmation ignores taps while the pass
            // call is in flight.
            isBlocking = true
            viewModelScope.launch {
                val response = interactionsRepo.passUser(userId = userId)

                if (response.isSuccessful()) {
                    dispatchCommand(ConnectionsOptionsCommand.CloseConnection(userId = userId))
                } else {
                    dispatchCommand(ConnectionsOptionsCommand.ErrorBlocking(userId = userId))
                }

                blockedUserIds.add(userId)
                // isBlocking stays true for 250 ms after the result, covering taps that arrive
                // just after the command.
                delay(250)
                isBlocking = false
            }
        }
    }

    suspend fun closeSwiper() {
        // Only these two origins send an analytics event; Close is dispatched for every origin.
        if (sourceOriginOverride == SourceOrigin.SEE_WHO_LIKED_YOU
            || sourceOriginOverride == SourceOrigin.STANDOUTS) {
            val event = if (sourceOriginOverride == SourceOrigin.SEE_WHO_LIKED_YOU) {
                "NOTES_TAPPED_SWLY_CLOSE"
            } else {
                "SPOTLIGHT_PROFILE_DISMISSED"
            }
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setEventName(event)
                    .build()
            )
        }
        dispatchCommand(Close)
    }

    suspend fun showBlockConfirmation(user: User) {
        // Needs both a fresh debounce pass and no block in progress; a user with a null name gets
        // no dialog.
        if (ClickDebouncer.isClickAllowedOnce("blockUser") && !isBlocking) {
            if (user.name != null) {
                dispatchCommand(
                    ConnectionsOptionsCommand.ShowBlockConfirmation(
                        userId = user.id,
                        name = user.name
                    )
                )
            }
        }
    }

    suspend fun isProfileQualityGatePassed(): Boolean {
        // Any failure while loading is logged and treated as a failed gate.
        return runCatching {
            val report = profileQualityFacade.loadProfileQuality(true)
            val completion = report?.profileCompletion

            // Passes only when eligible is exactly true and steps remain; a null report or
            // completion yields false.
            completion?.info?.eligible == true && !profileQualityFacade.allStepsCompleted()
        }.getOrElse {
            Logger.error(tag, it, "Failed to evaluate profile quality gate")
            false
        }
    }

}
