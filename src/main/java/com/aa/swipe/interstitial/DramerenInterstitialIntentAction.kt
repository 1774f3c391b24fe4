package com.aa.swipe.interstitial

import android.app.Activity
import drameren.DramerenEntryPoint
import com.aa.swipe.v25.wrapper.drameren.DramerenModeInterstitialActivity

/**
 * Opens the drameren interstitial as an existing user; a null override string is passed on
 * unchanged.
 */
class DramerenInterstitialIntentAction(private val dramerenInterstitialCrmEntryPointOverride: String?, type: InterstitialType2) : InterstitialCallback.InterstitialIntentCallback(type) {

    override fun createIntent(activity: Activity) = DramerenModeInterstitialActivity.newIntent(
        activity,
        DramerenEntryPoint.ExistingUser,
        dramerenInterstitialCrmEntryPointOverride,
    )
}
