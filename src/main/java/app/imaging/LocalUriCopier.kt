package app.imaging

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import logging.Logger

/**
 * Android implementation of [ImageFileSaver] using Context.
 * Handles copying URIs to the app's local upload directory.
 */
internal class LocalUriCopier(private val context: Context) : ImageFileSaver {

    /**
     * Copies content from the source [uri] to a local upload-cache path.
     * On Android this copies to the app's upload directory. The target file
     * is deleted if copying fails with an [IOException].
     *
     * @param uri Source URI (content://, file://)
     * @param id Target identifier for the cached file
     * @return The local file path where content was saved
     */
    override suspend fun copyToCache(uri: Uri, id: String): String {
        val uploadDir = getUploadDir()
        // The same id always maps to the same file, so a repeat copy overwrites it; the .jpg
        // suffix is fixed regardless of content.
        val targetFile = File(uploadDir, "$id.jpg")

        // Opened outside the try, so an unreadable URI throws before any target file is created.
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open URI: $uri")
        try {
            // Nested use closes the input even if opening the target file fails.
            input.use {
                targetFile.outputStream().use { output ->
                    input.copyTo(output, BUFFER_SIZE)
                }
            }

            Logger.info("Copied URI to local: ${targetFile.absolutePath}")
            return targetFile.absolutePath
        } catch (e: IOException) {
            // Removes a partial file so a failed copy leaves nothing at the returned path; non-IO
            // exceptions skip this delete.
            targetFile.delete()
            throw e
        }
    }

    /**
     * Gets the upload directory for storing files.
     */
    private fun getUploadDir(): File {
        val dir = File(context.filesDir, "telmelix_uploads/images")
        if (!dir.exists()) {
            // If creation fails, opening the target file throws an IOException inside
            // copyToCache's try.
            dir.mkdirs()
        }
        return dir
    }

    companion object {
        /**
         * 64 KiB per read/write chunk.
         */
        private const val BUFFER_SIZE = 65536 // 64KB buffer for efficient copying
    }
}
