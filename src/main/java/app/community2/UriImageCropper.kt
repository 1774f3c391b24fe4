/*
 * Prepares a photo chosen by Uri for upload together with crop parameters. cropImage first reads
 * the image bounds and byte length through the ContentResolver and returns null if either fails.
 * It then derives a square crop size from the zoom and scales the on-screen offset into that size.
 * The multipart part streams the file from the Uri only when the request is written, so the Uri
 * must still be readable at send time.
 */
package app.community2

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import okio.BufferedSink
import okio.Okio
import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import app.createpost.CropValues
import app.createpost.CroppedPhoto
import java.io.IOException
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

internal class UriImageCropper : ImageCropper {

    companion object {

        private val jpegType: MediaType = MediaType.Companion.a("image/jpeg")
    }

    override fun cropImage(
        cropValues: CropValues,
        sourceWidth: Int,
        sourceHeight: Int,
        contentResolver: ContentResolver,
        uri: Uri
    ): CroppedPhoto? {

        val dimensions = decodeBounds(contentResolver, uri)
        val streamLength = getStreamLength(contentResolver, uri)

        // -1 is the value getStreamLength gives for a file it cannot open or whose length is
        // unknown.
        if (dimensions == null || streamLength == -1L)
            return null

        // width in the high 32 bits, height in the low 32 bits
        val imageSize = (dimensions.j() shr 32).toInt() to (dimensions.j() and 0xffffffffL).toInt()

        // The square crop edge is the shorter image side divided by zoom, truncated. Example:
        // 4000×3000 at zoom 2 gives min(2000, 1500) = 1500, used for both width and height.
        val divisor = min(
            imageSize.first / cropValues.zoom,
            imageSize.second / cropValues.zoom
        ).toInt()

        // scale the crop offset to the target size
        val offset = computeTargetSize(
            (cropValues.xScaled.toRawBits().toLong() shl 32) or (cropValues.yScaled.toRawBits().toLong() and 0xffffffffL),
            sourceWidth,
            sourceHeight,
            (divisor.toLong() and 0xffffffffL) or (divisor.toLong() shl 32)
        )

        // The body is the whole source file, not a cropped copy; the crop travels only as the
        // offset and size in CroppedPhoto.
        val filePart = MultipartBody.Part.Companion.createFormData(
            "File",
            "file.jpeg",
            createRequestBody(contentResolver, uri, streamLength)
        )
        return CroppedPhoto(
            filePart,
            IntOffset.i(offset),
            IntOffset.j(offset),
            divisor,
            divisor
        )
    }

    private fun getStreamLength(contentResolver: ContentResolver, imageUri: Uri): Long {
        val streamLength: Long
        // Open failures are logged and treated like an unknown length. AssetFileDescriptor itself
        // also reports -1 when it cannot tell the length.
        val descriptor = try {
            contentResolver.openAssetFileDescriptor(imageUri, "r")
        } catch (e: Exception) {
            Timber.a.c(e)
            null
        }
        streamLength = descriptor?.length ?: -1
        descriptor?.close()
        return streamLength
    }

    private fun decodeBounds(contentResolver: ContentResolver, imageUri: Uri): IntSize? {
        return try {
            contentResolver.openInputStream(imageUri)?.use { inputStream ->
                BitmapFactory.Options()
                    .apply {
                        // Only the header is read, so no bitmap is allocated. On a decode error
                        // BitmapFactory sets outWidth to -1, which the positive check below turns
                        // into null.
                        inJustDecodeBounds = true
                        BitmapFactory.decodeStream(inputStream, null, this)
                    }.let { opts ->
                        val width = opts.outWidth
                        val height = opts.outHeight

                        if (width > 0 && height > 0) {
                            // Packed with width in the high half and height in the low half,
                            // matching how cropImage unpacks it.
                            IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
                        } else {
                            null
                        }
                    }
            }
        } catch (e: Exception) {
            Timber.a.c(e)
            null
        }
    }

    private fun createRequestBody(
        contentResolver: ContentResolver,
        imageUri: Uri,
        streamLength: Long
    ): RequestBody {
        // a() reports the length measured earlier, so the file must still have that size when h()
        // copies it. h() reopens the Uri on every call and throws IOException if the resolver
        // gives no stream.
        return object : RequestBody() {

            override fun a(): Long = streamLength

            override fun b(): MediaType? = jpegType

            @Throws(IOException::class)
            override fun h(sink: BufferedSink) {
                contentResolver.openInputStream(imageUri)?.use { source ->
                    sink.r0(Okio.source(source))
                } ?: throw IOException("Could not open $imageUri")
            }
        }
    }

    /**
     * Both Long arguments pack two 32-bit halves, x or width high and y or height low; topLeft
     * holds float bits, targetSize holds ints. Each coordinate is divided by the source dimension,
     * multiplied by the target, made non-negative and truncated. Example: x 540 on width 1080 with
     * target 1500 gives 750.
     */
    private fun computeTargetSize(
        topLeft: Long,
        width: Int,
        height: Int,
        targetSize: Long
    ): Long {

        val left = Float.fromBits((topLeft shr 32).toInt()) / width * (targetSize shr 32).toInt()
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt()) / height * (targetSize and 0xffffffffL).toInt()

        return (abs(left).toInt().toLong() shl 32) or (abs(top).toInt().toLong() and 0xffffffffL)
    }

}
