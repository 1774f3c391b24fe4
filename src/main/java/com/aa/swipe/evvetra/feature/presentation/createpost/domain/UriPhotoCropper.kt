/*
 * Builds a CroppedPhoto for a content URI without decoding or cutting any pixels. It reads only
 * the image's bounds and byte length, derives a square crop side from the zoom, rescales the crop
 * offset into that square, and wraps the whole file as a multipart JPEG part. crop checks both
 * reads first and returns null if either fails. The request body reopens the URI each time it is
 * written, so the resolver and URI must stay readable until the upload sends it.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.domain

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.createpost.events.CropValues
import app.createpost.events.CroppedPhoto
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import timber.log.Timber
import java.io.IOException
import kotlin.math.absoluteValue
import kotlin.math.min

class UriPhotoCropper : PhotoCropper {
    override fun crop(
        cropValues: CropValues,
        sourceWidth: Int,
        sourceHeight: Int,
        contentResolver: ContentResolver,
        uri: Uri,
    ): CroppedPhoto? {
        val imageSize = contentResolver.readImageSize(uri)
        val assetLength = contentResolver.getAssetLength(uri)
        // A -1 length covers both a failed open and a descriptor of unknown length, since
        // AssetFileDescriptor reports unknown as -1.
        if (imageSize == null || assetLength == BAD_LENGTH) return null

        // The side is the smaller image dimension divided by the zoom, e.g. 4000x3000 at zoom 2
        // gives min(2000, 1500) = 1500.
        val cropSize = min(imageSize.width.toInt() / cropValues.zoom, imageSize.height.toInt() / cropValues.zoom).toInt()
        val topLeftScaled = Offset(cropValues.xScaled, cropValues.yScaled)
        // The offset is mapped proportionally into the cropSize square, not into the full image.
        val topLeft = scaleToTarget(topLeftScaled, sourceWidth, sourceHeight, IntSize(cropSize, cropSize))
        // The full original file is sent; the crop travels only as the offset and size numbers.
        val part = MultipartBody.Part.createFormData(FILE_PARAM, FILE_NAME, createRequestBody(contentResolver, uri, assetLength))
        return CroppedPhoto(part, topLeft.x, topLeft.y, cropSize, cropSize)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun ContentResolver.getAssetLength(uri: Uri): Long {
        val descr = try {
            openAssetFileDescriptor(uri, READ_ACCESS)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // The descriptor is closed right after its length is read, because the body later opens
        // its own stream.
        val length = descr?.length ?: BAD_LENGTH
        descr?.close()
        return length
    }

    @Suppress("TooGenericExceptionCaught")
    private fun ContentResolver.readImageSize(uri: Uri): IntSize? {
        try {
            openInputStream(uri)?.use { inputStream ->
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(inputStream, null, options)
                val width = options.outWidth
                val height = options.outHeight
                // Non-positive dimensions mean the stream could not be decoded as an image, so it
                // is treated as unreadable.
                return if (width > 0 && height > 0) {
                    IntSize(width, height)
                } else {
                    null
                }
            } ?: return null
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    private fun createRequestBody(contentResolver: ContentResolver, uri: Uri, length: Long): RequestBody {
        return object : RequestBody() {
            /**
             * The declared length comes from the asset descriptor and must match the bytes that
             * writeTo streams.
             */
            override fun contentLength(): Long = length

            override fun contentType(): MediaType = CONTENT_TYPE

            override fun writeTo(sink: BufferedSink) {
                // A fresh stream is opened on every write, so a retried request can write the body
                // again; a null stream fails the write with IOException.
                val stream = contentResolver.openInputStream(uri) ?: throw IOException("Could not open $uri")
                stream.use { sink.writeAll(it.source()) }
            }
        }
    }

    /**
     * Scales [topLeft], given in a [sourceWidth] x [sourceHeight] space, to the [ratio] size.
     */
    private fun scaleToTarget(topLeft: Offset, sourceWidth: Int, sourceHeight: Int, ratio: IntSize): IntOffset {
        // Example: x = 100 in a 400-wide source with a 1500 side gives (100 / 400) * 1500 = 375.
        val x = (topLeft.x / sourceWidth) * ratio.width
        val y = (topLeft.y / sourceHeight) * ratio.height
        // absoluteValue turns negative offsets into positive ones before truncation.
        return IntOffset(x.absoluteValue.toInt(), y.absoluteValue.toInt())
    }

    companion object {
        private const val FILE_PARAM = "File"
        private const val FILE_NAME = "file.jpeg"
        private const val READ_ACCESS = "r"
        private const val BAD_LENGTH = -1L

        private val CONTENT_TYPE = "image/jpeg".toMediaType()
    }
}
