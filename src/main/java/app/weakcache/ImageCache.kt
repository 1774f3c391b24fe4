/*
 * Coil image cache contract that extends the BasicCache operations with total size, entry count,
 * an adjustable maxSize and an explicit trimToSize.
 */
package app.weakcache

import coil3.memory.MemoryCache
import coil3.Image

interface ImageCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    val size: Long

    var maxSize: Long

    val count: Long

    fun clear()

    fun remove(key: MemoryCache.Key): Boolean

    fun put(
        key: MemoryCache.Key,
        image: Image,
        extras: Map<String, Any>,
        size: Long,
    )

    fun trimToSize(maxSize: Long)
}
