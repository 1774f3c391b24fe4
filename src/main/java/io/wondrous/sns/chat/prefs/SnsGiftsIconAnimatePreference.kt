/*
 * Exposes a boolean flag stored in SharedPreferences under the key "PREF_KEY_GIFT_ICON_ANIMATE".
 */
package io.wondrous.sns.chat.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class SnsGiftsIconAnimatePreference(preferences: SharedPreferences) : BooleanPreference(preferences, "PREF_KEY_GIFT_ICON_ANIMATE")
