/*
 * Pairs an optional multipart file part with optional crop rectangle bounds, and every field
 * defaults to null.
 */
package app.createpost.events

import okhttp3.MultipartBody

data class CroppedPhoto(
    val file: MultipartBody.Part? = null,
    val cropSpecLeft: Int? = null,
    val cropSpecTop: Int? = null,
    val cropSpecWidth: Int? = null,
    val cropSpecHeight: Int? = null
)
