/*
 * Stores, under one SharedPreferences key, the set of product ids marked do-not-show.
 */
package io.wondrous.sns.mysterywheel

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringSetPreference
import javax.inject.Inject

class MysteryWheelDoNotShowPreference @Inject constructor(preference: SharedPreferences) :
    StringSetPreference(preference, "mystery_wheel_do_not_show_ids")
