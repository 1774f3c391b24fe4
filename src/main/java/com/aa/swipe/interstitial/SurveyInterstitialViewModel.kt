/*
 * Drives the survey or contest interstitial screen. initialize records the display in
 * SurveyManager, logs it and moves the state from Loading to Display. Later taps arrive through
 * handleAction. Image and CTA taps either open a browser on a signed copy of the contest URL or
 * switch to an in-app tab. Close and back taps emit Dismiss, and they log a dismissal when a
 * contest is available.
 */
package com.aa.swipe.interstitial

import android.net.Uri
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.CtaAction
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.util.Constants
import com.elvodex.util.ClickDebouncer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.withContext
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import portals.PortalsAdditionalInfo

@HiltViewModel
class SurveyInterstitialViewModel @Inject constructor(
    private val eventTrackingManager: EventTrackingManager,
    private val surveyManager: SurveyManager,
    private val scope: CoroutineScopeManager
) : MviViewModel<SurveyInterstitialState>(
    initialState = SurveyInterstitialState.Loading
) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SurveyInterstitialAction.ImageTapped -> handleCtaTapped(action.contest)
            is SurveyInterstitialAction.CtaTapped -> handleCtaTapped(action.contest)
            is SurveyInterstitialAction.CloseTapped -> {
                trackEvent(AnalyticsEvent.IN_HOUSE_MODAL_DISMISSED, action.contest.id)
                dispatchCommand(SurveyInterstitialCommand.Dismiss)
            }
            is SurveyInterstitialAction.BackTapped -> {
                // Back can arrive without a contest; Dismiss is still emitted, but no analytics
                // event is logged.
                action.contest?.let { trackEvent(AnalyticsEvent.IN_HOUSE_MODAL_DISMISSED, it.id) }
                dispatchCommand(SurveyInterstitialCommand.Dismiss)
            }
        }
    }

    private suspend fun handleCtaTapped(surveyContest: SurveyContest) {
        when (surveyContest.ctaAction) {
            CtaAction.ExternalUrl -> {
                // The click is recorded before the URL check, so a contest with no ctaURL still
                // counts as clicked but opens nothing.
                onCtaClicked(surveyContest)
                val ctaUrl = surveyContest.ctaURL ?: return
                // Signing runs on the compute context; the utmContent value is a signature over
                // the lowercased user id and the URL's authority, appended to the existing query.
                val uri = withContext(scope.computeContext) {
                    Uri.parse(ctaUrl).buildUpon()
                        .appendQueryParameter(
                            "utmContent",
                            ApiSecurity2.sign(
                                Constants.prefsUserId.lowercase(),
                                Uri.parse(ctaUrl).authority ?: ""
                            )
                        ).build()
                }
                val newUrl = Uri.parse(uri.toString())
                dispatchCommand(SurveyInterstitialCommand.LaunchBrowser(newUrl))
            }
            else -> {
                onCtaClicked(surveyContest)
                // Any action other than ExternalUrl is passed on as the tab to navigate to.
                dispatchCommand(SurveyInterstitialCommand.NavigateToTab(surveyContest.ctaAction))
            }
        }
    }

    fun onCtaClicked(event: SurveyContest) {
        // All CTA taps share one debounce key; a repeat tap inside the window skips the log and
        // analytics, though handleCtaTapped still dispatches its command.
        if (ClickDebouncer.isClickAllowed("surveyContestCTA")) {
            surveyManager.markClicked(event)
            trackEvent(AnalyticsEvent.IN_HOUSE_MODAL_CLICKED, event.id)
        }
    }

    fun initialize(surveyContest: SurveyContest, portalsAdditionalInfo: PortalsAdditionalInfo?) {
        // This overwrites any earlier click log for this contest and user, so later eligibility
        // checks start from this display.
        surveyManager.markDisplayed(surveyContest)
        trackEvent(AnalyticsEvent.IN_HOUSE_MODAL_DISPLAYED, surveyContest.id)
        updateState(SurveyInterstitialState.Display(surveyContest, portalsAdditionalInfo))
    }

    private fun trackEvent(eventType: AnalyticsEvent, id: String) {
        // Each event carries only the survey id parameter.
        val params: MutableMap<String, String> = HashMap()
        params[AnalyticsKeys.SURVEY_ID] = id

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(eventType)
                .setParams(params)
                .build()
        )
    }
}
