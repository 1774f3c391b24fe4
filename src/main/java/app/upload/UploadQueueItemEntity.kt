/*
 * Holds one upload queue row as immutable values. The insert and update adapters read these
 * properties in declaration order, and each nullable property maps to a column that may hold NULL.
 */
package app.upload

/**
 * As a data class, items compare by value, and copy makes a changed item without altering this
 * one.
 */
data class UploadQueueItemEntity(
    val id: String,
    val fileName: String,
    val fileSize: Int,
    val contentType: String,
    val status: String,
    val progress: Double,
    val attempts: Int,
    val lastAttempt: Long?,
    val error: String?,
    val createdAt: Long,
    val cdnUrl: String?,
    val serverPhotoId: String?,
    val localPath: String,
    // Crop rectangle components.
    val cropSpecHeight: Double?,
    val cropSpecLeft: Double?,
    val cropSpecTop: Double?,
    val cropSpecWidth: Double?,
    // Square crop rectangle components.
    val cropSpecSquareHeight: Double?,
    val cropSpecSquareLeft: Double?,
    val cropSpecSquareTop: Double?,
    val cropSpecSquareWidth: Double?,
    val caption: String?,
    val isPrimary: Boolean,
)
