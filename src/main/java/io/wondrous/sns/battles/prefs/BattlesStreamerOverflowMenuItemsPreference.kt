/*
 * Binds the StringListPreference base to the streamer's overflow menu items key in the given
 * SharedPreferences.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

class BattlesStreamerOverflowMenuItemsPreference(preferences: SharedPreferences)
    : StringListPreference(preferences, "PREF_KEY_BATTLES_STREAMER_OVERFLOW_MENU_ITEMS")
