package app.photogrid.model

/**
 * Upload state drawn over a grid photo. Failed and PrimaryError carry the photo id so a retry or
 * replace action can name the photo.
 */
sealed class PhotoOverlay {
    data class Uploading(val progress: Double) : PhotoOverlay()

    object Pending : PhotoOverlay()

    object Retrying : PhotoOverlay()

    data class Failed(val photoId: String) : PhotoOverlay()

    data class PrimaryError(val photoId: String) : PhotoOverlay()
}
