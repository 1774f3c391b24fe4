/*
 * Stores whether the streamer has seen the goals menu tooltip as a boolean shared preference,
 * which defaults to false.
 */
package io.wondrous.sns.goals

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class GoalsStreamerMenuTooltipPreference @Inject constructor(
    sharedPreferences: SharedPreferences
) : BooleanPreference(sharedPreferences, "key_goals_has_seen_streamer_menu_tooltip", false)
