/*
 * Implements the boost handler by wrapping each received boost in a cache entry and putting it
 * into the in-memory expiring cache.
 */
package app.boost.store

import app.boost.model.Boost
import boost.BoostHandler
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider

class BoostCacheStore(
    private val memCache: ExpiringCache<Boost>,
    private val scope: DispatcherProvider) : BoostHandler {
    override suspend fun handleBoost(boost: Boost) {
        memCache.putEntry(
            ExpiringCache.Entry(
                item = boost
            )
        )
    }
}
