/*
 * Injectable boolean preference recording whether the mystery gift callout was seen, defaulting to
 * false.
 */
package io.wondrous.sns.chat.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class SnsMysteryGiftCalloutPreference @Inject constructor(pref: SharedPreferences)
    : BooleanPreference(pref, "hasSeenMysteryGiftCallout", false)
