/*
 * Gson payload for a chat suggestion being displayed, serializing five string properties under
 * quickpill_ keys.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsEventChatSuggestionDisplay(
    @SerializedName("quickpill_stat_type") private val statType: String,
    @SerializedName("quickpill_type") private val type: String,
    @SerializedName("quickpill_context") private val context: String,
    @SerializedName("quickpill_id") private val id: String,
    @SerializedName("quickpill_impression_id") private val impressionId: String
) : TmgEventBody(CHAT_SUGGESTION_DISPLAY_SCHEMA) {

    companion object {
        /**
         * Same schema name and version as SnsEventChatSuggestionSent; this body lacks its
         * quickpill_thread_id field.
         */
        private val CHAT_SUGGESTION_DISPLAY_SCHEMA = TmgEventSchema("s_tmg_chat_suggestions", 1)
    }
}
