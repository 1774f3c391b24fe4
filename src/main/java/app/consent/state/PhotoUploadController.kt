/*
 * Drives the add-or-replace photo flow: it holds picker and banner UI state in a StateFlow and
 * keeps a queued picker request that says whether the pick adds photos or replaces one. The calls
 * must come in order: openPhotoPicker, setRemainingSlots, removePhoto or replacePhoto queues the
 * request, then onAddPhotosClicked moves it aside, then addPhotosFromUris consumes it. The picked
 * URIs are preprocessed, undersized ones are dropped, and the rest are handed to
 * PhotoUploadTracker as a pending replacement and/or additions. The result tells the caller which
 * path ran.
 */
package app.consent.state

import app.photopicker.PhotoUploadTracker
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.PhotoSource
import app.telmelix.upload2.PhotoPreprocessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PhotoUploadController(
  private val photoUploadConfiguration: FeedConfig,
  private val preprocessingUseCase: PhotoPreprocessor,
  private val pendingEditorPhotosHolder: PhotoUploadTracker,
  private val analyticsUseCase: PhotoCountListener,
) : AddPhotosController {

  private val stateFlow = MutableStateFlow(AddPhotosState())
  override val state: StateFlow<AddPhotosState> = stateFlow.asStateFlow()

  /**
   * Set by the queueing methods and moved to previousRequest by onAddPhotosClicked; if
   * addPhotosFromUris runs without that move, the photos are added instead of replacing one.
   */
  private var pendingRequest: QueuedPickerRequest? = null
  private var previousRequest: QueuedPickerRequest? = null

  override fun clear() {
  }

  override fun openPhotoPicker(remainingSlots: Int) {
    // Zero or negative slots still let the picker select one photo, while the banner shows the raw
    // value: 0 slots gives banner count 0 and picker limit 1.
    val maxSelectable = remainingSlots.coerceAtLeast(1)
    pendingRequest = QueuedPickerRequest(
      maxSelectable = maxSelectable,
      replacePhotoId = null,
      replaceIndex = null,
      replacePhotoSource = null,
      isPrimaryErrorPick = false
    )
    stateFlow.update {
      it.copy(
        showInstructionBanner = true,
        instructionBannerPhotoCount = remainingSlots,
        showPhotoPicker = true,
        photoPickerMaxSelectable = maxSelectable
      )
    }
  }

  /**
   * Same UI as openPhotoPicker, but the request is flagged as a primary-error pick, so runUpload
   * takes the replacement path at index 0 even with no photo id.
   */
  override fun setRemainingSlots(remainingSlots: Int) {
    val maxSelectable = remainingSlots.coerceAtLeast(1)
    pendingRequest = QueuedPickerRequest(
      maxSelectable = maxSelectable,
      replacePhotoId = null,
      replaceIndex = null,
      replacePhotoSource = null,
      isPrimaryErrorPick = true
    )
    stateFlow.update {
      it.copy(
        showInstructionBanner = true,
        instructionBannerPhotoCount = remainingSlots,
        showPhotoPicker = true,
        photoPickerMaxSelectable = maxSelectable
      )
    }
  }

  /**
   * Only hides the banner; the picker flag and any queued request stay as they are.
   */
  override fun dismiss() {
    stateFlow.update { it.copy(showInstructionBanner = false) }
  }

  /**
   * Records the index only and queues no request; onPickerClosed or replacePhoto clears it.
   */
  override fun removePhotoAt(photoIndex: Int) {
    stateFlow.update {
      it.copy(
        pendingRemoveIndex = photoIndex
      )
    }
  }

  /**
   * Queues a one-photo replacement of photoId, always at index 0, with the same banner and picker
   * limit as replacePhoto.
   */
  override fun removePhoto(photoId: String, photoSource: PhotoSource?) {
    // Queue a request to replace this photo
    pendingRequest = QueuedPickerRequest(
      maxSelectable = 1,
      replacePhotoId = photoId,
      replaceIndex = 0,
      replacePhotoSource = photoSource,
      isPrimaryErrorPick = false
    )
    stateFlow.update {
      it.copy(
        showInstructionBanner = true,
        instructionBannerPhotoCount = 1,
        showPhotoPicker = true,
        photoPickerMaxSelectable = 1
      )
    }
  }

  override fun onPickerClosed() {
    // Clear the pending remove index when picker closes
    stateFlow.update { it.copy(pendingRemoveIndex = null) }
  }

  override fun onAddPhotosClicked() {
    // Move the pending request to previous so it's available when photos arrive
    previousRequest = pendingRequest
    // Calling this twice overwrites previousRequest with null, which loses the queued request.
    pendingRequest = null
    // Close the system photo picker
    stateFlow.update {
      it.copy(
        showPhotoPicker = false,
        photoPickerMaxSelectable = 1
      )
    }
  }

  override fun replacePhoto(photoId: String, photoIndex: Int, photoSource: PhotoSource?) {
    // Queue a request to replace this specific photo
    pendingRequest = QueuedPickerRequest(
      maxSelectable = 1,
      replacePhotoId = photoId,
      replaceIndex = photoIndex,
      replacePhotoSource = photoSource,
      isPrimaryErrorPick = false
    )
    // Unlike removePhoto, this also clears pendingRemoveIndex.
    stateFlow.update {
      it.copy(
        showInstructionBanner = true,
        instructionBannerPhotoCount = 1,
        showPhotoPicker = true,
        photoPickerMaxSelectable = 1,
        pendingRemoveIndex = null
      )
    }
  }

  override suspend fun addPhotosFromUris(
    uris: List<String>,
    currentPhotoCount: Int
  ): AddPhotosResult {
    return runUpload(uris, currentPhotoCount)
  }

  private suspend fun runUpload(
    uris: List<String>,
    currentPhotoCount: Int
  ): AddPhotosResult {
    // Returns before previousRequest is read, so an empty pick leaves the queued request for the
    // next call.
    if (uris.isEmpty()) return AddPhotosResult.Skipped

    val request = previousRequest
    // Cleared before the suspending preprocessing, so the request is used at most once whatever
    // the outcome.
    previousRequest = null

    // Preprocess the picked photos and drop those under the minimum size
    val results = preprocessingUseCase.preprocessPhotos(uris, photoUploadConfiguration.aspectRatio)
    val preprocessedSelections = results.filter { !it.isUnderMinimumSize }

    // The undersized count comes from the preprocessor's own state after the run, not from
    // counting the filtered results.
    val preprocessingState = preprocessingUseCase.state.value
    val undersized = preprocessingState.undersizedPhotoCount
    stateFlow.update { it.copy(undersizedPhotoCount = undersized) }

    if (undersized > 0) {
      // Reports the count the caller passed in, not the number of picked photos.
      analyticsUseCase.onTooSmallErrorDisplayed(currentPhotoCount)
    }

    if (preprocessedSelections.isEmpty()) {
      // This path skips release and keeps undersizedPhotoCount in state; onDoneClicked resets
      // both.
      return AddPhotosResult.NoValidPhotos(undersizedCount = undersized)
    }

    // Replacement applies when the request names a photo or came from setRemainingSlots; otherwise
    // every valid pick is added.
    val result = if (
      request != null && (request.replacePhotoId != null || request.isPrimaryErrorPick)
    ) {
      // A primary-error request carries no index, so it replaces at 0.
      val replaceIndex = request.replaceIndex ?: 0
      pendingEditorPhotosHolder.setPendingReplacement(
        existingPhotoId = request.replacePhotoId,
        replaceIndex = replaceIndex,
        existingPhotoSource = request.replacePhotoSource,
        processedSelection = preprocessedSelections.first()
      )
      // Extra picks beyond the first become pending additions: three valid picks replace one photo
      // and add two.
      if (preprocessedSelections.size > 1) {
        pendingEditorPhotosHolder.setPendingPhotos(preprocessedSelections.drop(1))
      }
      // preprocessedCount carries the undersized count, as in the add branch.
      AddPhotosResult.ReplacePhotoInEditor(
        replaceIndex = replaceIndex,
        preprocessedCount = undersized
      )
    } else {
      pendingEditorPhotosHolder.setPendingPhotos(preprocessedSelections)
      AddPhotosResult.AddPhotosToEditor(
        previousCount = currentPhotoCount,
        preprocessedCount = undersized
      )
    }

    stateFlow.update {
      it.copy(
        showInstructionBanner = false,
        undersizedPhotoCount = 0
      )
    }
    // Releases the preprocessor only after its results have been handed off.
    preprocessingUseCase.release()
    return result
  }

  /**
   * Resets the undersized count and releases the preprocessor; this is also the cleanup for the
   * no-valid-photos path.
   */
  override fun onDoneClicked() {
    stateFlow.update { it.copy(undersizedPhotoCount = 0) }
    preprocessingUseCase.release()
  }
}
