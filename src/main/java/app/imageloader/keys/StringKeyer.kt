package app.imageloader.keys

import coil3.request.Options
import coil3.Uri

/**
 * Uses the string form of the data as its key.
 */
public class StringKeyer : ImageKeyer<Uri> {
    /**
     * Never null: every value gets a key, and equal strings share it.
     */
    override fun key(data: Uri, options: Options): String = data.toString()
}
