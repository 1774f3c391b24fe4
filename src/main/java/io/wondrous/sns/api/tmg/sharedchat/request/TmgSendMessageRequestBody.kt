/*
 * Nested body of TmgSendMessageRequest, holding only the message text.
 */
package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName

data class TmgSendMessageRequestBody(
    @SerializedName("text")
    val text: String
)
