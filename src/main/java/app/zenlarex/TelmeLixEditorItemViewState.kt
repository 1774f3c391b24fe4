/*
 * Immutable view state for one editor photo item, holding its image sources, crop regions,
 * caption, upload progress and overlay status.
 */
package app.zenlarex

import app.telmelix.crop.CropRegion

data class TelmeLixEditorItemViewState(
    val id: String,
    val uri: String,
    val caption: String? = null,
    val hasCaption: Boolean = false,
    val tileImageUri: String? = null,
    val saliencyCropRegion: CropRegion? = null,
    val manualCropRegion: CropRegion? = null,
    val hasSaliencyApplied: Boolean = false,
    val overlay: OverlayState = OverlayState.NONE,
    val actionsEnabled: Boolean = true,
    val showRemoveButton: Boolean = true,
    val isLocalPhoto: Boolean = true,
    val uploadProgress: Double? = null,
    val localPath: String? = null,
) {
    /**
     * True only for NONE and PENDING. Because this when has no else branch, adding a new
     * OverlayState fails to compile until it is handled here.
     */
    val isOverlayIdle: Boolean
        get() = when (overlay) {
            OverlayState.NONE, OverlayState.PENDING -> true
            OverlayState.UPLOADING,
            OverlayState.RETRYING,
            OverlayState.FAILED,
            OverlayState.PRIMARY_ERROR_EMPTY,
            OverlayState.PRIMARY_ERROR_OVERLAY,
            -> false
        }
}
