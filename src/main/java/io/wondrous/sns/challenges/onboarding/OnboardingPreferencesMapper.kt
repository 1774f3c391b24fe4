/*
 * Builds onboarding preferences for each incoming String. Every object it returns shares the one
 * SharedPreferences given at construction.
 */
package io.wondrous.sns.challenges.onboarding

import android.content.SharedPreferences
import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingPreferences

internal class OnboardingPreferencesMapper(private val preferences: SharedPreferences) : Function<String, ChallengesOnboardingPreferences> {
    override fun apply(it: String) = ChallengesOnboardingPreferences(preferences, it)
}
