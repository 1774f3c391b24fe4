/*
 * Drives cropping of the photo selected in the editor state. generateCrop loads that photo's
 * bitmap, publishes it through croppedImage and seeds the cropping coordinator with the effective
 * region and the bitmap size. The other methods then start, cancel or apply the crop.
 * generateCrop, startCrop, cancelCrop and finishProcessing also notify the listener with the
 * context flag and photo count.
 */
package app.photopicker

import android.graphics.Bitmap
import app.telmelix.upload2.PhotoPreprocessor
import cropping.ImageCroppingResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class PhotoEditorController(
    private val editorFacade: TelmeLixEditorFacade,
    private val imageCroppingFacade: ImageCroppingCoordinator,
    private val photoPreprocessingUseCase: PhotoPreprocessor,
    private val analyticsUseCase: TelmeLixEditorListener
) : ImageCropController {

    private val bitmapState = MutableStateFlow<Bitmap?>(null)
    override val croppedImage: StateFlow<Bitmap?> = bitmapState.asStateFlow()

    private var isNorvaRelContext = false

    /**
     * Read live from the editor state on every access, so each listener call reports the count at
     * that moment.
     */
    val photoCount: Int
        get() = editorFacade.state.value.photos.size

    override fun setNorvaRelContext(isNorvaRelContext: Boolean) {
        this.isNorvaRelContext = isNorvaRelContext
    }

    override suspend fun generateCrop() {
        analyticsUseCase.onCaptionEdited(isNorvaRelContext, photoCount)
        val currentState = editorFacade.state.value
        // Returns early when selectedIndex is outside the list, for example index 3 with three
        // photos, or when the bitmap fails to load.
        val photoItem = currentState.photos.getOrNull(currentState.selectedIndex) ?: return

        val srcBmp = photoPreprocessingUseCase.loadBitmap(photoItem.uri) ?: return
        bitmapState.value = srcBmp
        imageCroppingFacade.initializeRegion(photoItem.effectiveCropRegion, srcBmp.width, srcBmp.height)

        analyticsUseCase.onPhotoPickerClosed(isNorvaRelContext, photoCount)
    }

    override fun startCrop() {
        analyticsUseCase.onRotateApplied(isNorvaRelContext, photoCount)
        imageCroppingFacade.startCropping()
        imageCroppingFacade.rotateRegion()
    }

    override fun cancelCrop() {
        analyticsUseCase.onDuplicateBannerDismissed(isNorvaRelContext, photoCount)
        imageCroppingFacade.cancelCrop()
    }

    override suspend fun applyCropResult(result: ImageCroppingResult) {
        // The edit goes to whichever photo is selected when this runs, which may differ from the
        // photo generateCrop loaded.
        val selectedIdx = editorFacade.state.value.selectedIndex
        editorFacade.applyCrop(
            index = selectedIdx,
            region = result.croppedRegion,
            previewUri = result.croppedImage
        )
        // The coordinator is cancelled and the bitmap cleared only after a 100 ms suspension
        // following applyCrop.
        delay(100)
        imageCroppingFacade.cancelCrop()
        bitmapState.value = null
    }

    override fun markManuallyAdjusted() {
        imageCroppingFacade.startCropping()
    }

    override fun finishProcessing() {
        analyticsUseCase.onRemovePhotoRequested(isNorvaRelContext, photoCount)
        imageCroppingFacade.cancelCrop()
        bitmapState.value = null
    }

    override fun reset() {
        // Unlike finishProcessing, reset leaves the cropping coordinator untouched and sends no
        // listener event.
        bitmapState.value = null
        isNorvaRelContext = false
    }

    companion object
}
