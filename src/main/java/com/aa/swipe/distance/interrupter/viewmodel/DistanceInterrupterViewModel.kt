/*
 * Drives the distance interrupter dialog and toast by publishing one DistanceInterrupterCommand at
 * a time through a LiveData the UI observes, starting at NONE. Each public method overwrites the
 * current command through LiveDataUtils.update, so the latest call decides what the observer sees
 * next. Tapping the call to action logs an analytics event before asking for the dialog to close,
 * while marking the interrupter seen stores a preference flag and resets the command to NONE.
 */
package com.aa.swipe.distance.interrupter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.StatefulLiveData
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.model.User
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.LiveDataUtils
import com.aa.swipe.distance.interrupter.model.DistanceInterrupterCommand
import analytics.AnalyticsEventBuilder

class DistanceInterrupterViewModel(
    private val prefs: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /**
     * Writable holder kept private so only this class changes the command; observers get the
     * read-only view below.
     */
    private val mDistanceInterrupterDialogCommand = StatefulLiveData<DistanceInterrupterCommand>(DistanceInterrupterCommand.NONE)
    val distanceInterrupterDialogCommand: LiveData<DistanceInterrupterCommand> = mDistanceInterrupterDialogCommand

    fun onUserSwiped(userSwiped: User) { }

    fun markInterrupterSeen() {
        // The flag is stored before the reset to NONE, so the seen state is kept even though no
        // command stays pending.
        prefs.setSearchDistanceInterrupterSeen(true)
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DistanceInterrupterCommand.NONE)
    }

    fun onCtaTapped() {
        // The event is tracked before DISMISS_DIALOG is issued, once per call.
        eventTrackingManager.track(AnalyticsEventBuilder().setName("DISTANCE_V2_INTERRUPTER_CTA_TAPPED").build())
        dismissDialog()
    }

    fun dismissDialog() {
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DistanceInterrupterCommand.DISMISS_DIALOG)
    }

    /**
     * Any other tap on the deck takes the distance toast away.
     */
    fun onUserInteraction() {
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DistanceInterrupterCommand.DISMISS_TOAST)
    }

    fun showStartToast() {
        LiveDataUtils.update(mDistanceInterrupterDialogCommand, DistanceInterrupterCommand.START_TOAST)
    }
}
