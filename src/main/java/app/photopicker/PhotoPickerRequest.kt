package app.photopicker

/**
 * Request to show the photo picker.
 */
data class PhotoPickerRequest(
    /** Index of the photo to replace, or null when not replacing. */
    val replaceIndex: Int?,
    /** Maximum number of photos that can be selected. */
    val maxSelectable: Int,
)
