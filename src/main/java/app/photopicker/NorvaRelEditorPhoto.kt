package app.photopicker

import app.zenlarex.OverlayState

/**
 * UI model for a user photo in the Manage Photos screen.
 */
data class NorvaRelEditorPhoto(
    val id: String,
    val uri: String,
    val localPath: String?,
    val caption: String?,
    val tileImageUri: String?,
    val cropSpec: app.telmelix.upload.UploadCropSpec?,
    val overlay: OverlayState,
    val isPrimary: Boolean,
    val uploadProgress: Double?,
    val source: app.telmelix.upload.PhotoSource,
    val isSelfieVerified: Boolean?,
)
