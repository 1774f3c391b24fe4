/*
 * Lists every input the editor's view model accepts as one sealed hierarchy, so a when over it can
 * be exhaustive. The objects carry no data. The data classes carry one of these: a photo id, a
 * list index, a RectF region or bounds, caption text, picked photo strings or a cropping result.
 * Equality is by value, so two SelectIndex(2) instances are equal.
 */
package telmelix.editor

import android.graphics.RectF
import app.base.viewmodel.ViewModelDefaults
import cropping.ImageCroppingResult

/**
 * What the editor screen and its carousel send to [TelmeLixEditorViewModel]. Photo ids are the
 * editor photos' ids; indexes are positions in the editor's photo list.
 */
sealed class TelmeLixEditorAction : ViewModelDefaults() {
    data object ScreenViewed : TelmeLixEditorAction()
    data object BackPressed : TelmeLixEditorAction()
    data object DuplicateBannerDismissed : TelmeLixEditorAction()
    data object InstructionBannerDismissed : TelmeLixEditorAction()
    data object SheetDismissed : TelmeLixEditorAction()
    data object GenerateCrop : TelmeLixEditorAction()
    data object CancelCrop : TelmeLixEditorAction()
    data object FinishProcessing : TelmeLixEditorAction()
    data object StartCrop : TelmeLixEditorAction()
    data class ApplyCropResult(val result: ImageCroppingResult) : TelmeLixEditorAction()
    data object MarkManuallyAdjusted : TelmeLixEditorAction()
    /**
     * Holds the RectF by reference: a sender that reuses one RectF and later mutates it also
     * changes actions already sent, and their equality.
     */
    data class ApplyCropRegion(val region: RectF) : TelmeLixEditorAction()
    data class PreviewCropRegion(val region: RectF) : TelmeLixEditorAction()
    data object RotatePhoto : TelmeLixEditorAction()
    data class CaptionDraftChanged(val text: String) : TelmeLixEditorAction()
    data object EditPhoto : TelmeLixEditorAction()
    data object ConfirmRemovePhoto : TelmeLixEditorAction()
    /**
     * SelectIndex and PhotoSelected both carry an index into the photo list; the action row's
     * caption button sends SelectIndex with the selected index.
     */
    data class SelectIndex(val index: Int) : TelmeLixEditorAction()
    data class PhotoSelected(val index: Int) : TelmeLixEditorAction()
    data object RemoveAll : TelmeLixEditorAction()
    data object Reorder : TelmeLixEditorAction()
    data object Continue : TelmeLixEditorAction()
    data object AddPhotos : TelmeLixEditorAction()
    /**
     * Picked photos arrive as plain strings rather than as editor photo ids.
     */
    data class AddPhotosResult(val photos: List<String>) : TelmeLixEditorAction()
    data object NextStep : TelmeLixEditorAction()
    data object ShowPrimaryError : TelmeLixEditorAction()
    data object DismissPrimaryError : TelmeLixEditorAction()
    data object ShowDuplicateBanner : TelmeLixEditorAction()
    data class LoadPhoto(val id: String) : TelmeLixEditorAction()
    data object OpenPrimaryPicker : TelmeLixEditorAction()
    /**
     * Names the photo by id, unlike RemovePhoto, which carries a list index.
     */
    data class RemovePhotoAndDismiss(val id: String) : TelmeLixEditorAction()
    data object NavigateNext : TelmeLixEditorAction()
    data object ConsumeSelectedIndex : TelmeLixEditorAction()
    data object ClearSelectedIndex : TelmeLixEditorAction()

    // Sent by the carousel.
    data class CarouselPositionChanged(val index: Int) : TelmeLixEditorAction()
    data class CarouselBoundsChanged(val bounds: RectF) : TelmeLixEditorAction()
    data class SelectedCardBoundsChanged(val bounds: RectF) : TelmeLixEditorAction()
    data object PrimaryErrorClicked : TelmeLixEditorAction()
    data class PrimaryErrorOverlayClicked(val id: String) : TelmeLixEditorAction()
    /**
     * Also sent by the action row's delete button, with the selected index.
     */
    data class RemovePhoto(val index: Int) : TelmeLixEditorAction()
    data class CaptionChanged(val text: String) : TelmeLixEditorAction()
    data object CaptionEditingDone : TelmeLixEditorAction()
    data class RetryUpload(val id: String) : TelmeLixEditorAction()
    data object AddMoreClicked : TelmeLixEditorAction()
}
