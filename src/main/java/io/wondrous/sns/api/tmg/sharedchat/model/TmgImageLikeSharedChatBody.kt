/*
 * Image-like message body with a required url and optional text.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgImageLikeSharedChatBody(
    @SerializedName("text") val text: String?,
    @SerializedName("url") val url: String
) : TmgSharedChatBody()
