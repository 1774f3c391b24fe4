/*
 * Holds the JPEG bytes of an encoded image together with its pixel size.
 */
package app.imaging

import android.util.Size

/**
 * The result of encoding a source image for upload.
 */
data class EncodedImage(
    val data: ByteArray,
    val outputSize: Size
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncodedImage

        // Arrays compare by reference by default, so the bytes are compared by content, and
        // hashCode uses contentHashCode to stay consistent with this.
        if (!data.contentEquals(other.data)) return false
        if (outputSize != other.outputSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + outputSize.hashCode()
        return result
    }
}
