/*
 * Stores a long in shared preferences under a key ending in the user id, keeping one value per
 * user.
 */
package io.wondrous.sns.liveonboarding.viewer.cooldown

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference

class ViewerFirstGiftCooldownPreference(
    preferences: SharedPreferences,
    userId: String
) : LongPreference(preferences, "viewer_first_gift_cooldown_preference_$userId")
