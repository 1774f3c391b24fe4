/*
 * Stores the viewer overflow menu items as a string list under a fixed preference key.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

class ViewerOverflowMenuItemsPreference(
    preferences: SharedPreferences
) : StringListPreference(preferences, "PREF_KEY_VIEWERS_OVERFLOW_MENU_ITEMS")
