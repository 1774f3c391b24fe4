package app.createpost.events

import Cu.D_2

/**
 * Every field defaults to null, so a default instance holds no file or crop spec.
 */
data class CroppedPhoto(
    val file: D_2.c_2? = null,
    val cropSpecLeft: Int? = null,
    val cropSpecTop: Int? = null,
    val cropSpecWidth: Int? = null,
    val cropSpecHeight: Int? = null
)
