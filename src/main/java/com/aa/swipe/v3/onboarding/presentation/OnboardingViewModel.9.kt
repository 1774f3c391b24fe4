package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import app.profile.onboarding.OnboardingState
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionState
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionUseCase
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadAvailability
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestDeselector
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestSelector
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.base.viewmodel.BaseViewModel
import logging.Logger

class OnboardingViewModel constructor(
    private val removeInterestUseCase: InterestSelector,
    private val toggleInterestUseCase: InterestDeselector,
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
    private val prepareFutureBoardingPickedPhotosUseCase: PhotoSelectionUseCase,
    private val photosSharedUseCases: PhotoSharingManager,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {

    companion object

    /**
     * Handles the photos the user picked on the Future Boarding screen.
     */
    suspend fun handleFutureBoardingPhotosPicked(uris: ImmutableList<String>) {
        // Drop the pick when the Future Boarding transition is no longer shown.
        val activeState = getActiveTransitionState()
        if (activeState == null) {
            Logger.log("Onboarding", "Dropping a Future Boarding photo pick: not on its transition")
            return
        }

        // Any non-empty pick is marked as picked before preparation. The outcomes below may set it
        // back to false.
        setState(activeState.copy(isPhotoPickerOpen = false, photosPicked = !uris.isEmpty()))

        // An empty pick skips the availability check and is passed through as it is.
        val urisToPrepare =
            if (uris.isEmpty()) {
                uris
            } else {
                when (val availability = checkPhotoUploadAvailability()) {
                    // No more photos are needed. Prepare nothing.
                    is PhotoUploadAvailability.RequirementMet -> persistentListOf()

                    // Prepare only as many photos as are still allowed.
                    is PhotoUploadAvailability.Available -> uris.take(availability.count)
                }
            }

        val selection = prepareFutureBoardingPickedPhotosUseCase.preparePhotos(urisToPrepare)

        // The step could have ended while the photos were prepared.
        val state = getActiveTransitionState() ?: return

        when (selection) {
            is PhotoSelectionState.NoSelection -> {
                // The picker closed with nothing selected. Keep the screen open.
                setState(state.copy(photosPicked = false))
            }

            is PhotoSelectionState.Insufficient -> setState(
                state.copy(photosPicked = false, minimumPhotoCount = selection.minimumPhotoCount),
            )

            is PhotoSelectionState.Ready -> {
                // Both calls use the state captured after preparation, not a fresh read.
                handleState(state)
                updatePhotoSlots(
                    state = state,
                    photos = selection.photos.toImmutableList(),
                    undersizedPhotoCount = selection.undersizedPhotoCount,
                )
            }
        }
    }

    fun getCurrentPhotoState() = uiState.value as? OnboardingState.AttributeState

    suspend fun toggleInterest(interestId: String) {
        val currentState = uiState.value as? OnboardingState.InterestsState ?: return
        trackOnboardingEvent(
            AnalyticsEvent.PX_CURRENTLY_INTO_INTEREST_SELECTED,
            currentState.categoryId.toString(),
            interestId,
        )
        val newState = toggleInterestUseCase.execute(currentState, interestId)
        setState(newState)
    }

    suspend fun removeInterest(
        interestId: String,
        categoryId: Int,
    ) {
        // The event uses the categoryId argument, not the one in the state.
        val currentState = uiState.value as? OnboardingState.InterestsState ?: return
        trackOnboardingEvent(
            AnalyticsEvent.PX_CURRENTLY_INTO_INTEREST_REMOVED,
            categoryId.toString(),
            interestId,
        )
        val newState = removeInterestUseCase.execute(currentState, interestId)
        setState(newState)
    }

    fun cancelInterestSelection() {
        val currentState = uiState.value as? OnboardingState.InterestsState ?: return

        // -1 means no category. The cancel event is only sent when a category was open, and the
        // reset below returns it to -1.
        if (currentState.categoryId != -1) {
            trackOnboardingEvent(
                AnalyticsEvent.PX_CURRENTLY_INTO_CANCEL_TAPPED,
                currentState.categoryId.toString(),
            )
        }

        val newState =
            currentState.copy(
                selectedInterests = persistentListOf(),
                categoryId = -1,
                isCategoryExpanded = false,
                isSearching = false,
                showLimitReached = false,
            )

        // The cleared selection is saved before it is shown.
        updateOnboardingStepUseCase.execute(newState)
        setState(newState)
    }

    fun dismissError() {
        val currentState = uiState.value
        // In any other state this does nothing, and nothing is tracked.
        if (currentState is OnboardingState.EssaysState) {
            trackPromptExitTappedOnce()
            setState(
                currentState.copy(
                    isPromptSaving = false,
                    editingPrompt = null,
                    editingAnswer = null,
                    editingPromptIndex = null,
                    promptEditMode = OnboardingState.EssaysState.PromptEditMode.NONE,
                ),
            )
        }
    }

    fun getCategoryId(state: OnboardingState): Int? =
        when (state) {
            is OnboardingState.AttributeState -> state.categoryId
            is OnboardingState.OnboardingDateItem -> state.categoryId
            is OnboardingState.HeightState -> state.categoryId
            is OnboardingState.OnboardingChoiceItem -> state.categoryId
            else -> null
        }

    suspend fun reorderPhotos(
        currentPhotos: List<UserPhotosV2GetResponse>,
        newPhotos: List<UserPhotosV2GetResponse>,
    ): List<UserPhotosV2GetResponse> {
        // Current IDs come from the sorted list, so the check below compares order as well as
        // content. Photos without an ID are left out of both ID lists.
        val sortedPhotos = currentPhotos.sortedWith(PhotoOrdinalSequence())
        val currentIds =
            sortedPhotos.mapNotNull { photo -> photo.id }
        val newIds = newPhotos.mapNotNull { photo -> photo.id }

        // The same IDs in the same order mean nothing moved, so no server request is made.
        if (currentIds == newIds) {
            return newPhotos.sortedWith(PhotoOrdinalRank())
        }

        val reorderResponse = photosSharedUseCases.deletePhotos(newIds)
        return if (reorderResponse.isSuccessful()) {
            // After a successful request, list position becomes the ordinal and only index 0 is
            // primary. For example, [B, A, C] becomes B 0 primary, A 1, C 2.
            newPhotos.mapIndexed { index, photo ->
                photo.copy(
                    isPrimary = index == 0,
                    ordinal = index,
                )
            }
        } else {
            // After a failed request, the current photos are returned, so the caller keeps the old
            // order.
            currentPhotos.sortedWith(PhotoOrdinalIndex())
        }
    }

    /**
     * Fetch latest photos using shared use cases and determine primary photo
     */
    suspend fun refreshPrimaryPhoto(currentState: OnboardingState.PhotosState): OnboardingState.PhotosState {
        // A null fetch result is handled as no photos, so the slot and primary-photo logic below
        // still runs.
        val latestPhotos = photosSharedUseCases.fetchPhotos(null) ?: emptyList()

        // Build fresh photo slots from the latest data
        val latestPhotoSlots = buildPhotoSlots(latestPhotos)

        // Determine primary photo from the latest photos
        val updatedPrimaryPhoto = latestPhotos.find { it.isPrimary } ?: latestPhotos.firstOrNull()

        // The state is read again after the fetch. If the screen has left the photos step by then,
        // the passed-in state is returned unchanged.
        val currentPhotosState = uiState.value as? OnboardingState.PhotosState ?: return currentState

        // A main photo already on screen is kept when the refreshed list has no primary or first
        // photo, so an empty or failed fetch doesn't clear it.
        return when (val currentPhotoState = currentPhotosState.photoState) {
            is PhotoState.MainPhotoRequired -> {
                currentPhotosState.copy(
                    photoState = currentPhotoState.copy(
                        mainPhotoUrl = if (updatedPrimaryPhoto == null && currentPhotoState.mainPhotoUrl != null) {
                            currentPhotoState.mainPhotoUrl
                        } else {
                            updatedPrimaryPhoto?.uri
                        },
                        mainServerPhotoId = if (updatedPrimaryPhoto == null && currentPhotoState.mainPhotoUrl != null) {
                            currentPhotoState.mainServerPhotoId
                        } else {
                            updatedPrimaryPhoto?.id
                        },
                    ),
                )
            }

            is PhotoState.AdditionalPhotosRequired -> {
                // Update photo slots with the latest photos
                val updatedPhotoSlots =
                    currentPhotoState.photoSlots.mapIndexed { index, currentSlot ->
                            val latestSlot = latestPhotoSlots.getOrNull(index)

                            // Take the latest slot unless it would drop an image the current slot already has.
                            if (currentSlot.imageUrl == null || latestSlot?.imageUrl != null) {
                                // A slot with no counterpart in the latest list keeps its current
                                // content.
                                latestSlot ?: currentSlot
                            } else {
                                currentSlot
                            }
                        }.toImmutableList()

                // Count slots that have an image
                val photoCount = updatedPhotoSlots.count { !it.imageUrl.isNullOrEmpty() }

                currentPhotosState.copy(
                    photoState =
                        currentPhotoState.copy(
                            photoSlots = updatedPhotoSlots,
                            isLoading = photoCount >= currentPhotosState.minPhotosRequired,
                        ),
                )
            }

            PhotoState.Loading -> currentPhotosState
        }
    }

}
