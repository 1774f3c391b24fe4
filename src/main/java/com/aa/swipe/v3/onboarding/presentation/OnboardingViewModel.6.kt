package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.BodyTelmeLixUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStateUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import com.aa.swipe.v3.onboarding.domain.usecase.VisibilityUpdater
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.CategorySearcher
import app.profile.onboarding.OnboardingState
import app.profile.onboarding.OnboardingState.AttributeState
import app.profile.onboarding.OnboardingState.InterestsState
import app.profile.onboarding.OnboardingState.OnboardingBioItem
import app.profile.onboarding.OnboardingState.OnboardingChoiceItem
import app.profile.onboarding.OnboardingState.ProgressState
import app.profile.onboarding.OnboardingState.TransitionState
import onboarding.prompt.PromptInputSubmitter
import onboarding.prompt.PromptSelector
import app.base.viewmodel.BaseViewModel
import kotlinx.collections.immutable.toImmutableList

// Onboarding view model: advancing and going back through onboarding, prompt and interest edits,
// and profile visibility updates. Members used below that are declared elsewhere in this class:
//   suspend fun processPhotosState(state: OnboardingState, photos: kotlinx.collections.immutable.ImmutableList<OnboardingOption>?, index: Int, flag: Boolean)
//     (photos, index and flag have defaults)
//   suspend fun maybeRequestNotificationPermission(state: OnboardingState)
//   fun handleState(state: OnboardingState)
//   fun trackScreenState(state: OnboardingState)
//   fun loadAddMoreDetailsText(state: OnboardingState)
//   suspend fun skipSentenceBuilder()
//   fun trackAttributeVisibilityToggle(attributeId: Int, visible: Boolean)
//   fun onInputDoneTapped()
//   fun booleanToFlag(value: Boolean?): String
//   fun trackEvent(event: AnalyticsEvent, params: Map<*, *>? = null)
//   fun trackEventWithDetails(event: AnalyticsEvent, first: String?, second: String? = null, third: String? = null)
class OnboardingViewModel(
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
    private val goBackOnboardingUseCase: GetNextOnboardingStateUseCase,
    private val addTextPromptUseCase: PromptSelector,

    private val updateTextPromptUseCase: PromptInputSubmitter,

    private val showInterestsUseCase: CategorySearcher,
    private val shouldLaunchFutureBoardingPhotoPickerUseCase: BodyTelmeLixUseCase,
    private val updateProfileVisibilityUseCase: VisibilityUpdater,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {

    companion object

    fun getTitleText(state: OnboardingState): String =
        when (state) {
            is OnboardingState.AttributeState -> {
                // `== true` treats a null flag as not editable. Editable attributes show the
                // toggle, others the stored visibility.
                if (state.attributes.isVisibleOnProfileEditable == true) {
                    booleanToFlag(state.toggle)
                } else {
                    booleanToFlag(state.attributes.visibleOnProfile)
                }
            }

            is OnboardingState.OnboardingChoiceItem -> {
                if (state.attributes.isVisibleOnProfileEditable == true) {
                    booleanToFlag(state.toggle)
                } else {
                    booleanToFlag(state.attributes.visibleOnProfile)
                }
            }

            else -> booleanToFlag(state.attributes.visibleOnProfile)
        }

    suspend fun addTextPrompt(promptId: Int) =
        stateFlow().value.run { setState(addTextPromptUseCase.selectPrompt(this, promptId)) }

    suspend fun updateTextPrompt(promptId: Int, input: String?) {
        val state = stateFlow().value
        if (state is OnboardingState.EssaysState && state.isDirty) {
            onInputDoneTapped()
        }
        // Reads the state again instead of reusing the earlier value, so any change made by
        // onInputDoneTapped is included before the prompt input is submitted.
        stateFlow().value.run {
            setState(updateTextPromptUseCase.submitPromptInput(this, promptId, input))
        }
    }

    /**
     * Only a pending TransitionState is changed. Any other state is returned as is.
     */
    fun dismissPending(state: OnboardingState): OnboardingState = (state as? TransitionState)
            ?.takeIf { it.isPending }
            ?.let { it.copy(lastPhotoCount = false) } ?: state

    suspend fun goBack() {
        // A null result means there is no earlier step, so the activity is finished. Otherwise the
        // state is set before it is tracked and the follow-up steps run on it.
        goBackOnboardingUseCase()?.apply {
            setState(this)
            trackScreenState(this)
            maybeRequestNotificationPermission(this)
            loadAddMoreDetailsText(this)
        } ?: kotlin.run {
            sendEvent(Event.FinishActivity)
        }
    }

    fun resetProgress() {
        stateFlow().value.run {
            // Has no effect unless the current state is a ProgressState.
            if (this is ProgressState) setState(copy(resetProgress = true))
        }
    }

    /**
     * Only when both the current and previous states are pending TransitionStates with the same
     * photoSlot are lastPhotoCount, lastPhotoIndex and transitionCount carried over from the
     * previous one. In every other case the current state is returned unchanged.
     */
    fun mergeWithPrevious(state: OnboardingState, previous: OnboardingState): OnboardingState = when (state) {
        is TransitionState -> previous.takeIf { state.isPending }
            ?.let { it as? TransitionState }
            ?.takeIf { it.isPending && it.photoSlot == state.photoSlot }
            ?.let {
                state.copy(
                    lastPhotoCount = it.lastPhotoCount,
                    lastPhotoIndex = it.lastPhotoIndex,
                    transitionCount = it.transitionCount
                )
            } ?: state
        else -> state
    }

    /**
     * saveAndAdvance and updateInterests return early while this is true.
     */
    private var isAdvancing = false

    suspend fun advance() {
        (stateFlow().value as? TransitionState)?.apply {
            // A pending action takes precedence over the photo step.
            when {
                // Handle Pending Actions
                pendingAction != null -> skipSentenceBuilder()
                // Advance with the photo picker
                else -> processPhotosState(this, flag = shouldLaunchFutureBoardingPhotoPickerUseCase.isBodyTelmeLixEnabled(this))
            }
        }
    }

    suspend fun saveAndAdvance() {
        if (isAdvancing) return
        (stateFlow().value as? OnboardingBioItem)?.apply {
            // Clears error and warning messages so they are neither saved nor passed on.
            val state = copy(errorMessage = null, warningMessage = null)
            updateOnboardingStepUseCase.saveState(state)
            processPhotosState(state)
        }
    }

    suspend fun updateInterests() {
        if (isAdvancing) return
        (stateFlow().value as? AttributeState)?.apply {
            val state = copy(
                items = items.map { it.copy(unSelected = false) }.toImmutableList(),
                otherEssay = otherEssay?.copy(attributeMultiLine = null),
            )
            updateOnboardingStepUseCase.saveState(state)
            handleState(state)
            processPhotosState(state)
        }
    }

    suspend fun onPersonalizeCtaTapped() {
        trackEvent(AnalyticsEvent.PX_CMP_PERSONALIZE_CTA_TAPPED)
        sendEvent(Event.GoToCMP)
    }

    fun setProfileVisibility(isVisible: Boolean) {
        stateFlow().value.run {
            val newState = when (this) {
                is AttributeState -> {
                    trackAttributeVisibilityToggle(this.attributeId, isVisible)
                    // The visibility change for AttributeState is delegated to the use case.
                    // OnboardingChoiceItem below is updated in place and also sets
                    // isLatestAnswerShown.
                    updateProfileVisibilityUseCase.updateVisibility(this, isVisible)
                }

                is OnboardingChoiceItem -> {
                    trackAttributeVisibilityToggle(this.attributeId, isVisible)
                    this.copy(
                        attributes = attributes.copy(
                            visibleOnProfile = isVisible,
                        ),
                        isLatestAnswerShown = isVisible
                    )
                }

                else -> return
            }
            setState(newState)
        }
    }

    suspend fun selectCategory(categoryId: Int) {
        (stateFlow().value as? InterestsState)?.apply {
            // Once selectedCategories reaches maxCategories, taps are ignored and nothing is
            // tracked.
            if (selectedCategories.size < maxCategories) {
                trackEventWithDetails(AnalyticsEvent.PX_CURRENTLY_INTO_CATEGORY_TAPPED, "$categoryId")
                // Marks the selection, opens search and resets progress before the search runs.
                setState(copy(selectedId = categoryId, showSearch = true, resetProgress = true))
                // searchCategory gets the state read on entry, not the copy just set. Its result
                // then replaces that copy.
                showInterestsUseCase.searchCategory(this, categoryId)
                    .apply {
                        setState(this)
                        trackEventWithDetails(AnalyticsEvent.PX_CURRENTLY_INTO_CATEGORY_DISPLAYED, "$categoryId")
                    }
            }
        }
    }
}
