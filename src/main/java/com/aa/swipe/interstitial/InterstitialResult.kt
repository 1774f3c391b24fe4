package com.aa.swipe.interstitial

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/** What InterstitialManager picked: a fragment to show (a dialog, or a screen over the content), or a callback that runs in its place. */
sealed class InterstitialResult(val type: InterstitialType2) {
    class FragmentResult(val fragment: Fragment, type: InterstitialType2) : InterstitialResult(type)
}

/** An interstitial shown by running code (perform) or by starting an activity (createIntent). */
sealed class InterstitialCallback(type: InterstitialType2) : InterstitialResult(type) {
    abstract class InterstitialActionCallback(type: InterstitialType2) : InterstitialCallback(type) {
        abstract fun perform()
    }

    abstract class InterstitialIntentCallback(type: InterstitialType2) : InterstitialCallback(type) {
        abstract fun createIntent(activity: Activity): Intent
    }
}
