/*
 * String-list SharedPreferences entry stored under the key PREF_KEY_STREAMERS_OVERFLOW_MENU_ITEMS
 * through StringListPreference.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

class StreamerOverflowMenuItemsPreference(
        preferences: SharedPreferences
) : StringListPreference(
    preferences,
    "PREF_KEY_STREAMERS_OVERFLOW_MENU_ITEMS",
)
