/*
 * Boolean preference stored under KEY_IS_STREAMER_BONUS_NEW, true when unset.
 */
package io.wondrous.sns.livetools

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class StreamerBonusPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, KEY_IS_STREAMER_BONUS_NEW, true)


const val KEY_IS_STREAMER_BONUS_NEW = "KEY_IS_STREAMER_BONUS_NEW"
