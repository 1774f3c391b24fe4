package io.wondrous.sns.ui

import android.content.SharedPreferences
import bi.Clock
import io.wondrous.sns.preference.LongPreference
import javax.inject.Inject

private const val PREF_KEY = "key_lofi_animation_message_preference_helper"

class LoFiAnimationMessagePreferenceHelper @Inject constructor(
    preferences: SharedPreferences,
    private val clock: Clock
): LongPreference(preferences, PREF_KEY) {

    /**
     * The comparison is strict. With g() at 1000 and frequencyInMillis 500, this is true only once
     * clock.b() exceeds 1500.
     */
    fun isIntervalElapsed(frequencyInMillis: Long): Boolean {
        return g() + frequencyInMillis < clock.b()
    }

    fun recordShown() {
        k(clock.b())
    }
}
