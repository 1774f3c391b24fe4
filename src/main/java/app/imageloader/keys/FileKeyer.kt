package app.imageloader.keys

import coil3.request.ImageRequestsKt
import coil3.request.Options
import K5.E_2
import okio.Path
import coil3.Uri
import coil3.UriKt

/**
 * Appends a value read from the metadata of the data's file path to its key.
 */
public class FileKeyer : ImageKeyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // If either check fails or no path is found, this keyer returns null.
        return if (E_2.n(data) && ImageRequestsKt.c(options)) {
            val path = UriKt.getPath(data) ?: return null
            // Appending this value changes the key whenever the value read changes.
            val lastModifiedMillis = options.g().s(Path.a_2.e(Path.Companion, path, false, 1, null)).c()
            "$data-$lastModifiedMillis"
        } else {
            null
        }
    }
}
