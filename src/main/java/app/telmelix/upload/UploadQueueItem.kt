package app.telmelix.upload

data class UploadQueueItem(
    val id: String,
    val fileName: String,
    val fileSize: Int,
    val contentType: String = "image/jpeg",
    val status: UploadStatus = UploadStatus.PENDING,
    val progress: Double = 0.0,
    val attempts: Int = 0,
    val lastAttempt: Long? = null,
    val error: String? = null,
    val createdAt: Long,
    val cdnUrl: String? = null,
    val serverPhotoId: String? = null,
    /** Local path of the image file for this item. */
    val localPath: String,
    /** Optional crop for the image. */
    val cropSpec: UploadCropSpec? = null,
    /** Optional square crop for the image. */
    val cropSpecSquare: UploadCropSpec? = null,
    val caption: String? = null,
    val isPrimary: Boolean = false,
) {
    /**
     * Only FAILED items count, so an item in any other status is never exhausted, whatever its
     * attempts. With the default, it takes four attempts to be exhausted.
     */
    fun hasExhaustedRetries(maxRetries: Int = 4): Boolean {
        return status == UploadStatus.FAILED && attempts >= maxRetries
    }

    companion object
}
