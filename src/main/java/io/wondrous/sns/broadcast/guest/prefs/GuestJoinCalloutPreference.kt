/*
 * Stores whether the join-guest callout has been seen, as a boolean that defaults to false, and
 * can delete that stored entry outright.
 */
package io.wondrous.sns.broadcast.guest.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class GuestJoinCalloutPreference @Inject constructor(
        preferences: SharedPreferences
) : BooleanPreference(preferences, "PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE", false) {

    /**
     * Removes the key from the shared preferences instead of writing false to it.
     */
    fun delete() = persist(preferences.edit().remove(key))
}
