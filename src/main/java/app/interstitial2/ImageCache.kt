/*
 * Process-wide LRU cache of decoded bitmaps keyed by path plus modification time and capped at an
 * eighth of the max heap in bytes. loadBitmap decodes and stores on a miss, while getCached only
 * reads.
 */
package app.interstitial2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File

object ImageCache {
    // Sized in bytes.
    private val memoryCache = object : LruCache<String, ImageBitmap>(computeMemoryCacheSize()) {
        override fun sizeOf(key: String, value: ImageBitmap): Int {
            return value.asAndroidBitmap().byteCount
        }
    }

    fun loadBitmap(file: File): ImageBitmap? {
        val cacheKey = file.cacheKey()

        return memoryCache[cacheKey] ?: decodeBitmap(file)?.also {
            memoryCache.put(cacheKey, it)
        }
    }

    private fun decodeBitmap(file: File) = try {
        BitmapFactory.decodeFile(file.path)?.asImageBitmap()
    } catch (_: OutOfMemoryError) {
        null
    }

    fun getCached(file: File): ImageBitmap? = memoryCache[file.cacheKey()]

    private fun computeMemoryCacheSize(): Int {
        return (Runtime.getRuntime().maxMemory() / 8).toInt()
    }

    /**
     * Rewriting a file changes its key, so the old decoded bitmap is never returned for the new
     * content.
     */
    private fun File.cacheKey(): String = "${path}:${lastModified()}"
}
