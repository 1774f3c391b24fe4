/*
 * Stores, as a boolean defaulting to false, whether the new guest icon tooltip has been seen.
 */
package io.wondrous.sns.broadcast.guest.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class GuestNewIconTooltipPreference @Inject constructor(
        preferences: SharedPreferences
) : BooleanPreference(preferences, "key_guest_has_seen_new_icon_tooltip", false)
