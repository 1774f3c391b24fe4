package com.elvodex.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import com.aa.swipe.util.ScopedStorageImageUtil
import java.io.File

/**
 * Readies a picked image for upload: copies it into the cache, then decodes that copy scaled down
 * by the sample size and turned by the rotation, and writes the result back over the copy, which
 * is the file the upload sends.
 */
class ImageUtil {

    fun getSampleSize(resolver: ContentResolver, uri: Uri, maxSize: Int): Int =
        LegacyImageUtil.calculateSampleSize(resolver, uri.toString(), maxSize)

    fun getScaledPath(context: Context, uri: Uri): String =
        ScopedStorageImageUtil.copyImageToCache(context, uri)

    // Reads the cached copy when there is one, the original uri otherwise.
    fun decodeBitmap(resolver: ContentResolver, uri: Uri, scaledPath: String?, sampleSize: Int, rotation: Int): Bitmap {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val decoded = (if (scaledPath != null && File(scaledPath).exists()) {
            BitmapFactory.decodeFile(scaledPath, options)
        } else {
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }) ?: LegacyImageUtil.DEFAULT_BITMAP
        val bitmap = if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        } else {
            decoded
        }
        if (scaledPath != null) {
            ScopedStorageImageUtil.writeBitmapAsJpeg(File(scaledPath), bitmap)
        }
        return bitmap
    }

    fun getFileName(uri: Uri): String = uri.lastPathSegment ?: ""

    /** The file at [uri] (the upload's copy) as base64: the image data an upload request carries. */
    fun getFileData(uri: Uri): String = Base64.encodeToString(File(uri.path!!).readBytes(), Base64.NO_WRAP)

    /** Deletes the directory [name] under the app's cache directory, with everything in it. */
    fun deleteDirectory(context: Context, name: String) {
        File(context.cacheDir, name).deleteRecursively()
    }
}
