package com.meetme.broadcast.data.tokens

/**
 * Events published by [AsyncChannelTokenManager] when tokens are put or removed.
 */
public sealed class ChannelTokenEvent {

    /**
     * The channel name that this event is referencing.
     */
    public abstract val channel: String

    /**
     * The [TokenType] related to this event.
     */
    public abstract val type: TokenType
}
