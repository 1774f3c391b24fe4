/*
 * Handles a rate-card screen result: if the returned intent reports a played reward video, it
 * reads extraType, runs the discovery check for Boost, shows a long toast for SuperLike, and logs
 * an error for any other or missing type.
 */
package com.app.swipe.settings

import android.widget.Toast
import com.aa.swipe.R
import androidx.activity.result.ActivityResult
import logging.Logger
import ratecard.RateCardType

suspend fun handleRateCardResult(
        result: ActivityResult,
        activity: SettingsActivity
) {
    // A result with no data intent ends here with no action.
    val intent = result.a() ?: return
    // Only react once a rewarded video has been watched
    if (intent.getBooleanExtra("rewardVideoPlayed", false)) {
        val intent2 = result.a()
        val stringExtra =
                intent2?.getStringExtra("extraType")
        val duration = Toast.LENGTH_LONG
        val rateCardType = RateCardType.Companion.fromString(stringExtra)
        if (rateCardType == RateCardType.Boost) {
            SettingsActivity.runDiscoveryCheck(activity)
        } else if (rateCardType == RateCardType.SuperLike) {
            Toast.makeText(activity, R.string.number_boost_recharged_super_like, duration).show()
        } else {
            val intent3 =
                    "Unexpected RateCardType: " +
                            stringExtra
                    Logger.logError("SwipeApplication", IllegalStateException(), intent3)
        }
    }
}
