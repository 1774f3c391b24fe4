package app.consent.state

import app.telmelix.upload.PhotoSource

/**
 * Picker request data: the selection limit, an optional replacement id with its index and source,
 * and a primary-error flag.
 */
data class QueuedPickerRequest(
    val maxSelectable: Int,
    val replacePhotoId: String?,
    val replaceIndex: Int?,
    val replacePhotoSource: PhotoSource?,
    val isPrimaryErrorPick: Boolean,
)
