package io.wondrous.sns

/**
 * The pages a paged list has loaded so far, kept by a data source factory so that a source built
 * after invalidation can serve them again instead of going to the network. nextKey is the key of
 * the page that follows the cached ones.
 */
class PagesCache<Key, Data> {

    private val items = mutableListOf<Data>()

    private var valid = false

    var nextKey: Key? = null

    /**
     * The cache is valid once a page has been stored, until it is cleared.
     */
    fun isCacheValid(): Boolean = valid

    /**
     * Every cached item in load order, or null when nothing is cached.
     */
    fun get(): List<Data>? = if (items.isEmpty()) null else items.toList()

    fun put(data: List<Data>) {
        items.addAll(data)
        valid = true
    }

    fun insert(position: Int, item: Data) {
        items.add(position, item)
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
    }

    fun clear() {
        items.clear()
        nextKey = null
        valid = false
    }
}
