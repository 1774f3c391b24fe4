package com.aa.swipe.interstitial

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment

/** What InterstitialManager picked: a dialog to show, or a callback that runs in its place. */
sealed class InterstitialResult(val type: InterstitialType2) {
    class FragmentResult(val fragment: DialogFragment, type: InterstitialType2) : InterstitialResult(type)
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
