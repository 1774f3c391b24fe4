/*
 * Wraps a token manager so that observers get ChannelToken.DISABLED instead of an empty stream,
 * and by default instead of an error. Every other call passes straight to the delegate.
 */
package com.meetme.broadcast.data.tokens

import io.reactivex.Observable

class OptionalTokenDelegate(
    val delegate : ChannelTokenManager,
    val ignoreErrors : Boolean = true
) : ChannelTokenManager by delegate {
    override fun observeTokens(
        channel: String,
        type: TokenType,
    ): Observable<ChannelToken> {
        return delegate.observeTokens(channel, type)
            .switchIfEmpty(Observable.just(ChannelToken.DISABLED))
            .let {
                if (ignoreErrors) {
                    it.onErrorReturnItem(ChannelToken.DISABLED)
                } else {
                    it
                }
            }
    }
}
