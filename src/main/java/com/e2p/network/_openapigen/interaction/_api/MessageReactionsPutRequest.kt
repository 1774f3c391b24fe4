package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * Java callers also get a two-argument constructor, with emoji defaulting to null, and emoji may
 * be missing when decoding.
 */
@Serializable
data class MessageReactionsPutRequest @JvmOverloads constructor(
    /**
     * The message id to react to.
     */
    val messageId: Int,
    /**
     * The user id who sent the message being reacted to.
     */
    val messageSenderUserId: String,
    /**
     * The emojis string
     */
    val emoji: String? = null,
)
