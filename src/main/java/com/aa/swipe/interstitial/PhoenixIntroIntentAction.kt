/*
 * Builds an explicit intent that opens the Phoenix intro screen from the given activity.
 */
package com.aa.swipe.interstitial

import android.app.Activity
import android.content.Intent
import com.aa.swipe.v3.phoenixintro.presentation.PhoenixIntroActivity

class PhoenixIntroIntentAction(type: InterstitialType2) : InterstitialCallback.InterstitialIntentCallback(type) {

    override fun createIntent(activity: Activity) = Intent(activity, PhoenixIntroActivity::class.java)
}
