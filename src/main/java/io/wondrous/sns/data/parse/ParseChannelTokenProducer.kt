/*
 * Turns channel token requests into video API calls chosen by token type. It then wraps the
 * response's broadcast id, token and expiration in an ActiveChannelToken.
 */
package io.wondrous.sns.data.parse

import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.ChannelToken
import com.meetme.broadcast.data.tokens.ChannelTokenProducer
import com.meetme.broadcast.data.tokens.TokenType
import io.reactivex.Single
import io.wondrous.sns.api.parse.VideoApi

class ParseChannelTokenProducer(
        private val api: VideoApi
) : ChannelTokenProducer {

    override fun requestToken(channel: String, tokenType: TokenType): Single<ChannelToken> {
        // This when is an expression with no else branch, so these two branches cover every
        // TokenType.
        return when (tokenType) {
            TokenType.VIEWER -> api.getViewerToken(channel)
            TokenType.BROADCASTER -> api.getBroadcasterToken(channel)
        }.map {
            ActiveChannelToken(it.broadcastId, it.token, it.expiration)
        }
    }
}
