/*
 * Adds fallback fetching and change notification on top of a delegate store. observeTokens starts
 * with the delegate's token or a producer request, then follows a shared subject. New tokens for
 * the channel pass through, and removals trigger another lookup or request. Fetched tokens go
 * through putToken, so they are both stored and announced. Reads and clear go straight to the
 * delegate, and clear publishes nothing.
 */
package com.meetme.broadcast.data.tokens

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

/**
 * A [ChannelTokenManager] that adds async support on top of the provided [delegate]. Tokens
 * requested from the [producer] in [observeAndRequestTokens] are handed off to the [delegate]
 * via the [putToken] method, so that they are tracked by the delegate.
 */
internal class AsyncChannelTokenManager(
    private val delegate: ChannelTokenManager,
    private val producer: ChannelTokenProducer
) : ChannelTokenManager {

    private val tokenSubject = PublishSubject.create<ChannelTokenEvent>()

    /**
     * The producer is subscribed on the io scheduler only when the delegate emits nothing.
     */
    private fun observeAndRequestTokens(channel: String, tokenType: TokenType): Observable<ChannelToken> {
        return delegate.observeTokens(channel, tokenType)
            .switchIfEmpty(producer.requestToken(channel, tokenType)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { token -> putToken(channel, token, tokenType) }
                .toObservable())
    }

    override fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> {
        // Non-broadcaster events pass only while the delegate holds no broadcaster token for the
        // channel.
        return tokenSubject.filter { it.channel == channel }
            .filter { it.type == TokenType.BROADCASTER || delegate.getToken(it.channel, TokenType.BROADCASTER) == null }
            .concatMap {
                // Removals re-query using the observed type, not the event's type.
                when (it) {
                    is RemovedTokenEvent -> observeAndRequestTokens(it.channel, type)
                    is NewTokenEvent -> Observable.just(it.token)
                }
            }
            .startWith(observeAndRequestTokens(channel, type))
    }

    /**
     * The token is stored first, so subscribers reacting to the event already see it in the
     * delegate.
     */
    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
        delegate.putToken(channel, token, type)
        tokenSubject.onNext(NewTokenEvent(channel, type, token))
    }

    override fun removeToken(channel: String, type: TokenType): ChannelToken? {
        return delegate.removeToken(channel, type)?.also {
            tokenSubject.onNext(RemovedTokenEvent(channel, type))
        }
    }

    override fun clear() {
        delegate.clear()
    }

    override fun getToken(channel: String, type: TokenType): ChannelToken? {
        return delegate.getToken(channel, type)
    }
}
