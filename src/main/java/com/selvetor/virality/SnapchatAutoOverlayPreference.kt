package com.selvetor.virality

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import time.Clock

class SnapchatAutoOverlayPreference @Inject constructor(preferences: SharedPreferences, private val clock: Clock) :
    LongPreference(preferences, "last_auto_snapchat_overlay") {

    /**
     * Checks whether the overlay should be shown based on the given frequency
     */
    fun isOverlayDue(frequencyInMinutes: Int): Boolean {
        // A zero or negative frequency turns the automatic overlay off entirely.
        if (frequencyInMinutes <= 0) {
            return false
        }

        val msSinceLast = clock.currentTimeMillis() - get()
        // toMinutes truncates, so 119999 ms counts as 1 minute and a 2-minute frequency is not due
        // yet.
        val minSinceLast = TimeUnit.MILLISECONDS.toMinutes(msSinceLast)

        return minSinceLast >= frequencyInMinutes
    }

    /**
     * Marks the overlay as shown by saving the current time in preferences
     */
    fun markOverlayShown() {
        set(clock.currentTimeMillis())
    }
}
