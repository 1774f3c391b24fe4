/*
 * Holds Coil images only through weak references, so an entry stays usable only while something
 * else keeps the image reachable. Each key maps to a list kept ordered from largest to smallest
 * size. put inserts by size, and get returns the first image that is still alive. Both calls
 * advance a shared counter that periodically sweeps out collected entries.
 */
package app.weakcache

import coil3.memory.MemoryCache
import coil3.Image
import java.lang.ref.WeakReference

internal class WeakMemoryCache : BasicCache {

    /**
     * Counts get and put calls since the last sweep. clear resets it, and remove does not advance
     * it.
     */
    private var putCount = 0

    private val entriesByKey = mutableMapOf<MemoryCache.Key, MutableList<CachedImage>>()

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        // An unknown key returns early without advancing the trim counter.
        val entries = entriesByKey[key] ?: return null
        var result: MemoryCache.Value? = null

        // The first entry whose image is still reachable wins.
        for (i in entries.indices) {
            val cached = entries[i]
            val entry = cached.image.get()?.let { MemoryCache.Value(it, cached.extras) }
            if (entry != null) {
                result = entry
                break
            }
        }

        maybeTrim()

        return result
    }

    override fun clear() {
        putCount = 0
        entriesByKey.clear()
    }

    override fun remove(key: MemoryCache.Key): Boolean {
        return entriesByKey.remove(key) != null
    }

    override fun put(
        key: MemoryCache.Key,
        image: Image,
        extras: Map<String, Any>,
        size: Long,
    ) {
        // Example: sizes [300, 100] plus a new 200 gives [300, 200, 100]. The new entry goes
        // before the first entry it is at least as large as. If that entry holds the same image
        // object, it is replaced instead. A size smaller than every entry is appended.
        val entries = entriesByKey.getOrPut(key) { mutableListOf() }

        val cachedImage = CachedImage(WeakReference(image), extras, size)

        // Entries are kept sorted by size, largest first.
        if (entries.isNotEmpty()) {
            var placed = false
            for (i in entries.indices) {
                val current = entries[i]
                if (size >= current.size) {
                    placed = true
                    if (current.image.get() === image) {
                        entries[i] = cachedImage
                        break
                    }

                    entries.add(i, cachedImage)
                    break
                }
            }
            if (!placed) {
                entries.add(cachedImage)
            }
        } else {
            entries.add(cachedImage)
        }

        maybeTrim()
    }

    private fun maybeTrim() {
        // The pre-increment value is compared, so with TRIM_COUNT 10 the calls that see 0 through
        // 9 skip the sweep. The eleventh call sees 10, sweeps, and resets the counter to 0.
        val putCount = this.putCount++
        if (putCount >= TRIM_COUNT) {
            evictCollected()
        }
    }

    // Drops entries whose images have already been garbage collected.
    private fun evictCollected() {
        putCount = 0
        val iterator = entriesByKey.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // For an empty or single-entry list, the whole key is dropped if no live image
            // remains.
            if (entries.size <= 1) {
                if (entries.firstOrNull()?.image?.get() == null) {
                    iterator.remove()
                }
                continue
            }

            var i = 0
            // The index advances only when an entry is kept, because removeAt shifts the later
            // entries down.
            while (i < entries.size) {
                if (entries[i].image.get() == null) {
                    entries.removeAt(i)
                } else {
                    i++
                }
            }
            // Keys whose lists became empty are removed so the map does not keep dead keys.
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * The size field is used only to order entries within a key's list.
     */
    class CachedImage(
        val image: WeakReference<Image>,
        val extras: Map<String, Any>,
        val size: Long,
    )

    private companion object {
        private const val TRIM_COUNT = 10
    }
}
