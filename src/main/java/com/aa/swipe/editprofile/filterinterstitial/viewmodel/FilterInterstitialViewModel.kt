/*
 * Runs the filter interstitial dialog. Each button logs an analytics event and then publishes a
 * navigation target through a LiveData that the screen observes. Dismissing emits Close.
 * Confirming first saves the acceptance flag in preferences and then emits Dismiss.
 */
package com.aa.swipe.editprofile.filterinterstitial.viewmodel

import analytics.AnalyticsEventBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.elvodex.network.id.SessionStore
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.LiveDataUtils
import app.livedata.StatefulLiveData
import app.nav.NavTarget
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilterInterstitialViewModel @Inject constructor(
    private val prefs: AppPreferences,
    private val userIdProvider: SessionStore,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    /**
     * Starts at NavTarget.Back, the same value resetCommand writes, so a fresh observer and a
     * reset one see the same idle state.
     */
    private val mCommand = StatefulLiveData<NavTarget>(NavTarget.Back)
    /**
     * Upcast so observers get read-only access, while every write goes through mCommand.
     */
    val command = mCommand as LiveData<NavTarget>

    /**
     * Built once at construction, so the user id read then is sent with both events, even if the
     * session changes later.
     */
    private val analyticsMap =
        mutableMapOf<String, String>().apply {
            put("PublicUserId", userIdProvider.getUserId())
            put("screenId", "FilterInterstitialFragment")
        }

    fun dismiss() {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder().setName("FILTER_DIALOG_DISMISSED").setParams(analyticsMap).build(),
        )
        LiveDataUtils.emit(mCommand, NavTarget.Close)
    }

    fun confirmUpdate() {
        // Written before the event and the emit, so the flag is already stored when the Dismiss
        // target reaches the screen.
        prefs.setFilterInterstitialAccepted(true)
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder().setName("FILTER_DIALOG_UPDATE_CTA_TAPPED").setParams(analyticsMap).build(),
        )
        LiveDataUtils.emit(mCommand, NavTarget.Dismiss)
    }

    /** Puts the command back to its starting NavTarget.Back, so a delivered one is not delivered again. */
    fun resetCommand() {
        LiveDataUtils.emit(mCommand, NavTarget.Back)
    }
}
