/*
 * Contract for copying an image URI, keyed by id, into cache.
 */
package app.imaging

import android.net.Uri
import java.io.IOException

interface ImageFileSaver {
    @Throws(IOException::class)
    suspend fun copyToCache(
        uri: Uri,
        id: String,
    ): String?
}
