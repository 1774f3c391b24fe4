/*
 * Wraps a shared chat body kept as raw Gson JSON, with no typed fields.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.JsonElement

data class TmgUnknownSharedChatBody(
    @JvmField
    val body: JsonElement
) : TmgSharedChatBody()
