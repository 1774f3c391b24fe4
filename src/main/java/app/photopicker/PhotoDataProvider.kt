/*
 * Turns the editor's current photo list into a crop session result, using the mode set by
 * startSession and cleared by reset. Outside the NorvaRel context it maps each photo to
 * TelmeLixPhotoData and returns Ready. Inside that context it returns Pending at once. It then
 * deletes replaced photos, saves the pending ones and calls applyEdits in the background.
 */
package app.photopicker

import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telmelix.editor.CropSessionState

open class PhotoDataProvider(
    private val editorFacade: TelmeLixEditorFacade,
    private val norvaRelEditorFacade: PhotoEditorController2,
    private val pendingEditorPhotosHolder: PhotoUploadTracker,
    private val applicationScope: CoroutineScope,
) : PhotoSessionController {

    private var isNorvaRelContext = false

    override fun startSession(isNorvaRelContext: Boolean) {
        this.isNorvaRelContext = isNorvaRelContext
    }

    override fun getSessionState(): CropSessionState {
        // The list is read once here, so the background work uses this snapshot even if the editor
        // state changes afterwards.
        val photos = editorFacade.state.value.photos
        return if (isNorvaRelContext) {
            // Changes are written back in the background; the caller only gets a pending state.
            applicationScope.launch {
                // distinctBy keeps one replacement per replaced id, so each old photo is deleted
                // only once even when several photos point at it.
                val replacements = photos
                    .mapNotNull { pendingEditorPhotosHolder.getReplacement(it.id) }
                    .distinctBy { it.replacedPhotoId }
                // Photos with no pending entry are dropped. Each kept photo carries the editor's
                // crop region and caption and is paired with its primary flag, so the two lists
                // passed to savePhotos stay aligned by index.
                val effectivePhotosToSave = photos.mapNotNull { photo ->
                    pendingEditorPhotosHolder.getPhoto(photo.id)?.let {
                        it.copy(
                            cropRegion = photo.effectiveCropRegion,
                            caption = photo.caption
                        ) to photo.isPrimary
                    }
                }

                replacements.forEach {
                    norvaRelEditorFacade.deletePhoto(it.replacedPhotoId)
                }

                if (effectivePhotosToSave.isNotEmpty()) {
                    norvaRelEditorFacade.savePhotos(
                        photos = effectivePhotosToSave.map { it.first },
                        isPrimaryFlags = effectivePhotosToSave.map { it.second }
                    )
                }

                norvaRelEditorFacade.applyEdits(photos)
            }
            CropSessionState.Pending
        } else {
            CropSessionState.Ready(
                photos = photos.map { photo ->
                    TelmeLixPhotoData(
                        uri = photo.uri,
                        source = (photo.manualCropRegion ?: photo.saliencyCropRegion)?.getSource().orEmpty(),
                        tileImageUri = photo.tileImageUri ?: "",
                        caption = photo.caption.orEmpty(),
                        isPrimary = photo.isPrimary
                    )
                }
            )
        }
    }

    override fun reset() {
        isNorvaRelContext = false
    }
}
