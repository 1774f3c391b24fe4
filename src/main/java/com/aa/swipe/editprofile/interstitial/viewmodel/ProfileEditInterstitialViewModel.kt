/*
 * Holds the interstitial's current command and turns the user's choices into commands plus
 * analytics events. dismiss and onUpdateClicked each track one event and then post Skip or
 * GoToEditProfile. onUpdateClicked also records in Prefs that the profile intro was updated.
 * resetCommand puts the value back to Default so the fragment can clear a command it has handled.
 */
package com.aa.swipe.editprofile.interstitial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.aa.swipe.editprofile.interstitial.model.ProfileEditInterstitialCommand
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.setValueOnMain

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import com.aa.swipe.analytics.domain.EventTrackingManager

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

@HiltViewModel
class ProfileEditInterstitialViewModel @Inject constructor(private val prefs: Prefs, private val eventTrackingManager: EventTrackingManager) : ViewModel() {
    /**
     * Starts at Default so the first value observers receive is a no-op; only this class writes
     * it, while readers get the read-only command.
     */
    private val mCommand =
        DefaultMutableLiveData<ProfileEditInterstitialCommand>(ProfileEditInterstitialCommand.Default())
    val command: LiveData<ProfileEditInterstitialCommand> = mCommand

    fun dismiss() {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.PROFILE_ATTRIBUTES_DIALOG_DISMISSED)
                .build()
        )
        mCommand.setValueOnMain(ProfileEditInterstitialCommand.Skip())
    }

    /**
     * The pref is written before tracking and posting, so it is set even if the navigation never
     * happens.
     */
    fun onUpdateClicked() {
        prefs.setProfileIntroUpdated(true)
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED)
                .build()
        )
        mCommand.setValueOnMain(ProfileEditInterstitialCommand.GoToEditProfile())
    }

    fun resetCommand() {
        mCommand.setValueOnMain(ProfileEditInterstitialCommand.Default())
    }
}
