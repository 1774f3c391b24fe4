package com.aa.swipe.distance.interrupter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.StatefulLiveData
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.model.User
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.LiveDataUtils
import dialog.DialogEvent
import analytics.AnalyticsEventBuilder

class DistanceInterrupterViewModel(
    private val prefs: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /**
     * Starts at NONE, so observers get no dialog command until one of the methods below updates
     * it.
     */
    private val mDistanceInterrupterDialogCommand = StatefulLiveData<DialogEvent>(DialogEvent.NONE)
    val distanceInterrupterDialogCommand: LiveData<DialogEvent> = mDistanceInterrupterDialogCommand

    fun onUserSwiped(userSwiped: User) { }

    /**
     * Persists the seen flag, then resets the command to NONE rather than dismissing.
     */
    fun markInterrupterSeen() {
        prefs.isSearchDistanceInterrupterSeen = true
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DialogEvent.NONE)
    }

    fun onCtaTapped() {
        // Tracked before the dismiss command is posted.
        eventTrackingManager.track(AnalyticsEventBuilder().name("DISTANCE_V2_INTERRUPTER_CTA_TAPPED").build())
        dismissDialog()
    }

    fun dismissDialog() {
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DialogEvent.DISMISS_DIALOG)
    }

    fun showStartToast() {
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DialogEvent.START_TOAST)
    }
}
