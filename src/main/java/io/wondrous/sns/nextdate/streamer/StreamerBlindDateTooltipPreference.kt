/*
 * Boolean preference under its own key recording whether the blind-date tooltip was seen.
 */
package io.wondrous.sns.nextdate.streamer

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class StreamerBlindDateTooltipPreference @Inject constructor(
    preferences: SharedPreferences
) : BooleanPreference(preferences, "key_blind_date_has_seen_tooltip")
