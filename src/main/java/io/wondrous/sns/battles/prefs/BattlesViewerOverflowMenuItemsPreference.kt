/*
 * Binds the StringListPreference base to the viewer overflow menu items key, which has no VIEWER
 * prefix.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

class BattlesViewerOverflowMenuItemsPreference(preferences: SharedPreferences)
    : StringListPreference(preferences, "PREF_KEY_BATTLES_OVERFLOW_MENU_ITEMS")
