package io.wondrous.sns

import io.wondrous.sns.repo.ValidatedCache

/**
 * Cache of pages with invalidation
 */
class PagesCache<Key, Data> : ValidatedCache<List<Data>> {

    /**
     * Holds the items of all loaded pages flattened into one list, not the pages themselves.
     */
    private val pages = mutableListOf<Data>()

    private var nextKey: Key? = null
    private var valid = false

    /**
     * Get next page request key.
     * Since data consists of pages and each page has it own key value
     * cache itself should store key that will used for next page fetching
     */
    fun getNextKey(): Key? = nextKey

    fun setNextKey(value: Key?) {
        // Setting a null key also marks the cache valid.
        nextKey = value

        // mark cache as valid as soon as cursor has been initialized
        valid = true
    }

    @Synchronized
    override fun put(newItem: List<Data>?) {
        // A null list is ignored, and items are always appended at the end.
        newItem?.let { pages.addAll(it) }
    }

    @Synchronized
    override fun clear() {
        pages.clear()
        // setNextKey marks the cache valid, so the invalidation below must come after it.
        setNextKey(null)

        // mark cache as invalid since it no longer contain any data
        valid = false
    }

    @Synchronized
    override fun get(): List<Data>? {
        // return a copy so that callers never see later changes of the pages list
        return ArrayList(pages)
    }

    @Synchronized
    override fun isCacheValid() = valid

    /**
     * Neither insert nor removeAt changes the next key or validity.
     */
    @Synchronized
    fun insert(index: Int, t: Data) {
        pages.add(index, t)
    }

    @Synchronized
    fun removeAt(index: Int) {
        pages.removeAt(index)
    }
}
