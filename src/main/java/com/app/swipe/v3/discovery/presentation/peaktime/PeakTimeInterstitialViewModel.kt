/*
 * Handles the actions of the Peak Time Boost interstitial: Start stores boost availability in
 * state and logs the display, while a boost tap or a dismissal logs the chosen call to action and
 * emits a Close effect. Start must run before GetBoostTapped, because the tap reads
 * isBoostAvailable from state, which otherwise keeps its default of false.
 */
package com.app.swipe.v3.discovery.presentation.peaktime

import analytics.events.AnalyticsEvent
import analytics.logEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.util.isClickAllowed
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import app.interstitial.PeakTimeInterstitialResponse
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction

/**
 * ViewModel for the Peak Time Boost interstitial.
 *
 * Reads whether the member has a boost available and picks the matching
 * call to action (use boost / get boost).
 * Logs the display, boost tap and dismissal events.
 */
class PeakTimeInterstitialViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberBalanceManager,
) : BaseViewModel<PeakTimeInterstitialState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    uiInitialState = PeakTimeInterstitialState(),
) {

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is PeakTimeAction.Start -> {
                // Snapshot boost availability
                setState(state.value.copy(isBoostAvailable = memberManager.hasBoostAvailable()))
                logEvent(eventTrackingManager, AnalyticsEvent.PEAK_TIME_BOOST_INTERSTITIAL_DISPLAYED)
            }

            is PeakTimeAction.GetBoostTapped -> {
                // When isClickAllowed returns false for this button id, the handler returns early,
                // so neither the tap event nor a Close effect is sent.
                if (!isClickAllowed(PEAK_TIME_BOOST_BUTTON_ID)) return
                // The CTA type comes from the snapshot taken at Start, not from the live balance:
                // true yields useBoost, and false yields getBoost.
                val ctaType = if (state.value.isBoostAvailable) CTA_TYPE_USE_BOOST else CTA_TYPE_GET_BOOST
                logEvent(
                    eventTrackingManager,
                    AnalyticsEvent.PEAK_TIME_BOOST_INTERSTITIAL_ACTION_TAPPED,
                    mapOf(CTA_TYPE_KEY to ctaType)
                )
                // The response carries boostActionTapped = true, which tells the receiver of Close
                // that the boost button closed the screen.
                sendEffect(PeakTimeEffect.Close(PeakTimeInterstitialResponse(boostActionTapped = true)))
            }

            is PeakTimeAction.Dismissed -> {
                logEvent(
                    eventTrackingManager,
                    AnalyticsEvent.PEAK_TIME_BOOST_INTERSTITIAL_ACTION_TAPPED,
                    mapOf(CTA_TYPE_KEY to CTA_TYPE_NO_THANKS)
                )
                // Dismissal has no isClickAllowed guard, so each Dismissed action logs noThanks
                // and sends its own Close effect with boostActionTapped = false.
                sendEffect(PeakTimeEffect.Close(PeakTimeInterstitialResponse(boostActionTapped = false)))
            }
        }
    }

    companion object {
        private const val PEAK_TIME_BOOST_BUTTON_ID = "peakTimeBoostInitiate"
        private const val CTA_TYPE_KEY = "ctaType"
        private const val CTA_TYPE_USE_BOOST = "useBoost"
        private const val CTA_TYPE_GET_BOOST = "getBoost"
        private const val CTA_TYPE_NO_THANKS = "noThanks"
    }
}
