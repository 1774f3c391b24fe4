/*
 * Plain text message body with a single required text field.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgTextSharedChatBody(
    @SerializedName("text")
    val text: String
) : TmgSharedChatBody()
