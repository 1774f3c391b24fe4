package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import collection.StableList
import collection.emptyStableList
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessor
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderLaunchData
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderStagingStore
import com.aa.swipe.v3.sentencebuilder.domain.usecase.GenderMatchUseCase
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import app.profile.onboarding.OnboardingState
import app.sentencebuilder.SentenceBuilderSourceOrigin
import app.base.viewmodel.BaseViewModel

class OnboardingViewModel(
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase,
    private val sentenceBuilderLaunchCache: SentenceBuilderStagingStore,
    private val getGenderSeekStoryUseCase: GenderMatchUseCase,
    private val answerOnboardingStateUseCase: StateProcessor,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {

    /**
     * Starts the Sentence Builder from onboarding.
     *
     * This function:
     * 1. Tracks the "Start" CTA tap event
     * 2. Fetches the Sentence Builder configuration
     * 3. Stashes the config in the launch cache
     * 4. Emits the LaunchSentenceBuilder event
     */
    suspend fun startSentenceBuilder() {
        // Without an id and name there is nothing to launch, so no event is tracked and nothing is
        // sent.
        val (sentenceBuilderId, sentenceBuilderName) = uiState.value.toPhotoIdAndName() ?: return

        // Track the primary CTA tap
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_PRIMARY_CTA_TAPPED,
            mapOf(
                "sentence_builder_id" to sentenceBuilderId.toString(),
                "cta_id" to "start",
                "entry_point" to SentenceBuilderSourceOrigin.ONBOARDING.trackingValue,
            ),
        )

        // Fetch the configuration and stash it in the shared cache
        val config = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(sentenceBuilderId)
        // A null config skips staging only; the launch event below is still sent with the same id
        // and name.
        if (config != null) {
            sentenceBuilderLaunchCache.stage(
                sentenceBuilderId,
                SentenceBuilderLaunchData(
                    config = config,
                    genderMatch = getGenderSeekStoryUseCase.getGenderMatch(),
                    profileId = uiState.value.profile.id,
                ),
            )
        }

        // Sent whether or not a config was staged.
        sendEvent(
            OnboardingEvent.LaunchSentenceBuilder(
                sentenceBuilderId = sentenceBuilderId,
                sentenceBuilderName = sentenceBuilderName,
            ),
        )
    }

    fun trackAttributeVisibilityToggle(attributeId: Int, isVisible: Boolean) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_VISIBILITY_TOGGLE,
            mapOf(
                "attribute_id" to attributeId.toString(),
                "is_visible" to isVisible.booleanToFlag(),
            ),
        )
    }

    fun exitPrompt() {
        val currentState = uiState.value
        // Prompt editing exists only in the essays step; any other state is left untouched.
        if (currentState !is OnboardingState.EssaysState) {
            return
        }

        onPromptPlusIconTapped()
        // Clearing the flag lets the next exit tap be tracked again by trackPromptExitTappedOnce.
        didTrackPromptExitTapped = false

        // Resets the prompt selection and editing state
        val newState = currentState.copy(
            prompts = currentState.savedPrompts,
            shouldShowPromptEditMode = true,
            selectedPrompt = null,
            editingPrompt = null,
            promptAnswerDraft = null,
            promptManagementStage = OnboardingState.EssaysState.PromptEditMode.NONE,
        )
        // Unsaved prompt edits are dropped by restoring savedPrompts.
        setState(newState)
    }

    fun trackPromptExitTapped() {
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_EXIT_X_TAPPED)
    }

    private var didTrackPromptExitTapped = false

    suspend fun answerOnboardingState() {
        // Always processes SkippedState, not the current state, so the step is answered as
        // skipped.
        val nextState = answerOnboardingStateUseCase.process(OnboardingState.SkippedState)
        // Finishing submits the profile instead of showing a new state.
        if (nextState is OnboardingState.FinishedState) {
            submitProfile()
        } else {
            setState(nextState)
        }
    }

    /**
     * Tracks at most one exit tap until exitPrompt clears the flag.
     */
    fun trackPromptExitTappedOnce() {
        if (didTrackPromptExitTapped) {
            return
        }
        didTrackPromptExitTapped = true
        trackPromptExitTapped()
    }

    /** True while advanceOnboarding is processing. */
    private var isAdvancing = false

    suspend fun advanceOnboarding(
        currentState: OnboardingState,
        futureBoardingPhotos: StableList<TelmeLixPhotoData> = emptyStableList(),
        undersizedPhotoCount: Int = 0,
        skipPhotosStep: Boolean = false,
    ) {
        // Runs before isAdvancing is set, with the state being left.
        onLeavingState(currentState)
        isAdvancing = true
        try {
            val nextState = answerOnboardingStateUseCase.process(currentState)
            when (nextState) {
                is OnboardingState.FinishedState -> submitProfile()

                is OnboardingState.PhotosState -> {
                    if (skipPhotosStep) {
                        // Advances straight past the photos step, using the default empty photo
                        // list and zero undersized count.
                        advanceOnboarding(nextState)
                    } else {
                        processPhotoState(
                            nextState,
                            futureBoardingPhotos,
                            undersizedPhotoCount,
                        )
                    }
                }

                is OnboardingState.IntroState -> {
                    proceedFromIntro(nextState)
                }

                else -> {
                    prefetchBriravikIfNeeded(nextState)
                    setState(nextState)
                    trackScreenState(nextState)
                    maybeRequestNotificationPermission(nextState)
                    loadAddMoreDetailsText(nextState)
                }
            }
        } finally {
            // Cleared even when processing throws.
            isAdvancing = false
        }
    }

    companion object
}
