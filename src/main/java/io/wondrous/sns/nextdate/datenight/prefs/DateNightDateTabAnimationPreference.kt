/*
 * Stores the date tab's DateNightTabAnimationInfo as JSON through Gson under a fixed key, with a
 * new default-valued instance as its default.
 */
package io.wondrous.sns.nextdate.datenight.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.GsonPreference
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class DateNightDateTabAnimationPreference @Inject constructor(preference: SharedPreferences) :
    GsonPreference<DateNightTabAnimationInfo>(preference, "date_night_date_tab_animation", DateNightTabAnimationInfo(), TypeToken.get(DateNightTabAnimationInfo::class.java))
