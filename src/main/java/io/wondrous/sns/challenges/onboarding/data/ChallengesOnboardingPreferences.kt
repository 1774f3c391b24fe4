/*
 * Keeps one boolean preference per user, keyed by a fixed prefix followed by the user id.
 */
package io.wondrous.sns.challenges.onboarding.data

import android.content.SharedPreferences

import io.wondrous.sns.preference.BooleanPreference

class ChallengesOnboardingPreferences(
    preferences: SharedPreferences,
    userId: String
) : BooleanPreference(preferences, KEY_PREFERENCE_NAME_SEEN_ONBOARDING + userId) {

    companion object {
        /**
         * No separator is added, so the user id follows the trailing underscore directly.
         */
        internal const val KEY_PREFERENCE_NAME_SEEN_ONBOARDING = "challenges_onboarding_preference_"
    }
}
