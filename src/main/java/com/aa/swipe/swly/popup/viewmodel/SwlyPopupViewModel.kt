/*
 * Drives a popup in MVI style: when created it records a screen view for the current user, then
 * turns each of two user actions into an analytics event plus a one-shot command for the view.
 * Both events carry the same params map, which holds the popup tag as screenId. The state stays at
 * SwlyPopupState.Default, since no path here changes it.
 */
package com.aa.swipe.swly.popup.viewmodel

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.network.id.SessionStore
import com.aa.swipe.swly.popup.model.SwlyPopupAction
import com.aa.swipe.swly.popup.model.SwlyPopupCommand
import com.aa.swipe.swly.popup.model.SwlyPopupState
import com.elvodex.util.AnalyticsTracker

class SwlyPopupViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberBalanceManager,
    private val userIdProvider: SessionStore,
) : MviViewModel<SwlyPopupState>(initialState = SwlyPopupState.Default) {
    /**
     * Built once per view model and shared by both tracked events.
     */
    private val analyticsMap = buildMap {
        put("screenId", SWLY_POPUP_TAG)
    }

    init {
        AnalyticsTracker.trackScreenView(
            userIdProvider.getUserId(),
            SWLY_POPUP_TAG,
        )
    }

    private fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(analyticsMap)
                .build(),
        )
    }

    /**
     * The two checks are independent equality tests, and any other action does nothing. Each
     * matching action is tracked before its command is dispatched.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action == SwlyPopupAction.DismissSelected) {
            trackEvent(AnalyticsEvent.SWLY_POPUP_DISMISSED)
            dispatchCommand(SwlyPopupCommand.Dismiss)
        }
        if (action == SwlyPopupAction.SwlyButtonSelected) {
            trackEvent(AnalyticsEvent.SWLY_POPUP_TAPPED)
            dispatchCommand(SwlyPopupCommand.NavigateToEliteCard)
        }
    }

    companion object {
        /**
         * Serves both as the screen name for the screen view and as the screenId param on every
         * event.
         */
        const val SWLY_POPUP_TAG = "SwlyPopupFragment"
    }
}
