/*
 * Caches values by a key the subclass defines, so a newer value with the same key replaces the
 * older one. It sends them as one batch and clears the cache only when sendBatch reports success,
 * so failed sends keep values for the next flush.
 */
package com.aa.swipe.registeruser.usecase

import com.aa.swipe.session.manager.SessionManager

abstract class CachedValueFlusher<T>(
    private val session: SessionManager,
) {
    private val cachedValue = mutableMapOf<String, T>()

    abstract fun keyOf(value: T): String

    abstract suspend fun sendBatch(value: List<T>): Boolean

    fun getCachedValues(): Map<String, T> = cachedValue.toMap()

    fun cacheValue(value: T?) {
        value?.let { cachedValue[keyOf(it)] = it }
    }

    suspend fun cacheAndFlush(value: T?): Boolean {
        cacheValue(value)
        return flushCachedValues()
    }

    suspend fun flushCachedValues(): Boolean {
        // Returns false without calling sendBatch when nothing is cached or no user is logged in.
        if (cachedValue.isEmpty() || !session.isLoggedIn) {
            return false
        }

        val items = cachedValue.values.toList()
        val isRequestSuccessful = sendBatch(items)

        if (isRequestSuccessful) {
            cachedValue.clear()
        }

        return isRequestSuccessful
    }
}
