package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import com.aa.swipe.consent.usecase.ConsentClearUseCase
import com.aa.swipe.ratecardprimer.model.RateCardPrimerCommand
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.ApplyOnboardingOptionUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessor
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.CategorySearcher
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderResult
import app.profile.onboarding.OnboardingOption
import app.profile.onboarding.OnboardingState
import onboarding.prompt.PromptSlotRemover
import app.sentencebuilder.SentenceBuilderSourceOrigin
import app.base.viewmodel.BaseViewModel

// Handles onboarding actions and tracks analytics for onboarding screens and attributes.
class OnboardingViewModel(
    private val answerOnboardingStateUseCase: StateProcessor,
    private val refuseAllConsentsUseCase: ConsentClearUseCase,
    private val toggleProfileAttributeSelectionUseCase: ApplyOnboardingOptionUseCase,
    private val removeTextPromptUseCase: PromptSlotRemover,
    private val showInterestsUseCase: CategorySearcher,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>() {
    private companion object;
    private var didTrackPromptScreenDisplay = false
    private var didTrackPromptExitTapped = false

    fun toggleProfileAttribute(option: OnboardingOption) {
        // When there is no current photo state, the toggle is ignored.
        val currentState = getCurrentPhotoState() ?: return
        val newState = toggleProfileAttributeSelectionUseCase.applyOption(currentState, option)
        updateState(newState)
    }

    fun trackScreenState(state: OnboardingState) {
        when (state) {
            is OnboardingState.AttributeState,
            is OnboardingState.HeightState,
            is OnboardingState.OnboardingDateItem,
            is OnboardingState.OnboardingChoiceItem,
            -> trackAttributeDisplay(state)

            is OnboardingState.TransitionState -> trackTransitionDisplayed(state)

            is OnboardingState.OnboardingSliderItem ->
                trackEvent(
                    AnalyticsEvent.PX_TRANSITION_SCREEN_DISPLAYED,
                    mapOf("transition_type" to "futureVision"),
                )

            is OnboardingState.PhotosState -> trackPhotoScreenDisplay(state)

            is OnboardingState.PhotoCheckState -> Unit

            is OnboardingState.EssaysState -> trackPromptScreenDisplayed()

            is OnboardingState.OnboardingBioItem ->
                trackEvent(AnalyticsEvent.PX_SURVEY_SCREEN_DISPLAYED)

            is OnboardingState.InterestsState ->
                trackEvent(AnalyticsEvent.PX_CURRENTLY_INTO_MAIN_PAGE_DISPLAY)

            is OnboardingState.OnboardingEssayItem ->
                trackEvent(AnalyticsEvent.PX_NOTIFICATIONS_ENABLE_DISPLAY)

            is OnboardingState.CmpState ->
                trackEvent(AnalyticsEvent.PX_CMP_SCREEN_DISPLAY)

            else -> {
                // Only state types not matched by any branch above reset the prompt-tracking
                // flags, so moving between the listed screens keeps them set, and any other screen
                // re-arms them for the next prompt visit.
                didTrackPromptScreenDisplay = false
                didTrackPromptExitTapped = false
            }
        }
    }

    fun selectCategory(categoryId: Int) {
        // Category selection only applies on the essays screen. Elsewhere it is ignored.
        val currentEssaysState = stateFlow().value as? OnboardingState.EssaysState ?: return
        updateState(currentEssaysState.copy(selectedCategoryId = categoryId))
    }

    fun trackAddFacePhotoPlusTapped() {
        trackEvent(AnalyticsEvent.PX_ADD_FACE_PHOTO_SCREEN_PLUS_ICON_TAPPED)
    }

    fun trackAddFacePhotoUploadTapped() {
        trackEvent(AnalyticsEvent.PX_ADD_FACE_PHOTO_SCREEN_UPLOAD_TAPPED)
    }

    fun trackFacePhotoContinue(state: OnboardingState.PhotosState) {
        // A continue tap is tracked only in the face-photo mode.
        if (state.photoState is PhotoState.MainPhotoRequired) {
            trackEvent(AnalyticsEvent.PX_ADD_FACE_PHOTO_SCREEN_CONTINUE_CTA_TAPPED)
        }
    }

    fun trackAddMoreAttribute(attributeId: Int, parentAttributeId: Int) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_ADD_MORE_TAPPED,
            mapOf(
                "attribute_id" to attributeId.toString(),
                "parent_attribute_id" to parentAttributeId.toString(),
            ),
        )
    }

    fun trackAddMoreAttributeDone(attributeId: Int, parentAttributeId: Int) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_ADD_MORE_DONE_TAPPED,
            mapOf(
                "attribute_id" to attributeId.toString(),
                "parent_attribute_id" to parentAttributeId.toString(),
            ),
        )
    }

    fun trackAttributeExitTapped(attributeId: Int) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_EXIT_X_TAPPED,
            mapOf(
                "attribute_id" to attributeId.toString(),
            ),
        )
    }

    fun trackAttributeContinue(state: OnboardingState) {
        // States without a category id are not tracked.
        val categoryId = state.getCategoryId() ?: return
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_CONTINUE_CTA_TAPPED,
            mapOf(
                "attribute_id" to categoryId.toString(),
                "is_visible" to state.getTitleText(),
            ),
        )
    }

    fun trackAttributeDisplay(state: OnboardingState) {
        val categoryId = state.getCategoryId() ?: return
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_DISPLAY,
            mapOf(
                "attribute_id" to categoryId.toString(),
            ),
        )
    }

    fun trackPhotoScreenDisplay(state: OnboardingState.PhotosState) {
        val displayMode = when (state.photoState) {
            is PhotoState.MainPhotoRequired -> "facePhoto"
            is PhotoState.AdditionalPhotosRequired -> "photoGrid"
            // While photos are loading, no display event is sent.
            PhotoState.Loading -> return
        }

        trackEvent(
            AnalyticsEvent.PX_PHOTO_SCREEN_DISPLAYED,
            mapOf(
                "display_mode" to displayMode,
            ),
        )
    }

    suspend fun skipSentenceBuilder() {
        val attributeState = stateFlow().value
        // Without an id and name pair in the current state, nothing is tracked and the flow does
        // not advance. Both attribute counts are sent as zero for this skip.
        val (sentenceBuilderId, _) = attributeState.toPhotoIdAndName() ?: return
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_SKIPPED,
            mapOf(
                "sentence_builder_id" to sentenceBuilderId.toString(),
                "skip_reason" to "intro_maybe_later",
                "answered_attribute_count" to "0",
                "skipped_attribute_count" to "0",
                "entry_point" to SentenceBuilderSourceOrigin.ONBOARDING.value,
            ),
        )
        // This advances from the state read before tracking, not from whatever is current after
        // the event is sent.
        advanceFromState(attributeState)
    }

    suspend fun removeTextPrompt(
        promptId: Int,
        shouldReopenSelection: Boolean,
        shouldKeepReplacementSlot: Boolean,
    ) {
        val currentState = stateFlow().value
        val updatedState = removeTextPromptUseCase.clearPromptSlot(currentState, promptId, shouldKeepReplacementSlot)
        when {
            // The prompt dialog is reopened only when the removal still leaves an essays state.
            // Any other resulting state is applied as-is and the reopen request is dropped.
            updatedState is OnboardingState.EssaysState && shouldReopenSelection -> updateState(updatedState.copy(shouldShowPromptDialog = true))
            else -> updateState(updatedState)
        }
    }

    suspend fun handlePromptRemoval(promptId: Int) {
        val currentState = stateFlow().value as? OnboardingState.EssaysState ?: return
        // Ids not among the current prompts are ignored, so the replace dialog only opens for a
        // prompt that is actually shown.
        if (currentState.prompts.none { it.essayId == promptId }) return
        sendEvent(OnboardingEvent.ShowReplaceTextPromptDialog(promptId))
    }

    suspend fun searchInterests(
        categoryId: Int,
        searchText: String,
    ) {
        val state = stateFlow().value as? OnboardingState.InterestsState ?: return
        // Blank input still runs the search but is never tracked.
        if (searchText.isNotBlank()) {
            trackSearchEvent(
                name = AnalyticsEvent.PX_CURRENTLY_INTO_SEARCH_TAPPED,
                searchTerm = searchText,
            )
        }
        // The loading state with pills is shown before the suspending search. The search result is
        // built from the state read before this update, and it replaces whatever is current when
        // it returns.
        updateState(
            state.copy(
                isLoading = true,
                showPills = true,
            ),
        )

        val updatedState = showInterestsUseCase.searchCategory(
            currentState = state,
            categoryId = categoryId,
            input = searchText,
        )

        updateState(updatedState)

        // An empty-results event is sent only for non-blank text, and only when the result is
        // still an interests state.
        if (updatedState is OnboardingState.InterestsState && updatedState.hasNoResults && searchText.isNotBlank()) {
            trackSearchEvent(
                name = AnalyticsEvent.PX_CURRENTLY_INTO_EMPTY_SEARCH_DISPLAYED,
                searchTerm = searchText,
            )
        }
    }

    suspend fun rejectAllConsents() {
        // Outside the consent screen this is a no-op. The tap is tracked before consents are
        // revoked, so the event is sent even if revoking throws.
        if (stateFlow().value !is OnboardingState.CmpState) return
        trackEvent(AnalyticsEvent.PX_CMP_REJECT_ALL_CTA_TAPPED)
        refuseAllConsentsUseCase.revokeConsent()

        // Rejecting all consents is answered as a skipped step. If that finishes onboarding, the
        // profile is submitted instead of the finished state being shown.
        when (val state = answerOnboardingStateUseCase.process(OnboardingState.SkippedState)) {
            is OnboardingState.FinishedState -> submitProfile()
            else -> updateState(state)
        }
    }

    suspend fun onSentenceBuilderResult(result: SentenceBuilderResult) {
        val attributeState = stateFlow().value
        // The result itself is unused. It only gates advancing on the current state having an id
        // and name pair.
        attributeState.toPhotoIdAndName() ?: return
        advanceFromState(attributeState)
    }

    suspend fun handleRateCardCommand(command: RateCardPrimerCommand) {
        when (command) {
            is RateCardPrimerCommand.Continue -> showBriravikIfNeeded()

            is RateCardPrimerCommand.ShowPaywall -> sendEvent(
                OnboardingEvent.ShowRateCardPaywall(
                    rateCardType = command.rateCardType,
                    sourceOrigin = command.sourceOrigin,
                    sourceEvent = command.sourceEvent,
                    selfUserProfile = command.selfUserProfile,
                ),
            )
        }
    }

}
