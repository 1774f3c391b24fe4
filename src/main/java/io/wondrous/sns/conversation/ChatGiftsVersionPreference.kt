package io.wondrous.sns.conversation

import android.content.SharedPreferences
import io.wondrous.sns.preference.LatestTabPreference
import javax.inject.Inject

/**
 * Stored under PREF_KEY_CHAT_GIFTS_ETAG; renaming the key would orphan previously saved values.
 */
class ChatGiftsVersionPreference @Inject constructor(
    pref: SharedPreferences
) : LatestTabPreference(pref, "PREF_KEY_CHAT_GIFTS_ETAG")
