/*
 * Stores when the rewards tooltip was last shown and decides whether to show it. A value of -1
 * turns it off, 0 allows it, and any other value allows it only while less than
 * hardDismissMilliseconds has passed since markShown.
 */
package io.wondrous.sns.rewards

import android.content.SharedPreferences

import time.Clock

import io.wondrous.sns.preference.LongPreference

class RewardMenuTooltipPreference(
    preferences: SharedPreferences,
    private val clock: Clock
) : LongPreference(preferences, "rewards_tooltip_shown_timestamp") {

    fun resetTimestamp() {
        set(-1)
    }

    fun markShown() {
        set(clock.currentTimeMillis())
    }

    fun shouldShow(data: TooltipData): Boolean {
        val value = get()
        return value != -1L && data.shouldShow && (get() == 0L || clock.currentTimeMillis() - get() < data.hardDismissMilliseconds)
    }
}
