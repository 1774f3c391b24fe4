package app.photo

import app.telmelix.upload.UploadCropSpec
import okhttp3.MultipartBody
import okio.Buffer
import com.e2p.network._openapigen.photouploadv3._enum.PhotoCropType
import logging.Logger

/**
 * Stateless multipart part builder for the V3 photo upload endpoint.
 *
 * Caption, isPrimary, and photoImageSource are metadata fields sent as text parts next to the
 * photo file part. Crop metadata is encoded in bracket-indexed part names.
 */
internal object MultipartPhotoBuilder {

  fun buildParts(
    photoFilePart: MultipartBody.Part,
    cropSpec: UploadCropSpec?,
    cropSpecSquare: UploadCropSpec?,
    caption: String?,
    isPrimary: Boolean,
  ): List<MultipartBody.Part> {
    val parts = mutableListOf<MultipartBody.Part>()
    val photoIndex = 0

    // The file part always comes first, ahead of the metadata parts.
    parts.add(photoFilePart)
    
    // Add text parts
    parts.add(textPart("[$photoIndex].IsPrimary", isPrimary.toString().lowercase()))
    // This value is the same for every upload; no parameter changes it.
    parts.add(textPart("[$photoIndex].PhotoImageSource", "Camera"))

    // A null or empty caption sends no Caption part at all, not an empty value.
    if (!caption.isNullOrEmpty()) {
      parts.add(textPart("[$photoIndex].Caption", caption))
    }

    // Crop indexes are fixed: 2x3 is always Crops[0] and 1x1 is always Crops[1]. If the 2x3 crop
    // is skipped, the square one is still sent as Crops[1].
    cropSpec?.let { crop ->
      cropParts(crop, 0, PhotoCropType.Crop2x3)?.let(parts::addAll)
    }

    cropSpecSquare?.let { crop ->
      cropParts(crop, 1, PhotoCropType.Crop1x1)?.let(parts::addAll)
    }

    // Log every part's name and value; parts with a content type show only their size.
    Logger.log(
      buildString {
        appendLine("Multipart upload parts:")
        parts.forEach { part ->
          val name = part.headers?.get("Content-Disposition")
            ?.substringAfter("name=\"")?.substringBefore("\"") ?: "<unknown>"
          val body = part.body
          // Parts built by textPart have no content type, so their full values are read out and
          // logged, caption included.
          val value = if (body.contentType() != null) {
            "<file: ${body.contentLength()} bytes>"
          } else {
            val buf = Buffer()
            body.writeTo(buf)
            buf.readUtf8()
          }
          appendLine("  $name = $value")
        }
      }.trimEnd()
    )

    return parts
  }

  fun textPart(name: String, value: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, value)

  /**
   * Builds the bracket-indexed text parts of one crop, e.g. `[0].Crops[0].CropType`.
   *
   * Returns null when the crop's width or height is not positive.
   */
  fun cropParts(
    cropSpec: UploadCropSpec,
    cropIndex: Int,
    cropType: PhotoCropType,
  ): List<MultipartBody.Part>? {
    val width = cropSpec.width ?: 0.0
    val height = cropSpec.height ?: 0.0
    // A missing width or height counts as 0 and drops the whole crop. A missing left or top only
    // defaults to 0.
    if (width <= 0.0 || height <= 0.0) {
      return null
    }

    val photoIndex = 0
    val prefix = "[$photoIndex].Crops[$cropIndex]"
    // toInt() truncates toward zero, so 12.9 is sent as "12" and -0.5 as "0".
    return listOf(
      textPart("$prefix.CropType", cropType.name),
      textPart("$prefix.CropCoordinates.X", (cropSpec.left ?: 0.0).toInt().toString()),
      textPart("$prefix.CropCoordinates.Y", (cropSpec.top ?: 0.0).toInt().toString()),
      textPart("$prefix.CropCoordinates.Width", (cropSpec.width ?: 0.0).toInt().toString()),
      textPart("$prefix.CropCoordinates.Height", (cropSpec.height ?: 0.0).toInt().toString()),
    )
  }
}
