package io.wondrous.sns.ui

import android.content.SharedPreferences
import time.Clock
import io.wondrous.sns.preference.LongPreference
import javax.inject.Inject

private const val PREF_KEY = "key_lofi_animation_message_preference_helper"

class LoFiAnimationMessagePreferenceHelper @Inject constructor(
    preferences: SharedPreferences,
    private val clock: Clock
): LongPreference(preferences, PREF_KEY) {

    /**
     * The comparison is strict. With get() at 1000 and frequencyInMillis 500, this is true only once
     * clock.currentTimeMillis() exceeds 1500.
     */
    fun isIntervalElapsed(frequencyInMillis: Long): Boolean {
        return get() + frequencyInMillis < clock.currentTimeMillis()
    }

    fun recordShown() {
        set(clock.currentTimeMillis())
    }
}
