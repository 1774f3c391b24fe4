package com.meetme.broadcast.data.tokens

import io.reactivex.Observable

/**
 * A manager for [ChannelToken]s. This class allows for the storing, retrieving, and observing of
 * tokens.
 */
public interface ChannelTokenManager {

    /**
     * Observes a channel's tokens. By default only the currently held value (if any) is emitted.
     */
    public fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> {
        // Emits at most one token and then completes. Tokens put later are not emitted.
        return getToken(channel, type)?.let { Observable.just(it) } ?: Observable.empty()
    }

    /**
     * Must be implemented. Only getToken and observeTokens have defaults, and getToken's default
     * returns null, which leaves observeTokens empty.
     */
    public fun putToken(channel: String, token: ChannelToken, type: TokenType)

    /**
     * Removes/invalidates the token at the requested [channel]
     */
    public fun removeToken(channel: String, type: TokenType): ChannelToken?

    /**
     * Clear the internal cache of any stored tokens
     */
    public fun clear()

    /**
     * Get a token without tracking the returned value as an event and returns `null` if it is invalid
     */
    public fun getToken(channel: String, type: TokenType): ChannelToken? = null
}
