package app.telmelix.upload

import com.e2p.network._openapigen.profile._enum.AspectRatio
import com.e2p.network._openapigen.profile._enum.UserPhotoApprovalStatus
import com.e2p.network._openapigen.profile._enum.UserPhotoCaptionStatus

/**
 * Photo item for manage photos grid.
 *
 * Unified model supporting both upload and manage photo use cases.
 *
 * Upload workflow fields:
 * - uploadStatus: Current upload state for upload tiles
 * - uploadProgress: Upload progress
 * - uploadAttempts: Number of upload attempts
 */
data class ManagePhoto(
    val id: String,
    val cdnUrl: String,
    val localPath: String? = null, // Local file path for downloaded photos
    val caption: String? = null,
    // -- Server entity fields (from API) --
    val userId: String = "",
    val thumbnailUri: String? = null,
    val isPrimary: Boolean = false, // Whether this is the main profile photo
    val isPrimaryCapable: Boolean = false,
    val isSelfieVerified: Boolean? = null, // Whether this photo has been selfie verified
    val ordinal: Int = 0,
    val sortOrder: Int,
    val lastModified: Long? = null,
    val approvalStatus: UserPhotoApprovalStatus? = null, // Photo moderation status
    val captionApprovalStatus: UserPhotoCaptionStatus? = null, // Caption moderation status
    val contextTrackingId: String? = null,
    val heightPx: Int? = null,
    val widthPx: Int? = null,
    val aspectRatio: AspectRatio? = null,
    // -- Upload workflow fields --
    val source: PhotoSource,
    val cropSpec: UploadCropSpec? = null,
    val tileImageUri: String? = null,
    val isDownloaded: Boolean = false,
    val uploadStatus: UploadStatus? = null,
    val uploadProgress: Double? = null,
    val uploadAttempts: Int? = null,
) {
    /** Returns local path if available, otherwise CDN URL */
    val localOrCdnUrl: String
        get() = localPath ?: cdnUrl
}
