/*
 * Remembers when the join tooltip was last shown and decides from the clock whether enough minutes
 * have passed to show it again.
 */
package io.wondrous.sns.nextguest

import android.content.SharedPreferences

import com.meetme.util.annotation.Mockable

import io.wondrous.sns.preference.LongPreference

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import time.Clock

@Mockable
open class NextGuestJoinTooltipPreference @Inject constructor(
    preferences: SharedPreferences,
    private val clock: Clock
) : LongPreference(preferences, KEY_NEXT_GUEST_JOIN_TOOLTIP_LAST_TIMESTAMP) {

    /**
     * Shows when no timestamp is stored, or when the elapsed time reaches the interval; for
     * example, an interval of 5 needs at least 300000 ms since the recorded time.
     */
    open fun shouldShowTooltip(tooltipIntervalInMinutes: Int): Boolean =
            !isSet() || (clock.currentTimeMillis() - get()) >= TimeUnit.MINUTES.toMillis(tooltipIntervalInMinutes.toLong())

    /**
     * Saves the current clock time, which restarts the interval used by shouldShowTooltip.
     */
    open fun recordShown() {
        set(clock.currentTimeMillis())
    }

    companion object {
        private const val KEY_NEXT_GUEST_JOIN_TOOLTIP_LAST_TIMESTAMP = "next_guest_join_tooltip_last_timestamp"
    }
}
