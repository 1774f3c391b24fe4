/*
 * Stores the first time the pledge countdown was started. It reports the pledge as due only while
 * the seen preference is still unset.
 */
package com.selvetor.safety

import android.content.SharedPreferences
import time.Clock
import io.wondrous.sns.preference.LongPreference
import javax.inject.Inject

class SafetyPledgeStartTimePreference @Inject constructor(
        preferences: SharedPreferences,
        private val seenPreference: SafetyPledgeSeenPreference,
        private val clock: Clock
) : LongPreference(preferences, "safety_pledge_start_timestamp") {

    /**
     * Keeps the earliest start time, because later calls don't overwrite it.
     */
    fun recordStartIfUnset() {
        if (!isSet()) {
            set(clock.currentTimeMillis())
        }
    }

    /**
     * This needs a recorded start, no recorded showing, and at least frequencyInMillis elapsed
     * since the start.
     */
    fun isDueToStart(frequencyInMillis: Long): Boolean {
        return isSet() && !seenPreference.isSet() && clock.currentTimeMillis() - get() >= frequencyInMillis
    }
}
