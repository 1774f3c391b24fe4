/*
 * Pairs an optional multipart upload part with an optional crop rectangle.
 */
package app.createpost

import okhttp3.MultipartBody

data class CroppedPhoto(
    val file: MultipartBody.Part? = null,
    val cropSpecLeft: Int? = null,
    val cropSpecTop: Int? = null,
    val cropSpecWidth: Int? = null,
    val cropSpecHeight: Int? = null
)
