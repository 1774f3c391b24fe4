/*
 * An int preference stored under the key key_video_chat_tooltip_shown_count in the given
 * SharedPreferences, starting at 0.
 */
package io.wondrous.sns.videocalling

import android.content.SharedPreferences

import io.wondrous.sns.preference.IntPreference

import javax.inject.Inject

class VideoChatTooltipPreference @Inject constructor(preferences: SharedPreferences) :
    IntPreference(preferences, "key_video_chat_tooltip_shown_count", 0)
