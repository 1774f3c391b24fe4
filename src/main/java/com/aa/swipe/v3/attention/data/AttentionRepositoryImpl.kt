/*
 * Keeps the current attention FeedItem in an in-memory expiring cache. process stores it and
 * observe clears it, each as a job launched on the IO scope. fetch reads it back with a loader
 * that yields null. A fetch issued right after process or observe may run before that job
 * finishes.
 */
package com.aa.swipe.v3.attention.data

import app.attention.AttentionProvider
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import app.feed.item.FeedItem
import kotlinx.coroutines.launch

class AttentionRepositoryImpl(
    private val memCache: ExpiringCache<FeedItem>,
    private val scope: DispatcherProvider,
) : AttentionProvider {
    override fun process(attention: FeedItem) = scope.ioScope.launch {
        memCache.putEntry(ExpiringCache.Entry(attention))
    }

    override fun observe() = scope.ioScope.launch {
        memCache.clearEntry()
    }

    override suspend fun fetch(): FeedItem? = memCache.getOrLoad { null }
}
