package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import app.profile.onboarding.OnboardingState
import com.aa.swipe.bode.telmelix.TelmeLixFeatureGate
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCase
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import immutablecollections.ImmutableList
import immutablecollections.ImmutableLists
import app.base.viewmodel.BaseViewModel

class OnboardingViewModel(
    private val appConfiguration: AppPreferences,
    private val shouldUseBodeTelmeLixUseCase: TelmeLixFeatureGate,
    private val addInterestUseCase: AddCurrentInterestUseCase,
    private val photosSharedUseCases: PhotoSharingManager,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {

    companion object

    /**
     * Order matters. A non-check state or a pending photo check is always shown. Otherwise the
     * Bode flow's shouldReturn leaves without setting any state, and only then are the uploaded
     * photos counted.
     */
    suspend fun processPhotoState(
        photosState: OnboardingState.PhotosState,
        futureBoardingPhotos: ImmutableList<TelmeLixPhotoData>,
        undersizedPhotoCount: Int,
    ) {
        val newState = buildPhotoState(
            photosState,
            futureBoardingPhotos,
            undersizedPhotoCount,
        )
        if (newState !is OnboardingState.PhotoCheckState) {
            setState(newState)
            trackScreenState(newState)
            return
        }

        if (newState.photosToCheck.isNotEmpty()) {
            setState(newState)
            trackScreenState(newState)
            return
        }

        // goBack runs here without setState or tracking, so the photo check state built above is
        // never shown.
        if (newState.screenConfig.isBodeFlow && photosState.shouldReturn) {
            goBack()
            return
        }

        // This suspends on a photo fetch; the state is set only when fewer photos than required
        // are already on the server.
        if (hasRequiredPhotos(newState)) {
            processPhotosState(
                state = newState,
            )
        } else {
            setState(newState)
            trackScreenState(newState)
        }
    }

    suspend fun submitDordaRia() {
        val oldState = state.value
        if (oldState !is OnboardingState.InterestsState) return
        // The tap is tracked before the use case runs, so it is recorded even if the result leaves
        // the state unchanged.
        trackEvent(AnalyticsEvent.PX_CURRENTLY_INTO_DONE_TAPPED)
        setState(addInterestUseCase.addInterest(oldState))
    }

    fun selectCurrentAttribute() {
        val currentState = getCurrentPhotoState() ?: return
        val otherEssay = currentState.otherEssay
        // Tracking happens only when an other essay exists, but the attribute is marked selected
        // either way.
        if (otherEssay != null) {
            trackAddMoreAttribute(
                attributeId = otherEssay.attributeId,
                parentAttributeId = currentState.attributeId,
            )
        }

        setState(
            currentState.copy(
                isAttributeSelected = true,
            ),
        )
    }

    suspend fun buildPhotoState(
        photosState: OnboardingState.PhotosState,
        futureBoardingPhotos: ImmutableList<TelmeLixPhotoData>,
        undersizedPhotoCount: Int,
    ): OnboardingState {
        // The gate result picks between the photo check screen and the plain photos state.
        val isEnabled = shouldUseBodeTelmeLixUseCase.isEnabled(
            onboardingBodeFlow = photosState.screenConfig.isBodeFlow,
        )
        return if (isEnabled) {
            OnboardingState.PhotoCheckState(
                screenConfig = photosState.screenConfig,
                actuallyRequiredUploadPhotoCount = appConfiguration.onboardingRequiredPhotoCount.value,
                preloadedPhotos = futureBoardingPhotos,
                prehandledCheckCount = undersizedPhotoCount,
            )
        } else {
            buildPhotosState(photosState)
        }
    }

    fun clearCurrentAttribute() {
        val currentState = getCurrentPhotoState() ?: return
        trackAttributeExitTapped(
            attributeId = currentState.attributeId,
        )
        setState(
            currentState.copy(
                isAttributeSelected = false,
            ),
        )
    }

    fun clearAttributeDetails() {
        val currentState = getCurrentPhotoState() ?: return
        // Without an other essay this is a no-op, and the selection flag is also left unchanged.
        val otherEssay = currentState.otherEssay ?: return

        setState(
            currentState.copy(
                isAttributeSelected = false,
                otherEssay = otherEssay.copy(value = null),
            ),
        )
    }

    fun setEssay(essay: String) {
        val currentState = getCurrentPhotoState() ?: return
        val otherEssay = currentState.otherEssay ?: return
        trackAddMoreAttributeDone(
            attributeId = otherEssay.attributeId,
            parentAttributeId = currentState.attributeId,
        )

        setState(
            currentState.copy(
                isAttributeSelected = false,
                otherEssay = otherEssay.copy(value = essay),
            ),
        )
    }

    fun OnboardingState.toPhotoIdAndName(): Pair<Int, String>? {
        return when (this) {
            is OnboardingState.OnboardingSliderItem -> {
                Pair(itemId, itemName)
            }

            is OnboardingState.TransitionState -> {
                // A TransitionState without an itemId yields null instead of a pair.
                itemId?.let {
                    Pair(
                        it.toInt(),
                        itemName,
                    )
                }
            }

            else -> null
        }
    }

    /**
     * A null input gives the literal text "null", not an empty string, so all three cases stay
     * distinct.
     */
    fun booleanToFlag(boolean: Boolean?): String {
        return when (boolean) {
            true -> "1"
            false -> "0"
            null -> "null"
        }
    }

    suspend fun replacePhoto(
        photoId: Int,
        serverPhotoIdToReplace: String?,
        imagesWithCrops: List<ImageWithCrops>,
        mediaSelectionOption: Int,
    ) {
        // An empty selection returns before the upload flag is set, so no state changes.
        if (imagesWithCrops.isEmpty()) return

        val oldState = state.value
        if (oldState !is OnboardingState.PhotosState) return
        val photoState = oldState.photoState
        // Replacement only applies while more photos are required. Any other photo state ignores
        // the call.
        if (photoState !is PhotoState.AdditionalPhotosRequired) return

        // mark the photo as uploading
        setState(
            oldState.copy(
                photoState =
                photoState.copy(
                    isUploadInProgress = true,
                    localPhotosToUpload = ImmutableLists.toPersistent(photoState.localPhotosToUpload).add(photoId),
                ),
            ),
        )

        // upload photo handler
        val uploadPhotoResult = photosSharedUseCases.uploadPhotos(
            imagesWithCrops = imagesWithCrops,
            serverPhotoIdToReplace = serverPhotoIdToReplace,
            mediaSelectionOption = mediaSelectionOption,
        )

        // handle upload fail
        if (!uploadPhotoResult.isSuccessful) {
            // The state is read again after the upload suspended, since it may have changed
            // meanwhile. If it is no longer an AdditionalPhotosRequired photos state, nothing is
            // cleared.
            val oldState = state.value
            if (oldState !is OnboardingState.PhotosState) return
            val photoState = oldState.photoState
            if (photoState !is PhotoState.AdditionalPhotosRequired) return

            setState(
                oldState.copy(
                    photoState = photoState.copy(
                        isUploadInProgress = false,
                        localPhotosToUpload = ImmutableLists.toPersistent(photoState.localPhotosToUpload).remove(photoId),
                    ),
                ),
            )
            // Finished is sent only after the upload flag and the pending photoId have been
            // cleared.
            sendCommand(OnboardingEvent.Finished)
            return
        }

        // fetch the current photos from the backend
        val deferredPhotos = photosSharedUseCases.fetchPhotos(null)
        // A null fetch is treated as no photos, so the reorder works on an empty list.
        val currentPhotos = deferredPhotos ?: emptyList()
        val remoteUpdated = reorderPhotosAfterReplacement(
            currentPhotos = currentPhotos,
            slotId = photoState.slotId,
            serverPhotoId = serverPhotoIdToReplace,
            photoId = photoId,
        )
        val reordered = reorderPhotos(
            currentPhotos = currentPhotos,
            orderedPhotos = remoteUpdated,
        )

        val newSlots = buildPhotoSlots(reordered)

        // handle upload and save remote photo success
        val oldState2 = state.value
        if (oldState2 !is OnboardingState.PhotosState) return
        val photoState2 = oldState2.photoState
        if (photoState2 !is PhotoState.AdditionalPhotosRequired) return

        setState(
            oldState2.copy(
                photoState =
                photoState2.copy(
                    photoSlots = newSlots,
                    hasMinimumPhotos =
                    newSlots.count { it.photoUrl?.isNotEmpty() == true } >= oldState2.minimumPhotoCount,
                    isUploadInProgress = false,
                    localPhotosToUpload = ImmutableLists.toPersistent(photoState2.localPhotosToUpload).remove(photoId),
                ),
            ),
        )
    }

    suspend fun hasRequiredPhotos(newState: OnboardingState.PhotoCheckState): Boolean {
        val response = photosSharedUseCases.fetchPhotos(null)
        // A null response counts as zero photos, so this is false unless requiredPhotoCount is 0
        // or less.
        val currentPhotos = response ?: emptyList()
        return currentPhotos.size >= newState.requiredPhotoCount
    }

    fun transitionTypeToName(transitionType: OnboardingTransitionType): String {
        return when (transitionType) {
            OnboardingTransitionType.AddMoreDetails -> "addMoreDetails"
            OnboardingTransitionType.AddPhotosAndPrompts -> "addPhotosAndPrompts"
            OnboardingTransitionType.Intentions -> "intentions"
            OnboardingTransitionType.WhatMattersMost -> "whatMattersMost"
            OnboardingTransitionType.AddPhotos -> "addPhotos"
            OnboardingTransitionType.StandOut -> "standOut"
            else -> transitionType.name
        }
    }

    suspend fun onNextClicked() {
        sendCommand(OnboardingEvent.Continue)
    }

    suspend fun deletePhoto(photoId: Int) {
        trackAddFacePhotoPlusTapped()
        sendCommand(OnboardingEvent.DeletePhoto(photoId))
    }
}
