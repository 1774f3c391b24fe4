/*
 * Copies a content Uri into the app cache directory. readBytes loads the whole stream into memory,
 * getFileExtension maps the Uri's MIME type to a file extension, and copyUriToCache writes the
 * bytes to a file named with a random UUID.
 */
package app.media2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.BufferedInputStream
import java.io.File
import java.util.UUID

fun ContentResolver.getFileExtension(
    uri: Uri
): String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(getType(uri))

fun ContentResolver.readBytes(uri: Uri): ByteArray? {
    val stream = openInputStream(uri) ?: return null
    // An existing buffered stream is reused rather than wrapped again, and use closes it even when
    // reading throws.
    val bufferedStream = (stream as? BufferedInputStream) ?: BufferedInputStream(stream, DEFAULT_BUFFER_SIZE)
    return bufferedStream.use {
        it.readBytes()
    }
}

fun Context.copyUriToCache(uri: Uri): File? {
    val resolver = contentResolver
    val data = resolver.readBytes(uri) ?: return null
    val extension = resolver.getFileExtension(uri)
    // A random UUID gives each copy its own name, so copying the same Uri twice creates two
    // separate files.
    val file = File(
        cacheDir.path,
        "${UUID.randomUUID()}.$extension"
    )
    file.writeBytes(data)

    return file
}
