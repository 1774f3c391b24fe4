package com.aa.swipe.v3.onboarding.presentation

import app.corevalues.selection.SelectionAction
import onboarding.OnboardingEvent as ProfileOnboardingEvent
import app.profile.onboarding.OnboardingState
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadAvailability
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction

/**
 * View model for the onboarding flow; handleAction turns each UI action into a state change, a
 * saved step or a one-off event.
 */
class OnboardingViewModel : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {
    /**
     * While true, a met photo requirement in processTransitionState is ignored, so the flow is not
     * moved on a second time.
     */
    private var isAdvancing = false
    /**
     * Gates the GoToMain event sent when briravik is closed; it is cleared in that same
     * branch.
     */
    private var isShowingBriravik = false
    private val updateOnboardingStepUseCase: OnboardingStateSaver
    private val prefs: AppPreferences

    companion object

    /**
     * Only the first matching branch runs, and an action that matches no branch is ignored.
     */
    override suspend fun handleAction(action: UiAction) {
        if (action is ProfileOnboardingEvent.Start) {
            refreshOnboardingState(
                profileQualityStepIds = action.profileQualityStepIds, forceRefresh = action.forceRefresh
            )
        } else if (action is ProfileOnboardingEvent.ContinueTapped) {
            // Tapping continue takes the same path as SelectionAction.ContinueSelectionTapped
            // below.
            refreshPhotoState()
        } else if (action is ProfileOnboardingEvent.UserAttributeSkipTapped) {
            updateInterests()
        } else if (action is ProfileOnboardingEvent.BrandSurveySkipTapped) {
            saveAndAdvance()
        } else if (action is ProfileOnboardingEvent.TransitionSecondaryCtaTapped) {
            advance()
        } else if (action is ProfileOnboardingEvent.CustomizeCmpTapped) {
            onPersonalizeCtaTapped()
        } else if (action is ProfileOnboardingEvent.RejectAllCmpTapped) {
            rejectAllConsents()
        } else if (action is ProfileOnboardingEvent.UserAnsweredCmp) {
            resetProgress()
        } else if (action is ProfileOnboardingEvent.SkipCmp) {
            answerOnboardingState()
        } else if (action is ProfileOnboardingEvent.EnableNotificationPressed) {
            onEnableNotificationsClicked()
        } else if (action is ProfileOnboardingEvent.ProfileAttributeSelectionChanged) {
            toggleProfileAttribute(action.option)
        } else if (action is ProfileOnboardingEvent.VisibilityOnProfileChanged) {
            setProfileVisibility(action.isVisible)
        } else if (action is ProfileOnboardingEvent.UpdateHeightState) {
            // The new state is saved before it is shown, so the stored step is never behind the
            // displayed one.
            updateOnboardingStepUseCase.saveState(action.newState)
            updateState(action.newState)
        } else if (action is ProfileOnboardingEvent.UpdateEssayText) {
            updateText(action.newText)
        } else if (action is ProfileOnboardingEvent.BackClicked) {
            goBack()
        } else if (action is ProfileOnboardingEvent.OtherEssayClicked) {
            selectCurrentAttribute()
        } else if (action is ProfileOnboardingEvent.OtherEssayRemoved) {
            clearAttributeDetails()
        } else if (action is ProfileOnboardingEvent.OtherEssayUpdated) {
            setEssay(action.essay)
        } else if (action is ProfileOnboardingEvent.OtherEssayModalDismissed) {
            clearCurrentAttribute()
        } else if (action is ProfileOnboardingEvent.SurveyOptionSelected) {
            onPromptOptionSelected(action.option)
        } else if (action is ProfileOnboardingEvent.SurveyOtherTextUpdated) {
            onTextChanged(action.text)
        } else if (action is ProfileOnboardingEvent.AddTextPrompt) {
            addTextPrompt(action.promptId)
        } else if (action is ProfileOnboardingEvent.RequestTextPromptReplacement) {
            handlePromptRemoval(action.promptId)
        } else if (action is ProfileOnboardingEvent.StartTextPromptReplacement) {
            selectPrompt(action.promptId)
        } else if (action is ProfileOnboardingEvent.EditTextPrompt) {
            selectPrompt2(action.promptId)
        } else if (action is ProfileOnboardingEvent.DismissTextPromptInput) {
            completePrompt(action.promptId)
        } else if (action is ProfileOnboardingEvent.RemoveTextPrompt) {
            removeTextPrompt(action.promptId, action.shouldReopenSelection)
        } else if (action is ProfileOnboardingEvent.UpdateTextPrompt) {
            updateTextPrompt(action.promptId, action.input)
        } else if (action is ProfileOnboardingEvent.ShowTextPromptSelection) {
            exitPrompt()
        } else if (action is ProfileOnboardingEvent.HideTextPromptSelection) {
            dismissError()
        } else if (action is ProfileOnboardingEvent.PromptCategorySelected) {
            selectCategory(action.categoryId)
        } else if (action is ProfileOnboardingEvent.TapAddPhoto) {
            deletePhoto(action.photoId)
        } else if (action is ProfileOnboardingEvent.TapRemovePhoto) {
            togglePhotoSelected(action.photoId)
        } else if (action is ProfileOnboardingEvent.CompletePhotoCrop) {
            completePhotoCrop(
                photoId = action.photoId,
                imagesWithCrops = action.imagesWithCrops,
                mediaSelectionOption = action.mediaSelectionOption
            )
        } else if (action is ProfileOnboardingEvent.CompletePhotoReplace) {
            replacePhoto(
                photoId = action.photoId,
                serverPhotoIdToReplace = action.serverPhotoIdToReplace,
                imagesWithCrops = action.imagesWithCrops,
                mediaSelectionOption = action.mediaSelectionOption
            )
        } else if (action is ProfileOnboardingEvent.TapPhotosLearnMore) {
            sendLearnMoreEvent()
        } else if (action is ProfileOnboardingEvent.TapSensitiveDisclosureLearnMore) {
            sendEvent(OnboardingEvent.OpenSensitiveDisclosure)
        } else if (action is ProfileOnboardingEvent.FaceCheckDisplayed) {
            onFaceVerificationStarted()
        } else if (action is ProfileOnboardingEvent.FaceCheckSucceeded) {
            reprocessIntroState()
        } else if (action is ProfileOnboardingEvent.TapPhotosContactCare) {
            onNextClicked()
        } else if (action is ProfileOnboardingEvent.BodePhotosComplete) {
            // The flag is set before the unchanged current state is applied again, so that pass
            // sees it already set.
            prefs.isBodeOnboardingPhotosPending = true
            val currentState = state.value
            applyState(currentState)
        } else if (action is ProfileOnboardingEvent.FutureBoardingPhotosPicked) {
            onPhotosPicked(action.uris)
        } else if (action is ProfileOnboardingEvent.FutureBoardingInsufficientPhotosChooseTapped) {
            reapplyTransitionState()
        } else if (action is ProfileOnboardingEvent.FutureBoardingInsufficientPhotosDismissed) {
            resetTransitionState()
        } else if (action is ProfileOnboardingEvent.CategorySelected) {
            selectInterestCategory(action.categoryId)
        } else if (action is ProfileOnboardingEvent.InterestSelectionCanceled) {
            cancelInterestSelection()
        } else if (action is ProfileOnboardingEvent.InterestSelected) {
            toggleInterest(action.interestId)
        } else if (action is ProfileOnboardingEvent.InterestSelectionConfirmed) {
            submitDordaRia()
        } else if (action is ProfileOnboardingEvent.SearchUpdated) {
            searchInterests(action.categoryId, action.searchInput)
        } else if (action is ProfileOnboardingEvent.InterestRemoved) {
            removeInterest(action.interestId, action.categoryId)
        } else if (action is ProfileOnboardingEvent.EmailVerificationFinished) {
            val current = state.value
            // Outside the Active state this event does nothing: no state is saved and nothing is
            // re-applied.
            if (current is OnboardingState.Active) {
                // SkippedState is stored, while the current Active state is what gets applied on
                // screen.
                updateOnboardingStepUseCase.saveState(OnboardingState.SkippedState)
                applyState(current)
            }
        } else if (action is ProfileOnboardingEvent.RateCardPrimerBackPressed) {
            // A back press on the primer and a completed purchase both lead to the same
            // briravik check.
            showBriravikIfNeeded()
        } else if (action is ProfileOnboardingEvent.RateCardPurchaseCompleted) {
            showBriravikIfNeeded()
        } else if (action is ProfileOnboardingEvent.RateCardPrimerCommandReceived) {
            handleRateCardCommand(action.command)
        } else if (action is ProfileOnboardingEvent.MercuryBriravikClosed) {
            // Clearing the flag before sending means a repeated close event sends GoToMain only
            // once, and a close with no briravik showing sends nothing.
            if (isShowingBriravik) {
                isShowingBriravik = false
                sendEvent(OnboardingEvent.GoToMain)
            }
        } else if (action is ProfileOnboardingEvent.SentenceBuilderStartTapped) {
            startSentenceBuilder()
        } else if (action is ProfileOnboardingEvent.SentenceBuilderMaybeLaterTapped) {
            skipSentenceBuilder()
        } else if (action is ProfileOnboardingEvent.SentenceBuilderClosed) {
            onSentenceBuilderResult(action.result)
        } else if (action is SelectionAction.CoreValueTileClicked) {
            toggleCoreValue(action.valueId)
        } else if (action is SelectionAction.ContinueSelectionTapped) {
            refreshPhotoState()
        }
    }

    /**
     * Does nothing unless the current state is an active transition state.
     */
    fun resetTransitionState() {
        val state = getActiveTransitionState() ?: return
        updateState(state.copy(insufficientPhotosPrompt = null))
    }

    /**
     * Returns null when the current state is not a TransitionState, or is one but not active.
     */
    fun getActiveTransitionState(): OnboardingState.TransitionState? {
        val current = state.value as? OnboardingState.TransitionState
        return current?.takeIf { it.isActive() }
    }

    suspend fun processTransitionState(transitionState: OnboardingState.TransitionState) {
        // While the photo picker is busy, the transition is left as it is.
        if (transitionState.isPhotoPickerBusy()) return
        val availability = getPhotoUploadAvailability()
        // The state is read again after availability is known, and the argument is not used from
        // here on. If the state is no longer an active transition by then, nothing happens.
        val currentState = getActiveTransitionState() ?: return
        when (availability) {
            is PhotoUploadAvailability.RequirementMet -> {
                // Photo requirement already met: move on unless an advance is in progress.
                if (isAdvancing) return
                // handleState runs before the state is applied, with direct briravik
                // enabled.
                handleState(currentState)
                applyState(currentState, isDirectBriraVikEnabled = true)
            }

            is PhotoUploadAvailability.Available -> handleTransitionState(currentState)
        }
    }
}
