/*
 * Holds gift texts in two levels: an LRU cache keyed by broadcast id, with room for two
 * broadcasts, and under each broadcast a HashMap from gift id to text.
 */
package io.wondrous.sns.customizable

import android.util.LruCache

import java.util.HashMap

/**
 * Cache that stores customizable gift texts per broadcast and gift.
 */
class GiftTextCache {
    /**
     * Overriding create makes every broadcast lookup return a map and never null. Evicting the
     * least recently used broadcast drops all of its texts.
     */
    private val cache = object : LruCache<String, HashMap<String, String>>(2) {
        override fun create(key: String?): HashMap<String, String> {
            return HashMap()
        }
    }

    fun getText(broadcastId: String, giftId: String): String? {
        // An unknown gift returns null. The lookup still creates the broadcast's map, which can
        // evict another broadcast.
        return getGiftCache(broadcastId)[giftId]
    }

    private fun getGiftCache(broadcastId: String): HashMap<String, String> {
        return cache[broadcastId]
    }

    fun putText(broadcastId: String, giftId: String, value: String) {
        getGiftCache(broadcastId)[giftId] = value
    }

    /**
     * Removing an absent gift changes nothing, but it still creates the broadcast's map.
     */
    fun removeText(broadcastId: String, giftId: String) {
        getGiftCache(broadcastId).remove(giftId)
    }
}
