/*
 * Sticker message body, with stickerUrl sent and read under the url key.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgStickerSharedChatBody(
    @SerializedName("url") val stickerUrl: String
) : TmgSharedChatBody()
