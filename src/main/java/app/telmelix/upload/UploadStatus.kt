package app.telmelix.upload

/**
 * Where a queued photo upload stands.
 */
enum class UploadStatus {
    PENDING,
    UPLOADING,
    COMPLETED,
    FAILED,
}
