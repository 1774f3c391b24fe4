package imaging

import android.content.Context
import java.io.File
import java.io.IOException
import logging.Logger

/** Local files for images fetched from a url. */
object ImageFiles {

    /**
     * Creates a new, randomly named file with the given extension in the app's cache directory to
     * hold the image downloaded from url; null when it can't be created.
     */
    fun createFile(context: Context, url: String?, extension: String): File? {
        return try {
            File.createTempFile("image_", extension, context.cacheDir)
        } catch (e: IOException) {
            Logger.error("Unable to create a file for $url: ${e.message}")
            null
        }
    }
}
