package app.photopicker

import app.telmelix.crop.CropRegion

/**
 * effectiveCropRegion is null only when the manual and saliency regions are both null.
 */
data class TelmeLixEditorPhoto(
    val id: String,
    val uri: String,
    val caption: String? = null,
    val tileImageUri: String? = null,
    val saliencyCropRegion: CropRegion? = null,
    /** Manual crop region. Takes precedence over saliency. */
    val manualCropRegion: CropRegion? = null,
    /** Whether this photo is the primary photo. */
    val isPrimary: Boolean = false,
) {
    /** Effective crop: manual takes precedence, falls back to saliency. */
    val effectiveCropRegion: CropRegion? get() = manualCropRegion ?: saliencyCropRegion
}
