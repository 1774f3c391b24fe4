package io.wondrous.sns.data.model.broadcast.meta

import androidx.collection.LruCache

/**
 * The argument 10 is passed to LruCache as its maximum size; create builds an empty metrics object keyed
 * by that id.
 */
class BroadcastMetricsStorage : LruCache<String, BroadcastMetrics>(10) {
    override fun create(key: String): BroadcastMetrics = BroadcastMetrics(key)

    /**
     * Synchronized on this storage; the !! throws if get returns null.
     */
    @Synchronized
    fun getMetrics(key: String): BroadcastMetrics = get(key)!!

    companion object {
        val SHARED_INSTANCE = BroadcastMetricsStorage()
        @JvmStatic
        fun getInstance() = SHARED_INSTANCE
    }
}
