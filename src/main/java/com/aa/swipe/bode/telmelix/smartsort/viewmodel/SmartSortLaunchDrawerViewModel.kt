/*
 * Runs the one-time smart sort launch drawer: it records a view when the drawer appears, turns
 * smart sort on when the user taps the call to action, and asks the UI to close on a tap or a
 * dismissal. Each action reaches handleAction, where its branch tracks an analytics event and may
 * emit a Dismiss command or update state. Displayed is dispatched from init, so tracking and the
 * seen flag do not wait for the UI to send anything.
 */
package com.aa.swipe.bode.telmelix.smartsort.viewmodel

import app.coroutine.scope.CoroutineScopeProvider
import app.telmelix.FeatureToggle
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerAction
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerCommand
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.util.AppPreferences
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.withContext

class SmartSortLaunchDrawerViewModel(
    private val smartSortSettingsRepository: FeatureToggle,
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: AppPreferences,
    private val scope: CoroutineScopeProvider
) : MviViewModel<SmartSortLaunchDrawerState>(SmartSortLaunchDrawerState()) {
    init {
        dispatchAction(SmartSortLaunchDrawerAction.Displayed)
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SmartSortLaunchDrawerAction.Initialize -> updateState(
                SmartSortLaunchDrawerState(
                    action.primaryPhotoUrl
                )
            )
            is SmartSortLaunchDrawerAction.Displayed -> displayed()
            is SmartSortLaunchDrawerAction.GotItTapped -> gotItTapped()
            is SmartSortLaunchDrawerAction.Dismissed -> dismissed()
        }
    }

    private suspend fun dismissed() {
        trackEvent(AnalyticsEvent.PS_SMART_SORT_LAUNCH_DRAWER_DISMISSED)
        dispatchCommand(SmartSortLaunchDrawerCommand.Dismiss)
    }

    private suspend fun displayed() {
        trackEvent(AnalyticsEvent.PS_SMART_SORT_LAUNCH_DRAWER_VIEWED)
        markSeen()
    }

    /**
     * The feature is enabled before the event is tracked and the drawer is closed, so the setting
     * is written even though the drawer then goes away.
     */
    private suspend fun gotItTapped() {
        smartSortSettingsRepository.setEnabled(true)
        trackEvent(AnalyticsEvent.PS_SMART_SORT_LAUNCH_DRAWER_CTA_TAPPED)
        dispatchCommand(SmartSortLaunchDrawerCommand.Dismiss)
    }

    private suspend fun markSeen() {
        // The preference write runs on the IO context rather than on the caller's dispatcher, and
        // the call suspends until the write block returns.
        withContext(scope.ioContext) {
            prefs.setHasSeenSmartSortLaunchDrawer(true)
        }
    }

    private fun trackEvent(eventType: AnalyticsEvent) {
        // The event name sent is the enum constant's name, for example
        // PS_SMART_SORT_LAUNCH_DRAWER_VIEWED.
        eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName(eventType.name).build())
    }
}
