/*
 * A boolean preference flag for airbrush in video calls, stored under a fixed key and true when
 * unset.
 */
package io.wondrous.sns.videocalling

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class VideoCallAirbrushEnabledPreference @Inject constructor(
    preferences: SharedPreferences
): BooleanPreference(preferences, FLAG_KEY, default = true) {

    companion object {

        private const val FLAG_KEY = "videocall.airbrush.enabled"
    }
}
