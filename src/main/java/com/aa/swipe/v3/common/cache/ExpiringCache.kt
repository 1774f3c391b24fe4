/*
 * Holds one value behind a coroutine Mutex so that writes, clears and loads run one at a time.
 * getOrLoad calls the loader while still locked when the slot is empty or expired, and stores its
 * result.
 */
package com.aa.swipe.v3.common.cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Thread-safe in-memory cache with optional expiry metadata.
 * Uses a coroutine Mutex to serialize get/put.
 */
class ExpiringCache<T> {
    data class Entry<T>(
        val item: T,
        /** Defaults to NO_EXPIRATION. */
        val expiresAtMillis: Long = NO_EXPIRATION
    )
    private val mutex = Mutex()
    private var cache: Entry<T>? = null


    suspend fun putEntry(entry: Entry<T>) {
        mutex.withLock {
            cache = entry
        }
    }

    suspend fun clearEntry() {
        mutex.withLock {
            cache = null
        }
    }


    suspend fun getOrLoad(loader: suspend () -> Entry<T>?): T? {
        mutex.withLock {
                val localCache = cache
                // Expiry is inclusive: an expiresAtMillis equal to now triggers a reload. A null
                // from the loader leaves the slot empty, so the next call loads again.
                if (localCache != null && localCache.expiresAtMillis <= System.currentTimeMillis()) {
                    cache = loader()
                } else if (localCache == null) {
                    cache = loader()
                }
            return cache?.item
        }
    }

    companion object {
        const val NO_EXPIRATION = Long.MAX_VALUE
    }
}
