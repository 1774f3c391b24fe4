/*
 * Gson payload for a chat suggestion being sent, with the display event's five quickpill fields
 * plus a thread id.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsEventChatSuggestionSent(
    @SerializedName("quickpill_stat_type") private val statType: String,
    @SerializedName("quickpill_type") private val type: String,
    @SerializedName("quickpill_context") private val context: String,
    @SerializedName("quickpill_id") private val id: String,
    @SerializedName("quickpill_impression_id") private val impressionId: String,
    @SerializedName("quickpill_thread_id") private val threadId: String
) : TmgEventBody(CHAT_SUGGESTION_SENT_SCHEMA) {

    companion object {
        /**
         * Reuses s_tmg_chat_suggestions version 1, the schema of SnsEventChatSuggestionDisplay, so
         * both events are reported under one schema.
         */
        private val CHAT_SUGGESTION_SENT_SCHEMA = TmgEventSchema("s_tmg_chat_suggestions", 1)
    }
}
