/*
 * Wraps a token manager so that observing a token fails with IllegalStateException when the
 * delegate emits ChannelToken.DISABLED or completes without emitting. Every other call passes
 * straight to the delegate.
 */
package com.meetme.broadcast.data.tokens

import io.reactivex.Observable

class RequiredTokenDelegate(
    val delegate : ChannelTokenManager
) : ChannelTokenManager by delegate {

    override fun observeTokens(
        channel: String,
        type: TokenType
    ): Observable<ChannelToken> {
        return delegate.observeTokens(channel, type)
            .flatMap {
                // A DISABLED token ends the stream with the error instead of passing through.
                if (it is ChannelToken.DISABLED) {
                    observeMissingToken(channel, type)
                } else {
                    Observable.just(it)
                }
            }
            .switchIfEmpty(observeMissingToken(channel, type))
    }

    private fun observeMissingToken(channel: String, type: TokenType): Observable<ChannelToken> {
        return Observable.error(IllegalStateException("Delegate $delegate did not find token for channel $channel for type $type"))
    }
}
