package com.aa.swipe.v3.swly.data.store

import com.aa.swipe.v3.common.cache.ExpiringCache

/**
 * The sort order is kept only in the in-memory cache given here.
 */
class DefaultSortPreferenceStore(
    private val memCache: ExpiringCache<Int>,
) : SortPreferenceStore {

    // Nothing is loaded on a cache miss, so an unset sort order stays null
    override suspend fun getSortOrder(): Int? {
        return memCache.getOrLoad { null }
    }

    override suspend fun setSortOrder(sortOrder: Int) {
        memCache.putEntry(ExpiringCache.Entry(sortOrder))
    }
}
