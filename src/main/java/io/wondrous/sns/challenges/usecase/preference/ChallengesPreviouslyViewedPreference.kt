/*
 * Holds a per-user map from string keys to ChallengeStatus in SharedPreferences through
 * GsonPreference. The user id is part of the storage key, and the default is an empty map.
 */
package io.wondrous.sns.challenges.usecase.preference

import android.content.SharedPreferences
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.preference.GsonPreference
import com.google.gson.reflect.TypeToken

class ChallengesPreviouslyViewedPreference(
        preferences: SharedPreferences, userId: String
) : GsonPreference<Map<String, ChallengeStatus>>(
        preferences,
        "key_challenges_previously_viewed:$userId",
        emptyMap(),
        object : TypeToken<Map<String, ChallengeStatus>>() {}
)
