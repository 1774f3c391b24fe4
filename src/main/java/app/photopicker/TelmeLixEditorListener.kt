/*
 * Callback interface for editor events; all 23 callbacks take the same two arguments, a context
 * flag and a photo count.
 */
package app.photopicker

/**
 * No method has a default body, so every implementation must override all of them, even for events
 * it ignores; because each event is a separate method with an identical signature, an
 * implementation can forward them to one shared handler.
 */
interface TelmeLixEditorListener {
    fun onAddPhotosRequested(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onRemovePhotoRequested(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onReplacePhotoRequested(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onReorderPhotos(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onCaptionEdited(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onCaptionCleared(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onDuplicateBannerShown(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onDuplicateBannerDismissed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onPhotoPickerOpened(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onPhotoPickerClosed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onSavePressed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onDiscardPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onCropStarted(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onCropFinished(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onFilterApplied(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onRotateApplied(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onPublishPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onPreviewOpened(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onPreviewClosed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onUndoPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onRedoPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onHelpOpened(isNorvaRelContext: Boolean, numberOfPhotos: Int)
    fun onSheetDismissed(isNorvaRelContext: Boolean, numberOfPhotos: Int)
}
