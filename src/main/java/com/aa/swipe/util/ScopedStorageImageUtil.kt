/*
 * Copies an image behind a content Uri into a JPEG in the cache. copyImageToCache opens the Uri
 * read-only, decodes it to a bitmap and passes it to writeBitmapAsJpeg, which re-encodes it at
 * quality 100.
 */
package com.aa.swipe.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import logging.Logger

object ScopedStorageImageUtil {

    /** Copies the image into the cache directory as a JPEG for processing and returns the
     * path of the copy.
     */
    fun copyImageToCache(context: Context, uri: Uri): String {
        // File names differ only by their millisecond timestamp, so two calls in the same
        // millisecond share a file.
        val tempFile = File(
            context.cacheDir,
            System.currentTimeMillis().toString() + "_internal.jpg"
        )

        // Failures are logged, not thrown, and the path is returned regardless, so it may name an
        // unwritten file, for example when decodeStream yields null.
        try {
            context.contentResolver.openFileDescriptor(uri, "r", null)?.use {
                val parcelFileDescriptor = it
                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
                FileInputStream(fileDescriptor).use { input -> BitmapFactory.decodeStream(input) }
                    ?.let { bitmap ->
                        writeBitmapAsJpeg(tempFile, bitmap)
                    }
            }
        } catch (e: Exception) {
            Logger.tag("ScopedStorageImageUtil").error(e)
        }

        return tempFile.path
    }

    @Throws(IOException::class)
    fun writeBitmapAsJpeg(tempFile: File, bitmap: Bitmap) {
        // Encodes the whole image in memory before the file is opened.
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray = outputStream.toByteArray()

        FileOutputStream(tempFile).use { output ->
            output.write(byteArray)
            output.flush()
            output.close()
        }
    }

}
