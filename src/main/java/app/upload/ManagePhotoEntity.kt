package app.upload

/**
 * Locally cached copy of one of the user's photos.
 */
data class ManagePhotoEntity(
    val id: String,
    val cdnUrl: String, // Remote URL of the photo
    val localPath: String? = null, // Local cache path
    val caption: String? = null,
    val userId: String = "", // User ID this photo belongs to
    val thumbnailUri: String? = null,
    val isPrimary: Boolean = false, // Is this the primary photo?
    val isPrimaryCapable: Boolean, // Can this photo be set as primary?
    val isSelfieVerified: Boolean? = null, // Is this a selfie verified photo?
    val ordinal: Int = 0,
    val sortOrder: Int,
    val lastModified: Long? = null,
    val approvalStatus: String? = null, // Photo approval status
    val captionApprovalStatus: String? = null, // Caption approval status
    val contextTrackingId: String? = null,
    // Crop / layout fields
    val heightPx: Int? = null,
    val widthPx: Int? = null,
    val aspectRatio: String? = null,
    val cropSpecHeight: Double? = null,
    val cropSpecLeft: Double? = null,
    val cropSpecTop: Double? = null,
    val cropSpecWidth: Double? = null,
    val tileImageUri: String? = null,
    // Download tracking, starts as PENDING.
    val downloadStatus: String = "PENDING",
    val fetchedAt: Long,
    val lastModifiedAt: Long? = null
)
