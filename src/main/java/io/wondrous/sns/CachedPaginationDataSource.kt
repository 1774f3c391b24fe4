/*
 * Puts a PagesCache in front of a PaginationDataSource. An initial load answers straight from the
 * cache while it is valid. Otherwise it goes to the parent class with a callback that stores each
 * returned page and its next key in the cache before passing them on. Later pages are always
 * fetched through the parent and cached the same way.
 */
package io.wondrous.sns

import androidx.paging.PageKeyedDataSource

/**
 * Utility class that acts as a client of a PagesCache, which will return
 * a non-null list when querying the cache on initial load if there is non-expired data in it.
 */
abstract class CachedPaginationDataSource<Key, Data, Page>(private val cache: PagesCache<Key, Data>) :
    PaginationDataSource<Key, Data, Page>() {

    /**
     * Creates one PagesCache per factory and hands it to every source it creates, so a source
     * rebuilt after invalidation still finds the earlier pages.
     */
    abstract class Factory<Key, Data> : PaginationDataSource.Factory<Key, Data>() {
        val pagesCache = PagesCache<Key, Data>()
        override fun createSource() = createSource(pagesCache)
        abstract fun createSource(cache: PagesCache<Key, Data>): CachedPaginationDataSource<Key, Data, *>
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Data>) {
        // A retry comes back here with the already wrapped callback; it is not wrapped twice.
        super.loadAfter(params, callback as? CachedPaginationDataSource<Key, Data, Page>.CachedLoadCallback ?: CachedLoadCallback(callback))
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Key>,
        callback: PageKeyedDataSource.LoadInitialCallback<Key, Data>
    ) {
        // Example: the cache is valid and holds 20 items with next key "p2". Those 20 are
        // delivered with no previous key and next key "p2", super is never called, and any pending
        // retry is dropped. A null cached list is delivered as empty.
        if (cache.isCacheValid()) {
            retryAction = null
            val cachedData = cache.get()
            callback.onResult(cachedData ?: emptyList(), null, cache.getNextKey())
            initialStateListener?.invoke(NetworkState.successState)
        } else {
            super.loadInitial(params, callback as? CachedPaginationDataSource<Key, Data, Page>.CachedLoadInitialCallback ?: CachedLoadInitialCallback(callback))
        }
    }

    inner class CachedLoadCallback(private val callback: PageKeyedDataSource.LoadCallback<Key, Data>) :
        PageKeyedDataSource.LoadCallback<Key, Data>() {
        override fun onResult(data: List<Data>, adjacentPageKey: Key?) {
            cache.put(data)
            cache.setNextKey(adjacentPageKey)
            callback.onResult(data, adjacentPageKey)
        }
    }

    inner class CachedLoadInitialCallback(private val callback: PageKeyedDataSource.LoadInitialCallback<Key, Data>) :
        PageKeyedDataSource.LoadInitialCallback<Key, Data>() {
        override fun onResult(data: List<Data>, previousPageKey: Key?, nextPageKey: Key?) {
            cache.put(data)
            cache.setNextKey(nextPageKey)
            callback.onResult(data, previousPageKey, nextPageKey)
        }

        override fun onResult(data: List<Data>, position: Int, totalCount: Int, previousPageKey: Key?, nextPageKey: Key?) {
            cache.put(data)
            cache.setNextKey(nextPageKey)
            callback.onResult(data, position, totalCount, previousPageKey, nextPageKey)
        }
    }
}
