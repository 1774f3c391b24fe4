package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.onboarding.corevalues.CoreValueSelector
import app.profile.onboarding.OnboardingState
import app.base.viewmodel.BaseViewModel
import com.aa.swipe.coreg.CoregPhase
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.GetPhotoStepUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingCompleteUseCase
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoSlotModel
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import jalvolia.JalvoLiaCustomizer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import token.TokenStore

class OnboardingViewModel(
    private val prefs: AppPreferences,
    private val credentialsManager: TokenStore,
    private val photosSharedUseCases: PhotoSharingManager,
    private val isPostNotificationAllowedUseCase: IsOnboardingCompleteUseCase,
    private val getPhotosHelperTextBehaviorUseCase: GetPhotoStepUseCase,
    private val jalvoLiaCustomizationInitializer: JalvoLiaCustomizer,
    private val toggleCoreValueUseCase: CoreValueSelector,
    private val isNewUserOnboardingSession: Boolean,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {
    companion object

    private var didLaunchTransitionPermissionPrompt = false
    private var isQualityCheckFlow: Boolean = false
    private var isShowingBriravik = false

    /** True for a new user's onboarding session that is not a quality check. */
    val isNewUserOnboardingFlow: Boolean
        get() = isNewUserOnboardingSession && !isQualityCheckFlow

    fun isShowingBriravik(): Boolean = isShowingBriravik

    suspend fun toggleCoreValue(valueId: Int) {
        // Ignored outside the intro screen.
        val s = state.value as? OnboardingState.IntroState ?: return
        val nextState = toggleCoreValueUseCase.toggleCoreValue(s, valueId)
        setState(nextState)
    }

    /** True while the briravik state is current but not yet shown. */
    val isAwaitingBriravik: Boolean
        get() = state.value is OnboardingState.BriravikState && !isShowingBriravik

    suspend fun completePrompt(promptId: Int) {
        val screenState = state.value as? OnboardingState.EssaysState ?: return
        trackPromptExitTappedOnce()
        // Leaving edit mode only discards the draft; the prompt itself is not removed.
        if (screenState.promptEditMode == OnboardingState.EssaysState.PromptEditMode.EDITING) {
            setState(
                screenState.copy(
                    isEditingPrompt = false,
                    editingPromptId = null,
                    draftAnswer = null,
                    draftPrompt = null,
                    promptEditMode = OnboardingState.EssaysState.PromptEditMode.NONE,
                ),
            )
            return
        }
        // The replacement slot is restored when photos exist or during a quality check.
        val restoreReplacementSlotOnSkip =
            !screenState.photoState.isEmpty() || screenState.isQualityCheck
        val isReplacingCurrentPrompt =
            screenState.otherEssay?.essayId == promptId &&
                screenState.text != null
        removeTextPrompt(promptId, restoreReplacementSlotOnSkip, isReplacingCurrentPrompt)
    }

    /** A photo picker can't be opened while loading, saving or already picking. */
    fun OnboardingState.TransitionState.isPhotoPickerBusy(): Boolean =
        isLoading ||
            isSaving ||
            photoPicker != null

    fun selectPromptForEditing(promptId: Int) {
        val screenState = state.value as? OnboardingState.EssaysState ?: return
        // An unknown prompt id leaves the state unchanged.
        screenState.prompts.find { it.essayId == promptId } ?: return
        setState(
            screenState.copy(
                isPromptPickerOpen = false,
                isEditingPrompt = true,
                editingPromptId = promptId,
                promptEditMode = OnboardingState.EssaysState.PromptEditMode.EDITING,
            ),
        )
    }

    suspend fun onEnableNotificationsTapped() {
        trackEvent(AnalyticsEvent.PX_NOTIFICATIONS_ENABLE_CTA_TAPPED)
        sendEvent(Event.EnableNotifications)
    }

    suspend fun openPhotoPicker(transitionState: OnboardingState.TransitionState) {
        // Prevents opening a second picker while one is busy or open.
        if (transitionState.isPhotoPickerBusy()) {
            return
        }
        // The launching flag is set before the event so the screen reflects it when the picker
        // opens.
        setState(transitionState.copy(isLaunchingPhotoPicker = true))
        sendEvent(Event.OpenPhotoPicker)
    }

    fun onAboutMeTextChanged(newText: String) {
        val screenState = state.value as? OnboardingState.AboutMeState ?: return
        setState(screenState.copy(text = newText))
    }

    fun onStateDisplayed(displayedState: OnboardingState) {
        if (displayedState is OnboardingState.TransitionState &&
            displayedState.transitionType == OnboardingTransitionType.AddMoreDetails &&
            displayedState.faqUrl == null
        ) {
            // The URL loads asynchronously; a null result leaves the state unchanged.
            viewModelScope.launch {
                val faqUrl = getMetasearchFaqUrlUseCase() ?: return@launch
                val current = state.value as? OnboardingState.TransitionState ?: return@launch
                // The displayed state may have changed while the URL was loading.
                if (current.transitionType == OnboardingTransitionType.AddMoreDetails && current.faqUrl == null) {
                    val updated = current.copy(faqUrl = faqUrl)
                    getUpdateOnboardingStepUseCase(updated)
                    setState(updated)
                }
            }
        }
    }

    suspend fun onStartFaceCheck() {
        if (state.value !is OnboardingState.FaceCheckState) {
            return
        }
        jalvoLiaCustomizationInitializer.initialize()
        sendEvent(Event.LaunchFaceCheck)
    }

    /** Asks for the notification permission once per transition screen that wants it. */
    suspend fun requestTransitionPermissionIfNeeded(state: OnboardingState) {
        // Leaving a transition screen clears the flag so a later transition screen can prompt
        // again.
        if (state !is OnboardingState.TransitionState) {
            didLaunchTransitionPermissionPrompt = false
            return
        }
        if (!state.showPermissionPrompt) {
            didLaunchTransitionPermissionPrompt = false
            return
        }
        // Stops a repeated call on the same screen from sending the request twice.
        if (didLaunchTransitionPermissionPrompt) {
            return
        }
        // When this returns true, no event is sent and the flag stays unset, so the check repeats
        // on the next call.
        if (isPostNotificationAllowedUseCase()) {
            return
        }
        // Set before sending, so a call made while the event is handled doesn't request again.
        didLaunchTransitionPermissionPrompt = true
        sendEvent(Event.RequestNotificationPermission)
    }

    suspend fun showFaceCheckOrAdvance(nextState: OnboardingState.FaceCheckState) {
        // Face check is shown only when not yet completed and the stored credentials exist and
        // enable it; otherwise onboarding advances past it.
        if (!prefs.isFaceCheckCompleted) {
            val credentials = credentialsManager.credentials.value
            if (credentials != null && credentials.isFaceCheckEnabled) {
                setState(nextState)
                trackScreenState(nextState)
                return
            }
        }
        advanceOnboarding(nextState)
    }

    fun onStateEntering(enteringState: OnboardingState) {
        val transitionState = enteringState as? OnboardingState.TransitionState
        if (transitionState?.transitionType == OnboardingTransitionType.AddPhotosAndPrompts) {
            notifyBriravikPhase(CoregPhase.Prefetch)
        }
    }

    suspend fun skipFaceCheck() {
        if (state.value !is OnboardingState.FaceCheckState) {
            return
        }
        // Advances from the current face-check state, the same as after a completed check.
        advanceOnboarding(state.value)
    }

    fun onStateLeaving(leavingState: OnboardingState) {
        // Only leaving the photos or basics screen moves briravik to the Qualify phase.
        if (leavingState !is OnboardingState.PhotosState && leavingState !is OnboardingState.BasicsState) {
            return
        }
        notifyBriravikPhase(CoregPhase.Qualify)
    }

    /** Opens the photo picker from the active transition state without a replacement slot. */
    suspend fun reapplyTransitionState() {
        val transitionState = getActiveTransitionState() ?: return
        openPhotoPicker(transitionState.copy(replacementSlotId = null))
    }

    suspend fun buildPhotosState(initialState: OnboardingState.PhotosState): OnboardingState.PhotosState {
        // A null fetch result is treated as no photos.
        val rawPhotos = photosSharedUseCases.fetchPhotos(null) ?: emptyList()
        val slots = buildPhotoSlots(rawPhotos)
        // A photo with isPrimary null or false is not primary; without a primary, the first photo
        // stands in as the main one.
        val mainPhoto = rawPhotos.firstOrNull { photo -> photo.isPrimary == true } ?: rawPhotos.firstOrNull()

        return when (val photoState = initialState.photoState) {
            is PhotoState.MainPhotoRequired -> {
                // Once a main photo exists, the step moves on to asking for additional photos.
                if (mainPhoto != null) {
                    // Slots with a null or empty imageUrl don't count. With minPhotosRequired 2
                    // and one filled slot, canContinue is false.
                    val filledCount = slots.count { !it.imageUrl.isNullOrEmpty() }
                    initialState.copy(
                        photoState = PhotoState.AdditionalPhotosRequired(
                            slots = slots,
                            canContinue = filledCount >= initialState.minPhotosRequired,
                            false,
                            minPhotosRequired = initialState.minPhotosRequired,
                        ),
                    )
                } else {
                    initialState.copy(
                        photoState = photoState.copy(getPhotosHelperTextBehaviorUseCase(), null, null, false),
                    )
                }
            }
            is PhotoState.AdditionalPhotosRequired -> {
                val filledCount = slots.count { !it.imageUrl.isNullOrEmpty() }
                initialState.copy(
                    photoState = photoState.copy(
                        slots = slots,
                        canContinue = filledCount >= initialState.minPhotosRequired,
                        false,
                        minPhotosRequired = initialState.minPhotosRequired,
                    ),
                )
            }
            // Loading is returned unchanged even though photos were fetched.
            PhotoState.Loading -> initialState
        }
    }

    /** Puts the newly added photo into the slot position it replaced, keeping the others in order. */
    fun reorderPhotosAfterReplacement(
        refreshedPhotos: List<UserPhotosV2GetResponse>,
        previousSlots: ImmutableList<PhotoSlotModel>,
        replacedPhotoId: String,
        replacementSlotId: Int,
    ): List<UserPhotosV2GetResponse> {
        // Example: previous slots hold ids a, b, c and b is replaced from the slot at index 1.
        // Refreshed photos a, b, c, d give inserted photo d; dropping b and sorting gives [a, c,
        // d], and moving d to index 1 gives [a, d, c].
        val previousPhotoIds = previousSlots.mapNotNull { it.serverPhotoId }.toSet()
        // With no photo missing from the previous slots, there is nothing to place, so the list is
        // only sorted by ordinal.
        val insertedPhoto = refreshedPhotos.firstOrNull { it.id !in previousPhotoIds }
            ?: return refreshedPhotos.sortedBy { it.ordinal }
        val replacementSlotIndex =
            previousSlots.indexOfFirst { it.slotId == replacementSlotId }.takeIf { it >= 0 }
                ?: return refreshedPhotos.sortedBy { it.ordinal }

        val reordered =
            refreshedPhotos
                .filterNot { it.id == replacedPhotoId }
                .sortedBy { it.ordinal }
                .toMutableList()
        // If the inserted photo is the replaced one, filterNot has removed it and the plain
        // ordinal order is returned.
        val currentIndex = reordered.indexOfFirst { it.id == insertedPhoto.id }.takeIf { it >= 0 }
            ?: return refreshedPhotos.sortedBy { it.ordinal }
        val insertedPhotoModel = reordered.removeAt(currentIndex)
        // coerceIn keeps the index within 0..size so add never throws when fewer photos remain
        // than before.
        reordered.add(replacementSlotIndex.coerceIn(0, reordered.size), insertedPhotoModel)
        return reordered
    }
}
