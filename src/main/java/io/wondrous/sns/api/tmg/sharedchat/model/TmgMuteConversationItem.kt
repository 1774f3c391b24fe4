/*
 * Gson payload for muting one conversation for an optional duration.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * The duration parameter is not a field, so it is never serialized; it is truncated to seconds, so
 * 90500 ms gives 90, and null stays null.
 */
class TmgMuteConversationItem(
    @SerializedName("conversationId")
    private val conversationId: String,

    // unit: milliseconds
    duration: Long?
) {
    // unit: seconds
    @SerializedName("until")
    private val untilInSeconds = duration
        ?.let { TimeUnit.MILLISECONDS.toSeconds(duration) }
}
