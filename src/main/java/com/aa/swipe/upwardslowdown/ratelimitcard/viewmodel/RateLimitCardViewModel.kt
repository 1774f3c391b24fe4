package com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel

import com.aa.swipe.rate_card.SourceOrigin
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.GenderStore
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.ui.countdowntextview.DefaultCountDownListener
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardAction
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardCommand
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardState
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import com.elvodex.util.GenderDefaults
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The card starts as SlowdownNotReached.
 */
class RateLimitCardViewModel(
    private val prefs: AppPreferences,
    private val profileRepo: AffinityProfileRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberBalanceManager,
    private val swipeCountManager: SwipeCountManager,
    private val defaultUrl: String,
    private val appConfiguration: AppConfiguration,
) : MviViewModel<RateLimitCardState>(RateLimitCardState.SlowdownNotReached) {
    /**
     * Holds the showDatingDetails coroutine; while it is active, further showDatingDetails calls
     * are ignored.
     */
    private var job: Job? = null
    private var slowDatingReview: SlowDatingReview? = null

    /**
     * Analytics map to hold event data.
     */
    private val analyticsMap =
        mutableMapOf("sourceOrigin" to sourceOrigin())

    val countDownListener =
        object : DefaultCountDownListener() {
            // When the countdown ends, the card moves to SlowdatingRemoved whatever state it held.
            override fun onFinished(): String {
                updateState(RateLimitCardState.SlowdatingRemoved)
                return super.onFinished()
            }
        }

    /**
     * Tracks an analytics event with the provided event type and additional data.
     *
     * @param eventType The type of the analytics event to track.
     * @param additionalData An optional map of additional data to include with the event.
     */
    private fun trackAnalyticsEvent(
        eventType: AnalyticsEvent,
        additionalData: Map<String, String>? = null,
    ) {
        // If additional data is provided, merge it with the base analytics map
        additionalData?.let { analyticsMap.putAll(it) }

        // Create an analytics event using the builder, with event name and analytics map
        val event =
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(analyticsMap)
                .build()

        // Track the event using the event tracking manager
        eventTrackingManager.trackEvent(event)
    }

    override suspend fun handleAction(action: MviAction) {
        // Debounced per action string, so a repeat of the same action inside the debounce window
        // is dropped before any handling.
        if (!ClickDebouncer.isClickAllowed(action.toString())) return
        when (action) {
            RateLimitCardAction.PeopleMissedButtonSelected -> {
                // With no slowDatingReview, tapping does nothing: no analytics event and no
                // navigation.
                slowDatingReview?.let {
                    // Keys merged by earlier events stay in analyticsMap, so this event also
                    // carries them.
                    trackAnalyticsEvent(
                        AnalyticsEvent.USD_SECOND_LOOK_CTA_TAPPED,
                        null,
                    )
                    dispatchCommand(
                        RateLimitCardCommand.GoToPeopleMissedScreen(slowDatingReview = it),
                    )
                }
            }

            RateLimitCardAction.USDCommunityButtonSelected -> {
                // Set before navigating so any later SlowdownReached state is built with
                // showCommunityPrompt false.
                prefs.setHasClickedUSDCommunityButton(true)
                dispatchCommand(command = RateLimitCardCommand.GoToCommunitiesExperience)
            }
        }
    }

    fun resetState() {
        updateState(RateLimitCardState.SlowdownNotReached)
    }

    suspend fun isSlowdownEligible(): Boolean {
        return false
    }

    suspend fun fetchUserGender(): Gender {
        val selfResponse = profileRepo.fetchSelfUser()
        // A non-null data that is not a User throws here; null falls through to the stored
        // default.
        val userData = selfResponse.data as User?
        // Prefer the gender from the user's search criteria, else fall back to the stored default
        userData?.searchCriteria?.gender?.let { return it }

        return GenderDefaults.withDefault(GenderStore.getGender())
    }

    /**
     * Resets the shown state when the slowdown override or testing flag is on,
     * the slowdown has been reached and the member is eligible.
     */
    fun resetIfEligible() {
        // Only acts from SlowdownReached, so a card that is not shown or is already removed is
        // never reset here.
        if ((appConfiguration.isSlowdownOverriden().value || appConfiguration.isSlowdownTesting().value) &&
            state.value is RateLimitCardState.SlowdownReached &&
            memberManager.isMemberEligible()
        ) {
            resetState()
        }
    }

    fun showDatingDetails(datingDetails: DatingDetails) {
        return when {
            // The details from this call are dropped, not queued, so the running job keeps the
            // earlier reset time and count.
            job?.isActive == true -> {
                // nothing to do here; a job showing dating details is already running
            }

            else -> {
                job =
                    viewModelScope.launch {
                        // Extract the resetsAtDateTimeOffset from the DatingDetails object
                        // We use let to handle it as a local variable
                        datingDetails.resetsAtDateTimeOffset.let { resetsAt ->
                            datingDetails.let {
                                val usdSwipesRemaining = it.remainingProfileCount.toString()

                                // calculate local remaining swipes
                                val localRemainingSwipes =
                                    usdSwipesRemaining.toInt() - swipeCountManager.slowDownSwipeCount.value.toInt()

                                // Create a map with the event data
                                val eventData =
                                    mapOf(
                                        "usdSwipesRemaining" to usdSwipesRemaining,
                                        "resetsAt" to resetsAt.toString(),
                                        "localProfilesRemaining" to localRemainingSwipes.toString(),
                                    )

                                // Track the card display event
                                trackAnalyticsEvent(
                                    AnalyticsEvent.USD_CARD_DISPLAYED,
                                    eventData,
                                )
                            }

                            // Fetch the slowdown eligibility status
                            val isSlowdownEligible = isSlowdownEligible()

                            // Fetch the user's selected gender
                            val gender = fetchUserGender()

                            // Update the state with the SlowdownReached state and pass in the calculated values
                            updateState(
                                RateLimitCardState.SlowdownReached(
                                    resetsAt = resetsAt,
                                    enabled = isSlowdownEligible,
                                    gender = gender,
                                    communityTitle = slowDatingReview?.communityCtaTitle,
                                    communityDescription = slowDatingReview?.communityCtaSubtitle,
                                    showCommunityPrompt = !prefs.isHasClickedUSDCommunityButton(),
                                ),
                            )
                        }
                    }
            }
        }
    }

    companion object {
        private const val TAG = "Upward Slowdown"
        const val suffixColorRes = 2131100114
    }

    /** The card sits in the main swiper deck, so its events carry that origin's code. */
    private fun sourceOrigin(): String = SourceOrigin.MAIN.value.toString()
}
