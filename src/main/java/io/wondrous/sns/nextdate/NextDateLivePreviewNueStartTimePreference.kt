package io.wondrous.sns.nextdate

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import javax.inject.Inject
import time.Clock

/**
 * When the next date live preview was first offered to a new user; the preview waits for the
 * configured interval to pass since then.
 */
class NextDateLivePreviewNueStartTimePreference @Inject constructor(
        preferences: SharedPreferences,
        private val clock: Clock
) : LongPreference(preferences, "next_date_live_preview_nue_start_timestamp") {

    /**
     * Only the first start is kept, and later calls never move it.
     */
    fun recordStartIfAbsent() {
        if (!isSet()) {
            set(clock.currentTimeMillis())
        }
    }

    fun hasElapsedSince(intervalInMillis: Long): Boolean {
        return isSet() && clock.currentTimeMillis() - get() >= intervalInMillis
    }
}
