/*
 * Answers every token request at once with ChannelToken.DISABLED, whatever channel or type is
 * asked.
 */
package com.meetme.broadcast.data.tokens

import io.reactivex.Single

object NoOpTokenProducer : ChannelTokenProducer{
    override fun requestToken(channel: String, tokenType: TokenType): Single<ChannelToken> {
        return Single.just(ChannelToken.DISABLED)
    }
}
