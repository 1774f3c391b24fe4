/*
 * Minimal Coil image cache contract with get, put, remove and clear, and no size or capacity
 * accounting.
 */
package app.weakcache

import coil3.memory.MemoryCache
import coil3.Image

interface BasicCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun clear()

    fun remove(key: MemoryCache.Key): Boolean

    fun put(
        key: MemoryCache.Key,
        image: Image,
        extras: Map<String, Any>,
        size: Long,
    )
}
