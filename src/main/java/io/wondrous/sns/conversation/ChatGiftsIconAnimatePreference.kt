/*
 * Stores, under its own SharedPreferences key, a boolean flag for whether the chat gifts icon
 * animates.
 */
package io.wondrous.sns.conversation

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class ChatGiftsIconAnimatePreference @Inject constructor(
        preferences: SharedPreferences
) : BooleanPreference(preferences, "PREF_KEY_CHAT_GIFT_ICON_ANIMATE")
