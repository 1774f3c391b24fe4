/*
 * Boolean SharedPreferences entry stored under the key PREF_KEY_STREAM_MIRROR, with a default of
 * false.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class StreamerMirrorPreviewPreference(
    preferences: SharedPreferences
) : BooleanPreference(
    preferences,
    "PREF_KEY_STREAM_MIRROR",
    false
)
