/*
 * Long preference holding an end time, keyed per streamer by appending userId, so each streamer's
 * value is stored separately.
 */
package io.wondrous.sns.chat.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference

class SnsStreamerFirstGiftMessageDecorationEndTimePreference constructor(preferences: SharedPreferences, userId: String) :
    LongPreference(preferences, "first_gift_message_decoration_end_time_for_streamer:$userId")
