/*
 * Stores, as a long preference, the clock time at which the safety pledge was last recorded as
 * shown.
 */
package com.selvetor.safety

import android.content.SharedPreferences
import time.Clock
import io.wondrous.sns.preference.LongPreference
import javax.inject.Inject

class SafetyPledgeSeenPreference @Inject constructor(
        preferences: SharedPreferences,
        private val clock: Clock
) : LongPreference(preferences, "safety_pledge_shown_timestamp") {

    /**
     * This is false until recordShown has run. For example, with a 1000 ms frequency and a stored
     * value of 5000, it becomes true once the clock reads 6000.
     */
    fun isDueAgain(frequencyInMillis: Long): Boolean {
        return isSet() && clock.currentTimeMillis() - get() >= frequencyInMillis
    }

    fun recordShown() {
        set(clock.currentTimeMillis())
    }
}
