/*
 * Contract for reading an image's size from a file or URI, either possibly null, and loading it as
 * an EncodedImage, optionally cropped.
 */
package app.imaging

import android.graphics.RectF
import android.net.Uri
import android.util.Size
import app.telmelix.upload.UploadImageEncodingConfig
import java.io.File
import java.io.IOException

interface ImageSizeReader {
    fun readFileImageSize(file: File): Size?

    fun readImageSize(uri: Uri): Size?

    @Throws(IOException::class)
    fun loadCroppedImage(
        fileUri: Uri,
        config: UploadImageEncodingConfig,
        cropRegion: RectF? = null,
    ): EncodedImage
}
