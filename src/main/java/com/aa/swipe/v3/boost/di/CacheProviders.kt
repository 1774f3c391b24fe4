/*
 * Builds the boost cache: a new in-memory ExpiringCache of Boost items is created, then handed
 * with the dispatcher provider into a BoostCacheStore.
 */
package com.aa.swipe.v3.boost.di

import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import app.boost.model.Boost
import app.boost.store.BoostCacheStore

/**
 * Builders for the boost-cache DI providers.
 */
object CacheProviders {
    /**
     * Each call constructs a new cache instance.
     */
    fun createMemCache(): ExpiringCache<Boost> = ExpiringCache()

    fun createCache(
        memCache: ExpiringCache<Boost>,
        scope: DispatcherProvider,
    ): BoostCacheStore =
        BoostCacheStore(
            memCache,
            scope,
        )
}
