/*
 * Persists one string value for chat gifts, under the key PREF_KEY_CHAT_GIFTS_ETAG, in
 * SharedPreferences.
 */
package io.wondrous.sns.conversation

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringPreference
import javax.inject.Inject

class ChatGiftsVersionPreference @Inject constructor(
    pref: SharedPreferences
) : StringPreference(pref, "PREF_KEY_CHAT_GIFTS_ETAG")
