package com.meetme.broadcast.data.tokens

import io.reactivex.Single

/**
 * Generic interface for requesting [ChannelToken]s.
 */
public fun interface ChannelTokenProducer {

    /**
     * The request to retrieve a token for the given [channel].
     */
    public fun requestToken(channel: String, tokenType: TokenType): Single<ChannelToken>
}
