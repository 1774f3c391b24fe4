/*
 * Describes one action taken on an inbox message as an event body. Gson writes each private field
 * under its annotated snake_case key, and the schema is handed to TmgEventBody.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsEventInboxRequestAction(

    @SerializedName("inbox_type")
    private val inbox: String,

    @SerializedName("inbox_action")
    private val inboxAction: String,

    @SerializedName("conversation_id")
    private val conversationId: String,

    @SerializedName("message_timestamp")
    private val messageTimeStamp : Long,

    @SerializedName("message_id")
    private val messageId: String,

    @SerializedName("message_from_userid")
    private val messageFromUserid: String

) : TmgEventBody(SCHEMA) {
    companion object {
        /**
         * This is version 2 of the inbox action schema. It is held in the companion, so every
         * instance passes the same value.
         */
        val SCHEMA = TmgEventSchema(eventName = "s_tmg_inbox_action", version = 2)
    }
}
