package app.telmelix.upload

/**
 * Event emitted when an upload completes successfully.
 */
data class UploadCompletionEvent(
    val uploadId: String,
    val cdnUrl: String, // CDN URL of uploaded image
    val serverPhotoId: String?, // Server-assigned photo ID
    val completedAt: Long,
)
