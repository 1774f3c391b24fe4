/*
 * Records an inbox being opened, with its type and total request count, under the s_tmg_inbox_open
 * schema.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsEventInboxRequestView(

    @SerializedName("inbox_type")
    private val inboxType: String,

    @SerializedName("total_requests")
    private val messageCount: Long
) : TmgEventBody(SCHEMA) {
    companion object {
        val SCHEMA = TmgEventSchema(eventName = "s_tmg_inbox_open", version = 2)
    }
}
