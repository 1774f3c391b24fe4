/*
 * Boolean SharedPreferences entry stored under the key PREF_KEY_STREAMERS_OVERFLOW_MENU_SHOWN,
 * with no default value passed here.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class StreamerOverflowMenuShownPreference(
    preferences: SharedPreferences
) : BooleanPreference(
    preferences,
    "PREF_KEY_STREAMERS_OVERFLOW_MENU_SHOWN"
)
