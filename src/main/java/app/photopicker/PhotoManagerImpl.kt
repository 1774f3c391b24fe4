/*
 * Turns the photo list held by norvaRelUseCase into UI state for a photo editor and sends edits
 * back to the repository and upload resolver. finishEditing subscribes to the store. On each
 * emission it passes the photos to primaryPhotoUseCase, maps each one to a NorvaRelEditorPhoto
 * with an overlay badge and crop display, and publishes the result through state. applyEdits reads
 * that published list to find each edited photo's original. It then runs re-uploads with a new
 * crop and caption saves concurrently. captionCache holds the last known caption per photo id, so
 * that unchanged captions are not saved again.
 */
package app.photopicker

import app.consent.state.NorvaRelFlowType
import app.consent.state.NorvaRelStore
import app.consent.state.PrimaryPhotoManager
import app.logging.Logger
import app.telmelix.CropDisplayMapper
import app.telmelix.PhotoRepository
import app.telmelix.upload.ManagePhoto
import app.telmelix.upload.PhotoSource
import app.telmelix.upload.UploadStatus
import app.telmelix.upload2.PhotoUriResolver
import app.telmelix.upload2.PreprocessedPhoto
import app.zenlarex.OverlayState
import com.e2p.network._openapigen.profile._enum.UserPhotoApprovalStatus
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class PhotoManagerImpl(
    private val norvaRelUseCase: NorvaRelStore,
    private val primaryPhotoUseCase: PrimaryPhotoManager,
    private val photoRepository: PhotoRepository,
    private val cropDisplayPolicyUseCase: CropDisplayMapper,
    private val photoEnqueueUseCase: PhotoUriResolver
) : PhotoEditorController2 {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and clear() cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val editedState =
        MutableStateFlow(NorvaRelEditorFacadeState())
    override val state: StateFlow<NorvaRelEditorFacadeState> = editedState.asStateFlow()

    /**
     * Keyed by photoId. It is seeded from the first non-empty load and updated after each
     * successful caption save.
     */
    private val captionCache = mutableMapOf<String, String>()

    /**
     * Removes the photo from the store by id through deleteRemote.
     */
    override suspend fun loadPhoto(photoId: String) {
        deleteRemote(photoId)
    }

    override fun finishEditing() {
        // Each call attaches another collector to the store's state, and every emission rebuilds
        // the whole list.
        norvaRelUseCase.state.onEach { controllerState ->
            primaryPhotoUseCase.updateState(controllerState.photos)
            // Read right after updateState has received the same photos, so its errorType and
            // banner match this emission.
            val primaryState = primaryPhotoUseCase.state.value
            // The lambda's first parameter is the list position, not a function. It reaches
            // resolveBadgeType as index, where position 0 can get the primary error overlay.
            val photos = controllerState.photos.mapIndexed { resolveBadgeType, domainPhoto ->
                domainPhoto.toUiModel(resolveBadgeType, primaryState.errorType)
            }

            // Once any emission sets isLoaded, even one with an empty list, no further seeding
            // happens here.
            if (!editedState.value.isLoaded && photos.isNotEmpty()) {
                photos.forEach { captionCache[it.photoId] = it.caption }
            }

            // copy keeps all other fields of the current state.
            editedState.update { current ->
                current.copy(
                    photos = photos,
                    isLoaded = true,
                    showErrorBanner = primaryState.showErrorBanner,
                    errorType = primaryState.errorType
                )
            }
        }.launchIn(scope)
    }

    override suspend fun savePhotos(
        photos: List<PreprocessedPhoto>,
        isPrimaryFlags: List<Boolean>
    ): List<String> {
        return uploadPhotos(photos, isPrimaryFlags)
    }

    override fun clear() {
        scope.cancel()
        norvaRelUseCase.clear()
        captionCache.clear()
    }

    override suspend fun applyEdits(editedPhotos: List<TelmeLixEditorPhoto>) {
        recropPhotos(editedPhotos)
    }

    /**
     * Delegates to the repository delete through persistCaption.
     */
    override suspend fun deletePhoto(photoId: String) {
        persistCaption(photoId)
    }

    override fun selectPhoto(photoId: String) {
        // An id that is not in the store gives -1, so nothing is dismissed.
        val index = norvaRelUseCase.state.value.photos.indexOfFirst { it.id == photoId }
        if (index >= 0) {
            norvaRelUseCase.dismissPhotoAt(index)
        }
    }

    private suspend fun persistCaption(photoId: String) {
        photoRepository.deletePhoto(photoId)
    }

    private suspend fun uploadPhotos(
        photos: List<PreprocessedPhoto>,
        isPrimaryFlags: List<Boolean>
    ): List<String> {
        return photoEnqueueUseCase.resolveUris(photos, isPrimaryFlags)
    }

    private suspend fun deleteRemote(
        photoId: String
    ) {
        norvaRelUseCase.removePhotoById(photoId)
    }

    private suspend fun recropPhotos(editedPhotos: List<TelmeLixEditorPhoto>) {
        val originalPhotos = editedState.value.photos
        // If ids are duplicated, associateBy keeps the last photo for each id.
        val originalById = originalPhotos.associateBy { it.photoId }
        // applyEdits returns only after every upload or caption save launched below has finished.
        coroutineScope {
            editedPhotos.forEach { photo ->
                val original = originalById[photo.id] ?: return@forEach
                if (original.source != PhotoSource.SERVER) return@forEach
                if (original.overlay != OverlayState.NONE) return@forEach
                val currentCaption = photo.caption
                val manualCropRegion = photo.manualCropRegion
                // A manual crop takes precedence, and the current caption is carried inside the
                // re-upload instead of being saved separately.
                if (manualCropRegion != null) {
                    launch {
                        // The URL is resolved before anything is deleted, so a missing source
                        // leaves the server copy in place.
                        val sourceUrl = photoRepository.getPhotoUrl(photo.id)
                        if (sourceUrl == null) {
                            Logger.warn("Source file unavailable for recrop reupload: ${photo.id}")
                            return@launch
                        }
                        var uploadFailed = false
                        try {
                            // The upload runs only after the server delete reports success. If it
                            // reports false, finally still runs with uploadFailed false, so the
                            // local file is removed.
                            val ok = photoRepository.deletePhoto(photo.id)
                            if (!ok) {
                                Logger.warn("Server DELETE failed for ${photo.id}; aborting recrop upload")
                                return@launch
                            }
                            // Sends one photo with its original isPrimary flag, so the re-upload
                            // keeps the primary slot.
                            photoEnqueueUseCase.resolveUris(
                                listOf(
                                    PreprocessedPhoto(
                                        localUri = sourceUrl,
                                        cropRegion = manualCropRegion,
                                        landmarkData = null,
                                        caption = currentCaption
                                    )
                                ),
                                listOf(original.isPrimary)
                            )
                        } catch (e: Exception) {
                            // The finally block below also runs on the early return above. The
                            // local source file is kept when the delete or re-upload threw.
                            uploadFailed = true
                            Logger.error(e, "Failed to re-upload recropped photo ${photo.id}")
                        } finally {
                            // Best-effort cleanup of the local source file.
                            if (!uploadFailed) {
                                runCatching { URI(sourceUrl).path }
                                    .getOrNull()
                                    ?.let { File(it).delete() }
                            }
                        }
                    }
                } else if (currentCaption != captionCache[photo.id]) {
                    launch {
                        try {
                            photoRepository.updateCaption(photo.id, currentCaption)
                            // The cache changes only after the update succeeds, so a failed save
                            // differs again and is retried on the next applyEdits.
                            captionCache[photo.id] = currentCaption
                        } catch (e: Exception) {
                            Logger.error(e, "Failed to save caption for ${photo.id}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: primary error on the first tile, then upload status for engine photos,
     * then approval status for the rest.
     */
    private fun resolveBadgeType(
        photo: ManagePhoto,
        index: Int,
        primaryErrorType: NorvaRelFlowType?
    ): OverlayState {
        if (index == 0 && primaryErrorType == NorvaRelFlowType.ALL_SIX) {
            return OverlayState.PRIMARY_ERROR_OVERLAY
        }

        if (photo.source == PhotoSource.ENGINE) {
            return when (photo.uploadStatus) {
                UploadStatus.UPLOADING -> OverlayState.UPLOADING
                UploadStatus.PENDING -> OverlayState.PENDING
                // An attempt count of null or 3 gives RETRYING. A count of 4 or more gives FAILED.
                UploadStatus.FAILED -> if ((photo.uploadAttempts ?: 0) < 4) OverlayState.RETRYING else OverlayState.FAILED
                else -> OverlayState.NONE
            }
        }

        // Server photos: map the approval status.
        if (photo.approvalStatus == UserPhotoApprovalStatus.Pending) {
            return OverlayState.PENDING
        }

        return OverlayState.NONE
    }

    /**
     * The overlay comes from resolveBadgeType and the tile image and crop come from
     * cropDisplayPolicyUseCase; the other fields are copied from the domain photo.
     */
    private fun ManagePhoto.toUiModel(
        index: Int,
        primaryErrorType: NorvaRelFlowType?
    ): NorvaRelEditorPhoto {
        val badgeType = resolveBadgeType(this, index, primaryErrorType)
        val mapped = cropDisplayPolicyUseCase.mapToDisplay(this)
        return NorvaRelEditorPhoto(
            photoId = this.id,
            uri = this.localOrCdnUrl,
            localUri = this.localPath,
            caption = this.caption,
            displayUri = mapped.tileImageUri,
            cropSpec = mapped.cropSpec,
            overlay = badgeType,
            isPrimary = this.isPrimary,
            uploadProgress = this.uploadProgress,
            source = this.source,
            isSelfieVerified = this.isSelfieVerified
        )
    }
}
