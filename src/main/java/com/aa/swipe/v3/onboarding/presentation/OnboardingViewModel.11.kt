package com.aa.swipe.v3.onboarding.presentation

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import immutable.toPersistentSet
import app.profile.onboarding.OnboardingState
import app.base.viewmodel.BaseViewModel

internal class OnboardingViewModel(
    private val photosSharedUseCases: PhotoSharingManager,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {

    companion object

    // Uploads the picked photos in place of the photo in the target slot, then refreshes the photo state.
    private suspend fun uploadSelectedPhotos(
        photoId: Int,
        imagesWithCrops: List<ImageWithCrops>,
        mediaSelectionOption: Int,
    ) {
        // An empty pick returns before any tracking or state change, so no flag is left set with
        // nothing to clear it.
        if (imagesWithCrops.isEmpty()) {
            return
        }
        // This only works while the screen is in PhotosState. Otherwise the call is dropped
        // without an effect.
        val currentState = state.value as? OnboardingState.PhotosState ?: return
        trackAddFacePhotoUploadTapped()
        val currentPhotoState = currentState.photoState
        // These ids are computed once, before any state change. Every exit path removes exactly
        // these ids from uploadingSlotIds, so other uploads in progress keep their entries.
        val targetPhotoIdsBeingUploaded = selectPhotoIdsToUpdate(currentPhotoState, photoId, imagesWithCrops.size)

        when (val photoState = currentPhotoState) {
            is PhotoState.MainPhotoRequired -> {
                setState(currentState.copy(photoState = photoState.copy(isUploadingMainPhoto = true)))
            }
            is PhotoState.AdditionalPhotosRequired -> {
                setState(
                    currentState.copy(
                        photoState =
                            photoState.copy(
                                isLoading = true,
                                uploadingSlotIds = photoState.uploadingSlotIds.toPersistentSet().addAll(targetPhotoIdsBeingUploaded),
                            ),
                    ),
                )
            }
            PhotoState.Loading -> Unit
        }

        // The photo list is fetched fresh because the delete below needs an index into the server
        // list, not into the slots in state.
        var latestPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        val targetPhotoId =
            when (val photoState = currentPhotoState) {
                is PhotoState.MainPhotoRequired -> photoState.mainServerPhotoId.takeIf { photoId == 0 }
                is PhotoState.AdditionalPhotosRequired -> photoState.photoSlots.firstOrNull { it.slotId == photoId }?.serverPhotoId
                PhotoState.Loading -> null
            }

        // With no existing photo in the target slot, the delete is skipped and the pick is
        // uploaded as a new photo.
        if (targetPhotoId != null) {
            val targetIndex = latestPhotos.indexOfFirst { it.id == targetPhotoId }
            // If the photo is no longer on the server, the flags are reset and CompleteEffect is
            // sent, and nothing is uploaded.
            if (targetIndex < 0) {
                when (currentPhotoState) {
                    is PhotoState.MainPhotoRequired -> {
                        // The state is read again rather than reusing currentState, since it may
                        // have changed while suspended. If it no longer matches, the flags are
                        // left as they are.
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val mainState = failedState.photoState as? PhotoState.MainPhotoRequired ?: return
                        setState(failedState.copy(photoState = mainState.copy(isUploadingMainPhoto = false)))
                    }
                    is PhotoState.AdditionalPhotosRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val additionalState = failedState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
                        setState(
                            failedState.copy(
                                photoState =
                                    additionalState.copy(
                                        isLoading = false,
                                        uploadingSlotIds = additionalState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                                    ),
                            ),
                        )
                    }
                    PhotoState.Loading -> Unit
                }
                sendEffect(PhotosEffect.CompleteEffect)
                return
            }

            // The old photo is deleted before the upload. A null or failed delete stops here, so
            // the slot is never uploaded twice.
            val deleteResponse = photosSharedUseCases.deletePhoto(latestPhotos, targetIndex)
            if (deleteResponse == null || !deleteResponse.isSuccessful()) {
                when (currentPhotoState) {
                    is PhotoState.MainPhotoRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val mainState = failedState.photoState as? PhotoState.MainPhotoRequired ?: return
                        setState(failedState.copy(photoState = mainState.copy(isUploadingMainPhoto = false)))
                    }
                    is PhotoState.AdditionalPhotosRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val additionalState = failedState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
                        setState(
                            failedState.copy(
                                photoState =
                                    additionalState.copy(
                                        isLoading = false,
                                        uploadingSlotIds = additionalState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                                    ),
                            ),
                        )
                    }
                    PhotoState.Loading -> Unit
                }
                sendEffect(PhotosEffect.CompleteEffect)
                return
            }

            // The list is fetched again so the emptiness flag below reflects the delete, for
            // example after removing the only photo.
            latestPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        }

        val applicationContext = SwipeApplication.getInstance().applicationContext
        val photoSource = photosSharedUseCases.getPhotoImageSource(mediaSelectionOption)
        val uploadResponse =
            photosSharedUseCases.uploadPhotosWithContext(
                applicationContext,
                imagesWithCrops,
                photoSource,
                latestPhotos.isEmpty(),
            )

        if (!uploadResponse.isSuccessful()) {
            when (currentPhotoState) {
                is PhotoState.MainPhotoRequired -> {
                    val failedState = state.value as? OnboardingState.PhotosState ?: return
                    val mainState = failedState.photoState as? PhotoState.MainPhotoRequired ?: return
                    setState(failedState.copy(photoState = mainState.copy(isUploadingMainPhoto = false)))
                }
                is PhotoState.AdditionalPhotosRequired -> {
                    val failedState = state.value as? OnboardingState.PhotosState ?: return
                    val additionalState = failedState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
                    setState(
                        failedState.copy(
                            photoState =
                                additionalState.copy(
                                    isLoading = false,
                                    uploadingSlotIds = additionalState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                                ),
                        ),
                    )
                }
                PhotoState.Loading -> Unit
            }
            // An upload failure sends SkipEffect, while the earlier failures send CompleteEffect.
            sendEffect(PhotosEffect.SkipEffect)
            return
        }

        val refreshedPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        val refreshedSlots = buildPhotoSlots(refreshedPhotos)
        // The state is read again after the network calls, and slots and flags are applied to
        // whatever state is current now.
        val refreshedState = state.value as? OnboardingState.PhotosState ?: return

        when (val afterUploadState = refreshedState.photoState) {
            is PhotoState.MainPhotoRequired -> {
                // The photo with isPrimary true is preferred, then the first photo. An empty list
                // sets the URL and id to null.
                val updatedPhoto = refreshedPhotos.firstOrNull { it.isPrimary == true } ?: refreshedPhotos.firstOrNull()
                setState(
                    refreshedState.copy(
                        photoState =
                            afterUploadState.copy(
                                mainPhotoUrl = updatedPhoto?.uri,
                                mainServerPhotoId = updatedPhoto?.id,
                                isUploadingMainPhoto = false,
                            ),
                    ),
                )
            }
            is PhotoState.AdditionalPhotosRequired -> {
                val minPhotos = afterUploadState.minPhotosRequired
                setState(
                    refreshedState.copy(
                        photoState =
                            afterUploadState.copy(
                                photoSlots = refreshedSlots,
                                canSubmit = refreshedSlots.count { !it.imageUrl.isNullOrEmpty() } >= minPhotos,
                                isLoading = false,
                                uploadingSlotIds = afterUploadState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                            ),
                    ),
                )
            }
            PhotoState.Loading -> setState(refreshedState.copy(photoState = afterUploadState))
        }
    }
}
