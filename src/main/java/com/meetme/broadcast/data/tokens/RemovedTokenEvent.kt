/*
 * Event saying that the token for a channel and type was removed; it carries no token.
 */
package com.meetme.broadcast.data.tokens

data class RemovedTokenEvent(
    override val channel: String,
    override val type: TokenType
) : ChannelTokenEvent()
