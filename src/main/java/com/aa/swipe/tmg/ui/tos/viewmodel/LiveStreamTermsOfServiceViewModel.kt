/*
 * Drives a live-stream consent screen, then a run of intro pages, and finally either opens a
 * stream or closes the screen. Its state starts as Loading and becomes TermsOfService once init
 * has run. A successful accept moves it to OnBoarding. From then on, Continue, Skip and
 * page-indicator actions move an internal page counter. The screen reacts to one-shot commands
 * sent through dispatchCommand. configure supplies the broadcast id, the source and the page
 * count, and it must run before onboarding navigation; until then the page count is 0.
 */
package com.aa.swipe.tmg.ui.tos.viewmodel

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.repo.ABTestRepository
import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swipe.LiveIndicatorRepository
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.util.Constants
import com.elvodex.util.CarePageUrls
import com.aa.swipe.util.bindingadapters.AddSpannableTextBindingAdapter
import com.aa.swipe.util.bindingadapters.AddSpannableTextBindingAdapter.SpannableLink
import com.aa.swipe.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * Every analytics event sent from this view model records the user id from Constants.prefsUserId
 * and a page identifier.
 */
@HiltViewModel
class LiveStreamTermsOfServiceViewModel
    @Inject
    constructor(
        private val application: Application,
        private val eventTrackingManager: EventTrackingManager,
        private val scope: CoroutineScopeManager,
        private val snsConfigRepository: SnsConfigRepository,
        private val liveStreamReminder: LiveStreamReminder,
        private val liveIndicatorRepository: LiveIndicatorRepository,
    ) : MviViewModel<LiveStreamTermsOfServiceState>(LiveStreamTermsOfServiceState.Loading) {
        // When this is null, finishing or skipping onboarding closes the page instead of opening a
        // stream.
        private var broadcastId: String? = null
        private var source: String? = null
        // Zero-based index of the intro page shown; analytics always report it plus one, so the
        // first page logs as page 1.
        private var currentOnBoardingPage: Int = 0
        // Stays 0 until configure runs, so a Continue in onboarding before that goes straight to
        // launchStreamOrClose.
        private var onBoardingPages: Int = 0

        init {
            // With an empty test map, tests are fetched first, and the state is built in the
            // callback whether or not the fetch succeeded, so a failed fetch still leaves the
            // screen usable.
            if (AbTestManager.testMap.isEmpty()) {
                ABTestRepository.getUserTestList(null) { response ->
                    if (response.isSuccess) {
                        AbTestManager.loadTests(response.data?.filterNotNull())
                    }
                    initializeState()
                }
            } else {
                initializeState()
            }
        }

        override suspend fun handleAction(action: MviAction) {
            when (action) {
                is LiveStreamTermsOfServiceAction.ContinueTapped -> {
                    handleContinueTappedAction()
                }

                is LiveStreamTermsOfServiceAction.CloseTapped -> {
                    sendAnalyticsEvent(AnalyticsEvent.LIVESTREAM_TOS_DISMISSED)
                    dispatchCommand(LiveStreamTermsOfServiceCommand.ClosePage(false))
                }

                is LiveStreamTermsOfServiceAction.BackTapped -> {
                    // Back during onboarding acts like Skip, so it opens the stream or closes; on
                    // the consent step it acts like Close and logs a dismissal.
                    if (state.value is LiveStreamTermsOfServiceState.OnBoarding) {
                        handleAction(LiveStreamTermsOfServiceAction.SkipTapped)
                    } else {
                        handleAction(LiveStreamTermsOfServiceAction.CloseTapped)
                    }
                }

                is LiveStreamTermsOfServiceAction.SkipTapped -> {
                    sendAnalyticsEvent(
                        eventType = AnalyticsEvent.LIVESTREAM_INTRO_PAGE_SKIPPED_CTA_CLICKED,
                        page = currentOnBoardingPage + 1,
                    )
                    launchStreamOrClose()
                }

                is LiveStreamTermsOfServiceAction.PageIndicatorChanged -> {
                    // The page comes from the indicator, so swipes keep the counter in step with
                    // what Continue will advance from.
                    currentOnBoardingPage = action.page
                    sendAnalyticsEvent(
                        eventType = AnalyticsEvent.LIVESTREAM_INTRO_PAGE_DISPLAYED,
                        page = currentOnBoardingPage + 1,
                    )
                }
            }
        }

        private suspend fun handleContinueTappedAction() {
            // On the consent step, Continue stores the acceptance on the IO context. Only a
            // success turns on the live indicator, starts the reminder timer and enters
            // OnBoarding. A failed response dispatches ShowError and leaves the state unchanged.
            if (state.value is LiveStreamTermsOfServiceState.TermsOfService) {
                val response = withContext(scope.ioContext) { snsConfigRepository.setTOSAllowed() }
                response.takeIf { it.isSuccess }?.run {
                    liveIndicatorRepository.setOptedIn(true)
                    liveStreamReminder.startLiveStreamReminderTimer()
                    updateState(LiveStreamTermsOfServiceState.OnBoarding)
                } ?: dispatchCommand(LiveStreamTermsOfServiceCommand.ShowError)
            } else {
                // The event carries the page being left, so with 3 pages a tap on the first page
                // logs page 1.
                sendAnalyticsEvent(
                    eventType = AnalyticsEvent.LIVESTREAM_INTRO_PAGE_NEXT_CTA_CLICKED,
                    page = currentOnBoardingPage + 1,
                )
                // Guards against integer overflow
                if (currentOnBoardingPage + 1 > currentOnBoardingPage) {
                    currentOnBoardingPage++
                }
                // Example with 3 pages: taps from index 0 and 1 navigate to pages 1 and 2. The tap
                // from index 2 makes the counter 3, which is at least 3, so the stream opens or
                // the page closes.
                if (currentOnBoardingPage >= onBoardingPages) {
                    launchStreamOrClose()
                } else {
                    dispatchCommand(LiveStreamTermsOfServiceCommand.NavigateToOnBoardingPage(currentOnBoardingPage))
                }
            }
        }

        private fun initializeState() {
            viewModelScope.launch {
                // The screen is marked as seen as soon as the coroutine starts, before any consent
                // is given.
                snsConfigRepository.setTosSeen()
                val termsOfService = application.getString(R.string.tmg_consent_description)
                // Each link pairs its visible label with a callback. The label text is what the
                // spannable adapter links within the consent description.
                val termsOfServiceLinkCallbacks =
                    mutableListOf(
                        SpannableLink(
                            application.getString(
                                R.string.live_onboarding_terms_of_use,
                            ),
                            {
                                // The label doubles as the web view title, while the companion tag
                                // picks the analytics event.
                                navigateToWebView(
                                    TERMS_OF_USE,
                                    application.getString(R.string.live_onboarding_terms_of_use),
                                    application.getString(R.string.meetme_tos_url),
                                    false,
                                )
                            },
                        ),
                        SpannableLink(
                            application.getString(
                                R.string.live_onboarding_privacy_policy,
                            ),
                            {
                                navigateToWebView(
                                    PRIVACY_POLICY,
                                    application.getString(R.string.live_onboarding_privacy_policy),
                                    application.getString(R.string.meetme_privacy_url),
                                    false,
                                )
                            },
                        ),
                        SpannableLink(
                            application
                                .getString(
                                    R.string.live_onboarding_supplemental_terms_of_use,
                                ),
                            {
                                // Only the supplemental terms enable JavaScript, and its URL comes
                                // from CarePageUrls rather than a string resource.
                                navigateToWebView(
                                    SUPPLEMENTAL_TERMS_OF_USE,
                                    application.getString(
                                        R.string.live_onboarding_supplemental_terms_of_use,
                                    ),
                                    CarePageUrls.getUrl(
                                        application,
                                        R.string.url_path_terms,
                                    ),
                                    true,
                                )
                            },
                        ),
                    )

                // Replaces Loading; this is the state in which Continue triggers the acceptance
                // request.
                updateState(
                    LiveStreamTermsOfServiceState.TermsOfService(
                        AddSpannableTextBindingAdapter.SpannableText(
                            termsOfServiceLinkCallbacks,
                            termsOfService,
                        ),
                    ),
                )
            }
        }

        // With a broadcast id, the stream opens with the given source, which may be null.
        // Otherwise ClosePage is sent with true, whereas Close sends false.
        private suspend fun launchStreamOrClose() {
            broadcastId?.let {
                dispatchCommand(LiveStreamTermsOfServiceCommand.OpenLiveStream(it, source))
            } ?: run {
                dispatchCommand(LiveStreamTermsOfServiceCommand.ClosePage(true))
            }
        }

        // Only stores values and changes no state, so calling it again simply overwrites the
        // previous broadcast, source and page count.
        fun configure(
            broadcastId: String?,
            source: String?,
            onBoardingPageCount: Int,
        ) {
            this.broadcastId = broadcastId
            this.source = source
            this.onBoardingPages = onBoardingPageCount
        }

        private fun navigateToWebView(
            tag: String,
            label: String,
            url: String,
            javascriptEnabled: Boolean,
        ) {
            // Analytics are sent before the OpenWebView command in the same coroutine, so the view
            // event comes first.
            viewModelScope.launch {
                // Lowercasing leaves the companion tags unchanged, since they are already
                // lowercase, so they still match in sendWebViewAnalytics.
                sendWebViewAnalytics(label = tag.lowercase())
                dispatchCommand(
                    LiveStreamTermsOfServiceCommand.OpenWebView(
                        label,
                        url,
                        javascriptEnabled,
                    ),
                )
            }
        }

        // Events that need no page, such as dismissal and web view events, report "0" as the page
        // identifier.
        fun sendAnalyticsEvent(
            eventType: AnalyticsEvent,
            page: Int = 0,
        ) {
            val userProperties =
                mutableMapOf(
                    AnalyticsKeys.USER_ID to Constants.prefsUserId,
                )
            val eventParams =
                mapOf(
                    AnalyticsKeys.PAGE_IDENTIFIER to page.toString(),
                )
            val analyticsBuilder = AnalyticsEventBuilder()
            eventTrackingManager.track(
                analyticsBuilder.setEvent(eventType)
                    .setUserProperties(userProperties)
                    .setParams(eventParams)
                    .build(),
            )
        }

        // Runs on the IO context. A label matching none of the three tags only logs and sends no
        // event.
        private suspend fun sendWebViewAnalytics(label: String) =
            withContext(scope.ioContext) {
                val event =
                    when (label) {
                        TERMS_OF_USE -> AnalyticsEvent.MEETME_TOS_VIEWED
                        PRIVACY_POLICY -> AnalyticsEvent.MEETME_PRIVACY_VIEWED
                        SUPPLEMENTAL_TERMS_OF_USE -> AnalyticsEvent.LIVESTREAM_SUPPLEMENTAL_TOS_VIEWED
                        else -> {
                            Logger.log("Invalid label")
                            null
                        }
                    }
                event?.let { sendAnalyticsEvent(it) }
            }

        // These strings serve both as the tags passed to navigateToWebView and as the keys matched
        // in sendWebViewAnalytics, so changing one changes both.
        companion object {
            private const val TERMS_OF_USE = "terms of use"
            private const val PRIVACY_POLICY = "privacy policy"
            private const val SUPPLEMENTAL_TERMS_OF_USE = "supplemental terms of use"
        }
    }
