package com.meetme.broadcast.data.tokens

/**
 * Event carrying a new [token] for [channel] and [type]
 */
data class NewTokenEvent(
    override val channel: String,
    override val type: TokenType,
    val token: ChannelToken
) : ChannelTokenEvent()
