/*
 * Binds the BooleanPreference base to the viewer overflow-menu-shown key, which has no VIEWER
 * prefix.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class BattlesViewerOverflowMenuShownPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, "PREF_KEY_BATTLES_OVERFLOW_MENU_SHOWN")
