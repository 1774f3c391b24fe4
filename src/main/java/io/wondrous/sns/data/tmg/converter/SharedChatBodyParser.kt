/*
 * Turns a stored message's type and raw JSON body into a typed body object. The message type picks
 * the Gson target class, and the raw form is kept when no class applies or reading fails.
 */
package io.wondrous.sns.data.tmg.converter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTopPickSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody

private val bodyGson = Gson()

/**
 * A shared chat message's raw body read as the body class of its type; an unsupported type, or a
 * body that doesn't read as its type, is kept raw as TmgUnknownSharedChatBody.
 */
internal fun parseSharedChatBody(type: TmgSharedMessageType, body: JsonElement): TmgSharedChatBody {
    // The when is an exhaustive expression over TmgSharedMessageType, so adding a type without a
    // branch stops compiling. UNSUPPORTED yields no class.
    val bodyClass = when (type) {
        TmgSharedMessageType.TEXT -> TmgTextSharedChatBody::class.java
        TmgSharedMessageType.GIFT -> TmgGiftSharedChatBody::class.java
        TmgSharedMessageType.PHOTO -> TmgPhotoSharedChatBody::class.java
        TmgSharedMessageType.IMAGE_LIKE -> TmgImageLikeSharedChatBody::class.java
        TmgSharedMessageType.TOP_PICK -> TmgTopPickSharedChatBody::class.java
        TmgSharedMessageType.STICKER -> TmgStickerSharedChatBody::class.java
        TmgSharedMessageType.UNSUPPORTED -> null
    }
    return try {
        // A null from Gson, such as for a JSON null body, also ends in TmgUnknownSharedChatBody.
        // JsonSyntaxException is a JsonParseException, so it is caught below.
        bodyClass?.let { bodyGson.fromJson(body, it) } ?: TmgUnknownSharedChatBody(body)
    } catch (e: JsonParseException) {
        TmgUnknownSharedChatBody(body)
    }
}
