/*
 * Boolean preference for gift audio, stored under its own key and true by default.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class BroadcastGiftAudioPreference(preferences: SharedPreferences): BooleanPreference(preferences, "PREF_KEY_GIFT_AUDIO", true)
