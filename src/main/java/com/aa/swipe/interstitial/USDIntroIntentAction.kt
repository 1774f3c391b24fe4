/*
 * Builds the intent for the upward slowdown intro screen through that activity's own factory.
 */
package com.aa.swipe.interstitial

import android.app.Activity
import com.aa.swipe.upwardslowdown.intro.view.USDIntroActivity

class USDIntroIntentAction(type: InterstitialType2) : InterstitialCallback.InterstitialIntentCallback(type) {

    override fun createIntent(activity: Activity) = USDIntroActivity.createIntent(activity)
}
