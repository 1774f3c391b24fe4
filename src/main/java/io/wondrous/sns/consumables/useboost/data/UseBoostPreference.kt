package io.wondrous.sns.consumables.useboost.data

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Boolean flag stored in the given SharedPreferences under the key PREF_KEY_USE_BOOST.
 */
class UseBoostPreference constructor(preferences: SharedPreferences): BooleanPreference(preferences, "PREF_KEY_USE_BOOST")
