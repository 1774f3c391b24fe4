/*
 * Holds optional crop rectangle values for an upload.
 */
package app.telmelix.upload

/**
 * Crop parameters for an upload.
 */
data class UploadCropSpec(
    val height: Double? = null,
    val left: Double? = null,
    val top: Double? = null,
    val width: Double? = null,
) {
    /**
     * True only when all four values are set.
     */
    val isComplete: Boolean
        get() = height != null && left != null && top != null && width != null
}
