package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import com.aa.swipe.coreg.CoregAvailabilityChecker
import com.aa.swipe.coreg.CoregPhase
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.sms.usecase.MaybeOptInSmsUseCase
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadAvailability
import com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadSlotsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.ProfileQualityStepsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.UserSettingsUseCase
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoSlotModel
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import kotlinx.collections.immutable.ExtensionsKt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import logging.Logger
import app.profile.onboarding.OnboardingState
import app.profile.onboarding.SurveyOption
import result.Result
import app.base.viewmodel.BaseViewModel

class OnboardingViewModel(
    private val appConfiguration: AppConfiguration,
    private val getInitialOnboardingStateUseCase: ProfileQualityStepsUseCase,
    private val submitProfileUseCase: UserSettingsUseCase,
    private val prefs: AppPreferences,
    private val maybeOptInSmsOnOnboardingCompleteUseCase: MaybeOptInSmsUseCase,
    private val shouldShowMercuryBriravikV2UseCase: CoregAvailabilityChecker,
    private val getRemainingOnboardingPhotoSlotsUseCase: PhotoUploadSlotsUseCase,
    private val photosSharedUseCases: PhotoSharingManager,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {

    companion object {
        private const val TAG = "Onboarding"
    }

    private var didTrackPromptExitTapped = false
    private var didTrackPromptScreenDisplay = false
    private var isQualityCheckFlow = false
    private var isShowingBriravik = false

    suspend fun refreshOnboardingState(
        profileQualityStepIds: List<Int>? = null,
        forceRefresh: Boolean,
    ) {
        // This is set before any early return, and submitProfile reads it to skip the rate-card
        // flow. A non-null step list, even an empty one, counts as a quality-check flow.
        isQualityCheckFlow = profileQualityStepIds != null

        val currentState = uiState().value

        // During briravik, don't navigate to onboarding — stay on the briravik screen
        if (currentState is OnboardingState.BriravikState) {
            return
        }

        val refreshingInitialState = currentState is OnboardingState.LoadingState
        val shouldRefresh = refreshingInitialState || forceRefresh

        if (!shouldRefresh) {
            if (currentState is OnboardingState.PhotoCheckState) {
                // An incomplete photo check with the required photos moves on to the next step.
                // Otherwise the same state is set again.
                if (!currentState.isComplete && hasRequiredPhotos(currentState)) {
                    updateOnboardingState(currentState)
                } else {
                    setState(currentState)
                }
                return
            }

            if (currentState is OnboardingState.PhotosState) {
                val refreshedPhotosState = refreshPrimaryPhoto(currentState)
                // State is read again after refreshPrimaryPhoto, and the refreshed copy is applied
                // only if the screen is still on photos, so a newer state set meanwhile is not
                // overwritten.
                val stillOnPhotos = (uiState().value as? OnboardingState.PhotosState) != null
                if (stillOnPhotos) {
                    setState(refreshedPhotosState)
                }
                return
            }

            // Clear any pending flags/events
            setState(currentState.dismissPending())
            maybeRequestNotificationPermission(currentState)
            loadAddMoreDetailsText(currentState)
            return
        }

        // Tell briravik to resume while refreshing the initial state
        if (refreshingInitialState) {
            notifyBriravikPhase(CoregPhase.Resume)
        }

        val result = getInitialOnboardingStateUseCase.getProfileQualitySteps(profileQualityStepIds)
        // Finishing sets no state here; submitProfile decides between ProfileSubmitted and
        // briravik.
        if (result is OnboardingState.FinishedState) {
            submitProfile()
            return
        }

        if (result is OnboardingState.PhotosState) {
            handlePhotosState(result)
            return
        }

        if (result is OnboardingState.IntroState) {
            proceedFromIntro(result)
            return
        }

        // This merges with the state as it is now, read after the use-case call, not with the copy
        // taken at entry.
        val resultWithPreviousData = result.mergeWithPrevious(uiState().value)
        setState(resultWithPreviousData)
        trackScreenState(result)
        maybeRequestNotificationPermission(result)
        loadAddMoreDetailsText(result)
    }

    fun onInputDoneTapped() {
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_INPUT_DONE_TAPPED)
    }

    fun selectPrompt(promptId: Int) {
        val currentState = uiState().value
        if (currentState !is OnboardingState.EssaysState) return

        val currentEssays = currentState.essays
        if (currentEssays.isEmpty()) return

        val selectionExists = currentEssays.any { it.essayId == promptId }
        if (!selectionExists) return

        // The check above guarantees a match, so selectedIndex is never null here.
        val selectedIndex = currentEssays.indexOfFirst { it.essayId == promptId }.takeIf { it >= 0 }
        val updatedState = currentState.copy(
            currentIndex = currentState.currentIndex,
            isBrowsingExisting = true,
            isAddingNewEssay = false,
            selectedPromptId = promptId,
            selectedPromptIndex = selectedIndex,
            draftAnswer = null,
            promptEditMode = OnboardingState.EssaysState.PromptEditMode.NONE,
        )
        setState(updatedState)
    }

    fun onPromptPlusIconTapped() {
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_PLUS_ICON_TAPPED)
    }

    fun buildPhotoSlots(photos: List<UserPhotosV2GetResponse>): ImmutableList<PhotoSlotModel> {
        val sortedByOrdinal = photos.sortedWith(PhotoOrdinalOrderer())

        var photoIndex = 0
        val items = PhotoSlotModel.getDefaultSlots().mapIndexed { index, slot ->
                photoIndex = index

                // Slot i takes the i-th photo by ordinal. With 2 photos, only the first two slots
                // get an id and url, and the rest keep nulls and isPrimary false. Photos beyond
                // the slot count are dropped.
                sortedByOrdinal.getOrNull(photoIndex).let { photo ->
                    slot.copy(
                        serverPhotoId = photo?.id,
                        imageUrl = photo?.uri,
                        isPrimary = photo?.isPrimary ?: false,
                    )
                }
            }.toImmutableList()
        return items
    }

    suspend fun submitProfile() {
        val result = submitProfileUseCase.loadUserSettings()

        // A failed submit is only logged; SMS opt-in, the pref resets and navigation still run.
        if (result is Result.Error) {
            Logger.error(
                TAG,
                Exception("Failed to submit profile"),
                result.message.orEmpty(),
            )
        }

        maybeOptInSmsOnOnboardingCompleteUseCase.runOptInIfEligible()

        prefs.setSearchDistanceTimeStampActive(false)
        prefs.setNewUserOnBoarding(false)
        Logger.info(TAG, "Profile submitted, cleared isNewUser and isNewUserOnBoarding prefs")

        val isRateCardFlow = appConfiguration.getRateCardEnabledFlow().value && !isQualityCheckFlow
        if (isRateCardFlow) {
            setState(OnboardingState.ProfileSubmitted)
        } else {
            showBriravikIfNeeded()
        }
    }

    fun trackPromptScreenDisplayed() {
        // Tracked once per ViewModel. Resetting the exit flag lets an exit tap after this display
        // be tracked.
        if (didTrackPromptScreenDisplay) return
        didTrackPromptScreenDisplay = true
        didTrackPromptExitTapped = false
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_SCREEN_DISPLAY)
    }

    suspend fun getPhotoUploadAvailability(): PhotoUploadAvailability {
        return getRemainingOnboardingPhotoSlotsUseCase.getRemainingPhotoSlots(
            (photosSharedUseCases.fetchPhotos(null) ?: emptyList()).size,
        )
    }

    fun onPromptOptionSelected(option: SurveyOption) {
        val currentState = uiState().value
        if (currentState is OnboardingState.OnboardingBioItem) {
            setState(
                currentState.copy(
                    selectedOptionId = option.id,
                    inputText = if (option.requiresTextInput) currentState.inputText else null,
                ),
            )
        }
    }

    fun trackTransitionContinueTapped(state: OnboardingState.TransitionState) {
        val transitionTypeName = state.transitionType?.let { it.transitionTypeToName() }
        if (transitionTypeName != null) {
            trackEvent(
                AnalyticsEvent.PX_TRANSITION_SCREEN_CONTINUE_CTA_TAPPED,
                mapOf("transition_type" to transitionTypeName),
            )
        }
    }

    fun selectPhotoIdsToUpdate(
        currentPhotosUi: PhotoState,
        tappedPhotoId: Int,
        uploadCount: Int,
    ): ImmutableSet<Int> {
        if (currentPhotosUi is PhotoState.AdditionalPhotosRequired) {
            // A tapped slot that already has an image is replaced on its own. Otherwise empty
            // slots are filled in slot order up to uploadCount; for example, with uploadCount 2
            // and empty slots 3, 4 and 5, this returns 3 and 4, whichever slot was tapped.
            if (currentPhotosUi.photoSlots.find { it.slotId == tappedPhotoId }?.imageUrl != null) {
                return ExtensionsKt.f(tappedPhotoId)
            } else {
                val photoSlotsToUpdate = currentPhotosUi
                    .photoSlots
                    .filter { it.imageUrl.isNullOrEmpty() }
                    .take(uploadCount)
                    .map { it.slotId }
                return ExtensionsKt.m(photoSlotsToUpdate)
            }
        }
        return ExtensionsKt.f(tappedPhotoId)
    }

    fun onTextChanged(text: String) {
        val currentState = uiState().value
        if (currentState is OnboardingState.OnboardingBioItem) {
            val hasTextInputOption = currentState.options.firstOrNull { it.requiresTextInput }
            // Typing non-empty text switches the selection to the first option that takes text
            // input. Clearing the text keeps the current selection.
            val selectedOptionId = if (text.isNotEmpty() && currentState.selectedOptionId != hasTextInputOption?.id) {
                hasTextInputOption?.id
            } else {
                currentState.selectedOptionId
            }

            setState(
                currentState.copy(
                    inputText = text,
                    selectedOptionId = selectedOptionId,
                ),
            )
        }
    }

    fun trackTransitionDisplayed(state: OnboardingState.TransitionState) {
        val transitionTypeName = state.transitionType?.let { it.transitionTypeToName() }
        if (transitionTypeName != null) {
            trackEvent(
                AnalyticsEvent.PX_TRANSITION_SCREEN_DISPLAYED,
                mapOf("transition_type" to transitionTypeName),
            )
        }
    }

    suspend fun showBriravikIfNeeded() {
        // Only the eligible branch sets this flag, so repeat calls cannot send
        // ShowMercuryBriravik twice.
        if (isShowingBriravik) return
        if (
            isNewUserOnboardingFlow() &&
            shouldShowMercuryBriravikV2UseCase.isEligible()
        ) {
            isShowingBriravik = true
            setState(OnboardingState.BriravikState)
            sendEvent(OnboardingEvent.ShowMercuryBriravik)
        } else {
            // Both branches set BriravikState, so later refreshOnboardingState calls return
            // early instead of navigating back into onboarding.
            setState(OnboardingState.BriravikState)
            sendEvent(OnboardingEvent.GoToMain)
        }
    }
}
