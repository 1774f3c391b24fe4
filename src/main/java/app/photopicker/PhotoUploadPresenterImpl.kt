/*
 * Coordinates the photo picker with the photo editor: it turns picked URIs into editor slots,
 * keeps banner state in a StateFlow, and reports analytics events. addPhotos preprocesses the
 * URIs, drops undersized ones, and then chooses between replacing a selected or pending slot,
 * appending, a batched insert that takes the cover slot, or replacing the whole list. Photos are
 * recorded in the upload tracker under fresh random local ids, and moveToPosition later takes
 * pending replacements and photos from that tracker and pushes them into the editor.
 * initializeCounts sets the context flag and starting banner counts, and reset clears all of it.
 */
package app.photopicker

import app.consent.state.NorvaRelFlowType
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload2.PhotoPreprocessor
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PhotoUploadPresenterImpl(
    private val editorFacade: TelmeLixEditorFacade,
    private val norvaRelEditorFacade: PhotoEditorController2,
    private val preprocessingUseCase: PhotoPreprocessor,
    private val pendingPhotosHolder: PhotoUploadTracker,
    private val uploadConfiguration: FeedConfig,
    private val analyticsUseCase: TelmeLixEditorListener,
) : EditorPickerCoordinator {

    /**
     * Every update except initializeCounts and reset copies the current value, so fields a method
     * doesn't name keep their values.
     */
    private val mutableState = MutableStateFlow(EditorPickerCoordinatorState())
    override val state: StateFlow<EditorPickerCoordinatorState> = mutableState.asStateFlow()

    /**
     * Null means no selection; removePhoto stores a real id, getAllowedPhotoCount stores an empty
     * string, and the upload path clears it once it has been consumed.
     */
    private var selectedPhotoId: String? = null
    /**
     * Set only by initializeCounts and cleared by reset; when false, uploadAndAddPhotos always
     * replaces the whole list and batch upload is never used.
     */
    private var norvaRelContext = false

    override fun initializeCounts(
        isNorvaRelContext: Boolean,
        initialUndersizedCount: Int,
        initialDuplicateCount: Int,
    ) {
        // The state is rebuilt rather than copied here, so flags such as the instruction banner go
        // back to their defaults.
        norvaRelContext = isNorvaRelContext
        mutableState.value = EditorPickerCoordinatorState(
            undersizedBannerCount = initialUndersizedCount,
            incomingDuplicateBannerCount = initialDuplicateCount,
        )
    }

    override fun getAllowedPhotoCount(currentPhotoCount: Int): Int {
        // A non-null but empty id makes the next upload take the selected-photo branch, where it
        // fails the isNotEmpty check and so goes through replacePhotoAt at slot 0.
        selectedPhotoId = ""
        // The result is never below 1: with maxItems 10 and 12 current photos, 10 - 12 = -2 is
        // raised to 1.
        val allowed = (uploadConfiguration.maxItems - currentPhotoCount).coerceAtLeast(1)
        mutableState.value = mutableState.value.copy(
            showInstructionBanner = true,
            instructionBannerPhotoCount = allowed,
        )
        return allowed
    }

    override suspend fun addPhotos(uris: List<String>) {
        uploadAndAddPhotos(uris)
    }

    override fun removePhoto(photoId: String) {
        selectedPhotoId = photoId
        mutableState.value = mutableState.value.copy(
            showInstructionBanner = true,
            instructionBannerPhotoCount = 1,
        )
    }

    override fun showSingleInstructionBanner() {
        mutableState.value = mutableState.value.copy(
            showInstructionBanner = true,
            instructionBannerPhotoCount = 1,
        )
    }

    override fun showPrimaryError() {
        // Only the undersized count is cleared; the duplicate count and the instruction banner
        // fields stay as they are.
        mutableState.value = mutableState.value.copy(undersizedBannerCount = 0)
        preprocessingUseCase.release()
    }

    override fun showDuplicateBanner() {
        mutableState.value = mutableState.value.copy(
            showInstructionBanner = false,
            instructionBannerPhotoCount = 0,
        )
    }

    override fun dismissPrimaryError() {
        // Only the incoming duplicate count is cleared here; undersized counts are left alone.
        mutableState.value = mutableState.value.copy(incomingDuplicateBannerCount = 0)
        editorFacade.dismissRemovePhotoSheet()
    }

    /**
     * The pending replacement is handled before the newly selected photos, and whether one was
     * found decides whether the batch path may be used below.
     */
    override fun moveToPosition(targetIndex: Int) {
        // Handle replaceIndex photos first
        val replacement = pendingPhotosHolder.takePendingReplacement()
        if (replacement != null) {
            // Destructuring follows the component order of the replacement record: photo id, slot
            // index, local id, then the preprocessed photo.
            val (replacePhotoId, replaceIndex, localId, photo) = replacement
            mutableState.value = mutableState.value.copy(primaryErrorDismissed = true)

            val replaceData = InitialPhotoData(
                uri = photo.uri,
                cropRegion = photo.cropRegion,
                localId = localId,
                tileSourceUri = photo.tileImageUri,
            )
            // Only slot 0 is marked primary, so a replacement at index 2 sets isPrimary to false.
            val isPrimary = replaceIndex == 0
            // With a known photo id the slot is edited in place; without one, the data is passed
            // as a one-item list to replacePhotoAt.
            if (replacePhotoId != null) {
                editorFacade.replacePhoto(replaceIndex, replaceData.copy(isPrimary = isPrimary))
            } else {
                editorFacade.replacePhotoAt(replaceIndex, listOf(replaceData.copy(isPrimary = isPrimary)))
            }
        }

        // Handle newly selected photos
        val pendingPhotos = pendingPhotosHolder.takePendingPhotos()

        if (pendingPhotos.isNotEmpty()) {
            // Batch insertion is skipped whenever a replacement was applied earlier in this same
            // call.
            val canUseBatchUpload = canUseBatchUpload() && replacement == null

            val initialPhotos = pendingPhotos.map { (localId, photo) ->
                InitialPhotoData(
                    uri = photo.uri,
                    cropRegion = photo.cropRegion,
                    localId = localId,
                    tileSourceUri = photo.tileImageUri,
                )
            }

            // Use batch upload if conditions are met, otherwise use appendPhotos
            if (canUseBatchUpload) {
                insertNewPhotos(initialPhotos)
            } else {
                editorFacade.appendPhotos(initialPhotos)
            }

            // Caption editing starts at the caller's index only when new photos were added; a lone
            // replacement does not start it.
            editorFacade.startCaptionEditing(targetIndex)
        }
        dismissInstructionBanner()
    }

    override fun dismissInstructionBanner() {
        val current = mutableState.value
        // Nothing is reported unless at least one undersized photo was counted.
        if (current.undersizedBannerCount <= 0) return

        // The duplicate banner shown in the editor, or a positive incoming duplicate count,
        // chooses the first event; otherwise the second is sent, and both carry the editor's
        // current photo count.
        val duplicateDismissed = editorFacade.state.value.isShowDuplicateBanner ||
            current.incomingDuplicateBannerCount > 0
        val photoCount = editorFacade.state.value.photos.size

        if (duplicateDismissed) {
            analyticsUseCase.onCropFinished(
                isNorvaRel = norvaRelContext,
                photoCount = photoCount,
            )
        } else {
            analyticsUseCase.onPublishPressed(
                isNorvaRel = norvaRelContext,
                photoCount = photoCount,
            )
        }
    }

    override fun onPhotoCountChanged(currentPhotoCount: Int) {
        // Unlike getAllowedPhotoCount, this floors at 0: with maxItems 10 and 12 photos the banner
        // count is 0.
        val allowed = (uploadConfiguration.maxItems - currentPhotoCount).coerceAtLeast(0)
        mutableState.value = mutableState.value.copy(
            showInstructionBanner = true,
            instructionBannerPhotoCount = allowed,
        )
    }

    override fun reset() {
        // Also drops the context flag and the selection, so initializeCounts must be called again
        // before context-dependent behaviour resumes.
        mutableState.value = EditorPickerCoordinatorState()
        selectedPhotoId = null
        norvaRelContext = false
    }

    private suspend fun uploadAndAddPhotos(uris: List<String>) {
        // An empty pick still clears the selection and ends editing, but it leaves the banner
        // counts unchanged.
        if (uris.isEmpty()) {
            selectedPhotoId = null
            editorFacade.finishEditing()
            return
        }

        // The replace index, the selection and the replaced photo are all read before
        // preprocessing, so the branches below use the values from the start of the call.
        val editorState = editorFacade.state.value
        val replaceIndex = editorState.pendingReplaceIndex
        val isNewUpload = replaceIndex == null
        val wasSelectedPhotoId = selectedPhotoId
        val replacedPhoto = replaceIndex?.let { index ->
            norvaRelEditorFacade.state.value.photos.getOrNull(index)
        }

        val aspectRatio = uploadConfiguration.aspectRatio
        val preprocessedPhotos = preprocessingUseCase.preprocessPhotos(uris, aspectRatio)

        // Filter out photos that are too small (below minimum upload size).
        val eligiblePhotos = preprocessedPhotos.filterNot { it.isUnderMinimumSize }

        // The banner count comes from the preprocessor's state rather than from the size
        // difference between the two lists.
        mutableState.value = mutableState.value.copy(
            undersizedBannerCount = preprocessingUseCase.state.value.undersizedPhotoCount,
        )

        // When every photo was too small, analytics still get a chance to fire before editing
        // ends.
        if (eligiblePhotos.isEmpty()) {
            dismissInstructionBanner()
            selectedPhotoId = null
            editorFacade.finishEditing()
            return
        }
        // Kept so the analytics check at the end can tell whether this call grew the list.
        val previousPhotoCount = editorFacade.state.value.photos.size

        // Split uploaded photos into replacement items and appended items.
        if (norvaRelContext && wasSelectedPhotoId != null) {
            val firstPhoto = eligiblePhotos.first()
            val localId = UUID.randomUUID().toString()
            val replacementPhotoId = wasSelectedPhotoId
            val replacedManagedPhoto = norvaRelEditorFacade.state.value.photos
                .find { it.photoId == replacementPhotoId }
            // A backend photo needs a non-empty id that matches a managed photo, which is what
            // makes the !! below hold.
            val isBackendPhoto = replacementPhotoId.isNotEmpty() && replacedManagedPhoto != null

            // Queue the upload and edit the currently primary slot.
            if (isBackendPhoto) {
                // A matched photo always lands in slot 0 as primary, whatever position it held
                // among the managed photos.
                pendingPhotosHolder.putReplacement(localId, replacementPhotoId, replacedManagedPhoto!!.source, firstPhoto)
                editorFacade.replacePhoto(
                    index = 0,
                    data = InitialPhotoData(
                        localId = localId,
                        uri = firstPhoto.uri,
                        cropRegion = firstPhoto.cropRegion,
                        tileSourceUri = firstPhoto.tileImageUri,
                        isPrimary = true,
                    ),
                )
            } else {
                pendingPhotosHolder.putPhoto(localId, firstPhoto)
                editorFacade.replacePhotoAt(
                    index = 0,
                    data = listOf(
                        InitialPhotoData(
                            localId = localId,
                            uri = firstPhoto.uri,
                            cropRegion = firstPhoto.cropRegion,
                            tileSourceUri = firstPhoto.tileImageUri,
                            isPrimary = true,
                        ),
                    ),
                )
            }

            // Append any remaining selected photos as additional slots.
            if (eligiblePhotos.size > 1) {
                // Each extra photo gets its own local id, and is recorded in the tracker before
                // being appended as a non-primary slot.
                val additionalPhotos = eligiblePhotos.drop(1)
                val additionalData = additionalPhotos.map { photo ->
                    val photoLocalId = UUID.randomUUID().toString()
                    pendingPhotosHolder.putPhoto(photoLocalId, photo)
                    InitialPhotoData(
                        localId = photoLocalId,
                        uri = photo.uri,
                        cropRegion = photo.cropRegion,
                        tileSourceUri = photo.tileImageUri,
                        isPrimary = false,
                    )
                }
                editorFacade.appendPhotos(additionalData)
            }

            // Hide any stale primary-error treatment once a slot is replaced.
            selectedPhotoId = null
            // The selection is consumed, so a later upload without a new selection falls through
            // to the other branches.
            mutableState.value = mutableState.value.copy(primaryErrorDismissed = true)
        } else if (norvaRelContext && replaceIndex != null && replacedPhoto != null) {
            // Replace with first photo and append remaining photos
            val firstPhoto = eligiblePhotos.first()
            val localId = UUID.randomUUID().toString()
            // The managed photo's id and source are kept with the new file so the replacement can
            // be matched later.
            pendingPhotosHolder.putReplacement(localId, replacedPhoto.photoId, replacedPhoto.source, firstPhoto)

            // No isPrimary is set here, so the replacement keeps whatever default InitialPhotoData
            // uses, even at index 0.
            editorFacade.replacePhoto(
                index = replaceIndex,
                data = InitialPhotoData(
                    localId = localId,
                    uri = firstPhoto.uri,
                    cropRegion = firstPhoto.cropRegion,
                    tileSourceUri = firstPhoto.tileImageUri,
                ),
            )

            // Batched appendPhotos for remaining photos
            if (eligiblePhotos.size > 1) {
                val additionalPhotos = eligiblePhotos.drop(1)
                val additionalData = additionalPhotos.map { photo ->
                    val photoLocalId = UUID.randomUUID().toString()
                    pendingPhotosHolder.putPhoto(photoLocalId, photo)
                    InitialPhotoData(
                        localId = photoLocalId,
                        uri = photo.uri,
                        cropRegion = photo.cropRegion,
                        tileSourceUri = photo.tileImageUri,
                    )
                }
                editorFacade.appendPhotos(additionalData)
            }
        } else if (norvaRelContext && isNewUpload) {
            // Append mode for new photos
            val allPhotosData = eligiblePhotos.map { photo ->
                val localId = UUID.randomUUID().toString()
                pendingPhotosHolder.putPhoto(localId, photo)
                InitialPhotoData(
                    localId = localId,
                    uri = photo.uri,
                    cropRegion = photo.cropRegion,
                    tileSourceUri = photo.tileImageUri,
                    isPrimary = false,
                )
            }
            // Use batch upload if conditions are met, otherwise use appendPhotos
            if (canUseBatchUpload()) {
                // When the undersized primary-error bypass applies, the first new photo takes the
                // cover slot; otherwise all photos are appended in order.
                insertNewPhotos(allPhotosData)
            } else {
                editorFacade.appendPhotos(allPhotosData)
            }
        } else {
            // Replace entire list
            editorFacade.replacePhotos(eligiblePhotos)
        }

        val currentPhotoCount = editorFacade.state.value.photos.size
        // The event fires only for a plain new upload with no selection that actually increased
        // the count, so for example 3 to 5 photos reports 5.
        if (isNewUpload && wasSelectedPhotoId == null && currentPhotoCount > previousPhotoCount) {
            analyticsUseCase.onCaptionCleared(
                isNorvaRel = norvaRelContext,
                photoCount = currentPhotoCount,
            )
        }

        // Dismiss instruction banner after upload completes
        dismissInstructionBanner()
    }

    /**
     * Determines if batched upload can be used for new photos.
     * Conditions:
     * - Must be in manage photos context
     * - Must have an undersized photo error as the primary error (UNDER_SIX bypass)
     * - Primary error must not have been dismissed yet
     */
    private fun canUseBatchUpload(): Boolean {
        // Outside the context there is no bypass, and the editor's error state is not even read.
        if (!norvaRelContext) {
            return false
        }
        // All three conditions must hold: there is a primary error, its type is UNDER_SIX, and
        // this presenter's state does not mark it dismissed.
        val errorState = norvaRelEditorFacade.state.value
        return errorState.hasPrimaryError &&
            errorState.primaryErrorType == NorvaRelFlowType.UNDER_SIX &&
            !mutableState.value.isPrimaryErrorDismissed
    }

    /**
     * Inserts new photos.
     *
     * Keeps the undersized primary-error bypass so one qualifying upload can take the cover slot, then appends the rest.
     *
     * @param initialPhotosData Photos to insert (the first one not yet in the editor becomes primary)
     */
    private fun insertNewPhotos(initialPhotosData: List<InitialPhotoData>) {
        // Find first photo whose URI is NOT already in the editor.
        val currentUris = editorFacade.state.value.photos.map { it.uri }.toSet()
        // The check is by URI only: with editor URIs {a, b} and input [a, c, d], the index is 1,
        // so c is the photo chosen.
        val firstNewUploadedPhotoIndex = initialPhotosData.indexOfFirst { it.uri !in currentUris }

        if (firstNewUploadedPhotoIndex >= 0) {
            // Insert first new photo as primary at the first slot
            val firstNewPhoto = initialPhotosData[firstNewUploadedPhotoIndex]
            // The chosen photo is passed to replacePhotoAt at index 0 as primary, and the
            // dismissed flag is set in this presenter's state.
            editorFacade.replacePhotoAt(0, listOf(firstNewPhoto.copy(isPrimary = true)))
            mutableState.value = mutableState.value.copy(primaryErrorDismissed = true)

            // Every other input, including photos whose URI is already in the editor, is appended
            // in its original order: [a, d] in the example above.
            val remainingPhotos = initialPhotosData
                .withIndex()
                .filter { (index, _) -> index != firstNewUploadedPhotoIndex }
                .map { (_, photo) -> photo }

            if (remainingPhotos.isNotEmpty()) {
                // Skipped when only one photo came in, so appendPhotos never receives an empty
                // list from here.
                editorFacade.appendPhotos(remainingPhotos)
            }
        } else {
            // All photos already exist: append them
            editorFacade.appendPhotos(initialPhotosData)
        }
    }
}
