/*
 * Top-pick message body; both fields are nullable, and answerText maps to the answerDisplay key.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgTopPickSharedChatBody(
    @SerializedName("text")
    val text: String?,
    @SerializedName("answerDisplay")
    val answerText: String?
) : TmgSharedChatBody()
