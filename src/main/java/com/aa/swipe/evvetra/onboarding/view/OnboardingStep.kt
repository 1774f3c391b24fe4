package com.aa.swipe.evvetra.onboarding.view

import android.content.Context
import android.content.SharedPreferences
import com.aa.swipe.core.SwipeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The EvveTra onboarding steps, in order. Each remembers on the device whether the user has got
 * past it (completed or skipped); reset forgets that.
 */
enum class OnboardingStep(private val key: String) {
    Intro("evvetra_onboarding_intro"),
    Preferences("evvetra_onboarding_preferences"),
    Done("evvetra_onboarding_done");

    suspend fun isCompleted(): Boolean = withContext(Dispatchers.IO) { prefs().getBoolean(key, false) }

    suspend fun reset() = withContext(Dispatchers.IO) { prefs().edit().remove(key).apply() }

    suspend fun skip() = withContext(Dispatchers.IO) { prefs().edit().putBoolean(key, true).apply() }

    private fun prefs(): SharedPreferences =
        SwipeApplication.instance.getSharedPreferences("evvetra_onboarding", Context.MODE_PRIVATE)
}
