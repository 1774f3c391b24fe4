/*
 * Runs a three-page selfie-verification interstitial: it decides whether to show the dialog,
 * records analytics events, and moves the user through the pages. maybeShowInterstitial resets to
 * page 0 and emits the first Loaded state. When both the remote feature flag and the app
 * configuration flag are on, it either shows the dialog at once or defers to checkEligibility,
 * which fetches the user and applies timing rules stored in AppPreferences. After that,
 * PageSwapped actions keep `position` current, and handleCtaTap reads it to advance the pager or
 * accept. TryLater and accept both reset to page 0 before dispatching their command.
 */
package com.aa.swipe.selfie.interstitial.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.interstitial.InterstitialManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.AppPreferences
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.launch
import com.aa.swipe.rate_card.SourceOrigin
import verification.TriggerType
import java.util.Date

class SelfieVerificationInterstitialViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val resources: Resources,
    private val appConfiguration: AppConfiguration,
    private val prefs: AppPreferences,
    private val configManager: ConfigurationHolder,
) : MviViewModel<SelfieVerificationInterstitialState>(
    initialState = SelfieVerificationInterstitialState.Loading,
) {
    /**
     * Index of the current pager page, one of the companion page constants. showPage and
     * maybeShowInterstitial write it, and handleCtaTap reads it.
     */
    private var position = 0
    private var connectionText = ""
    /**
     * Set to true only by checkEligibility, and only when the timing rules pass for an UNVERIFIED
     * user; nothing in this class sets it back to false.
     */
    private var displaySelfieRulesPassed = false

    fun getDisplaySelfieRulesPassed() = displaySelfieRulesPassed

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SelfieVerificationInterstitialAction.PageSwapped -> {
                showPage(action.position)
            }

            is SelfieVerificationInterstitialAction.CTATapped -> {
                handleCtaTap()
            }

            is SelfieVerificationInterstitialAction.TryLater -> {
                onTryLater()
            }

            is SelfieVerificationInterstitialAction.LearnMore -> {
                dispatchCommand(SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification)
            }
        }
    }

    /**
     * Does not change `position` itself. It only asks the view to move the pager, and `position`
     * stays on the old page until a PageSwapped action reaches showPage. A value outside 0..2 does
     * nothing; from page 2 the tap accepts instead of advancing.
     */
    suspend fun handleCtaTap() {
        when (position) {
            GET_VERIFIED_POSITION -> {
                dispatchCommand(SelfieVerificationInterstitialCommand.ChangePagerPosition(position = HOW_IT_WORKS_INTRO_POSITION))
            }
            HOW_IT_WORKS_INTRO_POSITION -> {
                dispatchCommand(SelfieVerificationInterstitialCommand.ChangePagerPosition(position = HOW_IT_WORKS_MORE_DETAILS_POSITION))
            }
            HOW_IT_WORKS_MORE_DETAILS_POSITION -> {
                onAccepted()
            }
        }
    }

    /**
     * Returns true only when both flags are on and either shouldShow is true or checkEligibility
     * passes. Example: flags on, shouldShow false, accepted preference already set gives false.
     * The page-0 state is emitted even when the result is false.
     */
    suspend fun maybeShowInterstitial(
        shouldShow: Boolean,
        sourceOrigin: SourceOrigin? = null,
        triggerType: TriggerType = TriggerType.Manual,
    ): Boolean {
        var showScreen = false
        position = GET_VERIFIED_POSITION
        // Social search mode selects the "connection" wording; every other combination of modes
        // selects "match".
        if (appConfiguration.searchModes().value.contains(SearchMode.Social)) {
            connectionText = resources.getString(R.string.connection)
        } else {
            connectionText = resources.getString(R.string.match)
        }
        updateState(
            SelfieVerificationInterstitialState.Loaded(
                resources.getString(R.string.get_verified_connect),
                resources.getString(R.string.selfie_info_background, resources.getString(R.string.app_name)),
                resources.getString(
                    R.string.continue_the_players,
                    resources.getString(R.string.app_name),
                ),
            ),
        )
        if (configManager.config.featureFlags.selfieVerificationEnabled &&
            appConfiguration.getSelfieVerificationEnabled().value
        ) {
            // The forced path skips the accepted check and the user fetch, and leaves the shown
            // count and timestamp preferences unchanged.
            if (shouldShow) {
                trackInterstitialShown(sourceOrigin, triggerType)
                dispatchCommand(SelfieVerificationInterstitialCommand.ShowInterstitialDialog)
                showScreen = true
            } else {
                showScreen = checkEligibility()
            }
        }
        return showScreen
    }

    fun trackInterstitialShown(
        sourceOrigin: SourceOrigin?,
        triggerType: TriggerType,
    ) {
        val event =
            AnalyticsEventBuilder()
                .setName("SELFIE_VERIFICATION_INTERSTITIAL_SHOWN")
        // Parameters are attached only when sourceOrigin is non-null. Without it, triggerType is
        // dropped too, so the call from checkEligibility sends the event name alone.
        if (sourceOrigin != null) {
            event.setParams(
                mapOf(
                    "sourceOrigin" to sourceOrigin.value.toString(),
                    "triggerType" to triggerType.value.toString(),
                ),
            )
        }
        eventTrackingManager.track(event.build())
    }

    fun setDisplaySelfieRulesPassed(passed: Boolean) {
        displaySelfieRulesPassed = passed
    }

    /**
     * Returns false at once if the user already accepted. Otherwise it launches the fetch in
     * viewModelScope and joins it, so the caller suspends until `show` is final. A failed response
     * or null data leaves `show` false.
     */
    suspend fun checkEligibility(): Boolean {
        var show = false
        if (prefs.isSelfieVerificationInterstitialAccepted()) {
            return show
        }

        val job =
            viewModelScope.launch {
                val response = profileRepo.fetchSelfUser()
                val user = response.data
                if (response.isSuccessful && user != null) {
                    val daysSinceSignup = InterstitialManager.daysSince(prefs.getUserSignUpDate())
                    val daysSinceInterstitial = InterstitialManager.daysSince(prefs.getSelfieVerificationInterstitialTimestamp())

                    // First shown a day after sign-up, then once more at least two days later.
                    show =
                        (
                            prefs.getSelfieVerificationInterstitialTimestamp() == 0L &&
                                daysSinceSignup >= 1
                        ) ||
                            (
                                prefs.getSelfieVerificationInterstitialTimestamp() != 0L &&
                                    daysSinceInterstitial >= 2 &&
                                    prefs.getSelfieVerificationInterstitialCount() < 2
                            )
                    // `show` is returned even when no dialog is dispatched. Example: timestamp 0,
                    // signed up 3 days ago, status not UNVERIFIED gives true, but no dialog and no
                    // preference update.
                    if (show && user.selfieVerificationStatus == SelfieVerificationStatus.UNVERIFIED) {
                        trackInterstitialShown(null, TriggerType.Manual)
                        // Count and timestamp are updated only when the dialog is actually shown.
                        // Trace: the first showing sets count 1 and timestamp now. Two days later,
                        // count 1 < 2 passes and count becomes 2. After that the second clause
                        // always fails.
                        prefs.setSelfieVerificationInterstitialCount(prefs.getSelfieVerificationInterstitialCount() + 1)
                        prefs.setSelfieVerificationInterstitialTimestamp(Date().time)
                        setDisplaySelfieRulesPassed(true)
                        dispatchCommand(SelfieVerificationInterstitialCommand.ShowInterstitialDialog)
                    }
                }
            }
        job.join()
        return show
    }

    companion object {
        /**
         * Pager page indices, matched against `position` in handleCtaTap and showPage.
         */
        const val GET_VERIFIED_POSITION = 0
        const val HOW_IT_WORKS_INTRO_POSITION = 1
        const val HOW_IT_WORKS_MORE_DETAILS_POSITION = 2
        const val FIRST_TIME_TO_SHOW = 1
        const val SECOND_TIME_TO_SHOW = 2
    }

    /**
     * The three pages differ only in their first string; the background and continue texts are the
     * same on each. An unknown index is still stored in `position` but emits no state.
     */
    fun showPage(position: Int) {
        this.position = position
        when (position) {
            GET_VERIFIED_POSITION -> {
                updateState(
                    SelfieVerificationInterstitialState.Loaded(
                        resources.getString(R.string.get_verified_connect),
                        resources.getString(R.string.selfie_info_background, resources.getString(R.string.app_name)),
                        resources.getString(
                            R.string.continue_the_players,
                            resources.getString(R.string.app_name),
                        ),
                    ),
                )
            }

            HOW_IT_WORKS_INTRO_POSITION -> {
                updateState(
                    SelfieVerificationInterstitialState.Loaded(
                        resources.getString(R.string.how_it_works_page1),
                        resources.getString(R.string.selfie_info_background, resources.getString(R.string.app_name)),
                        resources.getString(
                            R.string.continue_the_players,
                            resources.getString(R.string.app_name),
                        ),
                    ),
                )
            }

            HOW_IT_WORKS_MORE_DETAILS_POSITION -> {
                updateState(
                    SelfieVerificationInterstitialState.Loaded(
                        resources.getString(R.string.how_it_works_page2),
                        resources.getString(R.string.selfie_info_background, resources.getString(R.string.app_name)),
                        resources.getString(
                            R.string.continue_the_players,
                            resources.getString(R.string.app_name),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Resetting to page 0 before dismissing means a later showing starts from the first page, with
     * `position` matching it.
     */
    suspend fun onTryLater() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("SELFIE_VERIFICATION_INTERSTITIAL_LATER")
                .build(),
        )
        showPage(0)
        dispatchCommand(SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog)
    }

    /**
     * Reset to page 0 before navigating away, so a reopened dialog and the CTA logic both start on
     * the first page.
     */
    suspend fun onAccepted() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("SELFIE_VERIFICATION_INTERSTITIAL_ACCEPTED")
                .build(),
        )
        showPage(0)
        dispatchCommand(SelfieVerificationInterstitialCommand.GoToSelfieVerification)
    }
}
