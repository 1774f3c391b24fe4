/*
 * Runs a fill-in-the-blank sentence flow. It builds a BlankQuestion state from a config, walks the
 * user through each blank and records their answers. It then either shows a summary or asks the
 * host to exit. The first state comes from one of two places: a launch payload taken from
 * SentenceBuilderStagingStore in init, or a ConfigLoaded action that also fetches the gender match
 * story. handleAction sends each UI action to a handler, and each handler returns early unless the
 * current state is the subtype it expects before writing a copied state through setState. A
 * selection updates the screen at once, is saved in a background coroutine, and advances after a
 * short delay unless the user has moved to another blank in the meantime.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.viewmodel

import analytics.events.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.blanks.selectedOptionValue
import app.sentencebuilder.GenderSeekStory
import app.sentencebuilder.SentenceBuilderConfig
import app.sentencebuilder.SentenceBuilderSourceOrigin
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibility
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderStagingStore
import com.aa.swipe.v3.sentencebuilder.domain.usecase.GenderMatchUseCase
import com.aa.swipe.v3.sentencebuilder.domain.usecase.UpdateAffinityAttributeUseCase
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderEvent
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsEventBuilder
import logging.Logger

/**
 * Tag for the error logged when saving a selected option reports failure.
 */
private const val TAG = "SentenceBuilderViewModel"

/** Delay before showing the first question. */
private const val INITIALIZE_DELAY_MS = 750L
/** Delay between selecting an option and advancing to the next blank. */
private const val SELECTION_FEEDBACK_DELAY_MS = 300L

/**
 * Starts in Loading and stays there until either init finds staged launch data or
 * loadSentenceBuilder builds a question. Handlers that need a BlankQuestion or Summary do nothing
 * while Loading.
 */
class SentenceBuilderViewModel(
    savedStateHandle: SavedStateHandle,
    private val answerSentenceBuilderBlankUseCase: UpdateAffinityAttributeUseCase,
    private val getGenderSeekStoryUseCase: GenderMatchUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val sentenceBuilderLaunchCache: SentenceBuilderStagingStore,
    private val shouldShowFutureVisionInterstitial: IxriLinVisibility,
    private val markInterstitial: InterstitialTypeRecorder,
) : BaseViewModel<SentenceBuilderState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = SentenceBuilderState.Loading,
) {

    /**
     * Nullable; when absent, markInterstitialViewed still marks the interstitial seen but records
     * no interstitial type.
     */
    private val interstitialEventTrackingKey: String? = savedStateHandle["sentence_builder_interstitial_event_tracking_key"]

    /**
     * Resolved once from the saved-state string; trackEvent appends this value to every event.
     */
    private val entryPoint = SentenceBuilderSourceOrigin.fromValue(savedStateHandle.get<String>("sentence_builder_source_origin")).value

    companion object {
        /**
         * Public saved-state key that init reads as an Int; it shares its string with the private
         * analytics key SENTENCE_BUILDER_ID.
         */
        const val EXTRA_SENTENCE_BUILDER_ID = "sentence_builder_id"

        // Analytics keys
        private const val SENTENCE_BUILDER_ID = "sentence_builder_id"
        private const val ENTRY_POINT = "entry_point"
        private const val PROFILE_ATTRIBUTE_ID = "profile_attribute_id"
        private const val STEP_INDEX = "step_index"
        private const val SELECTED_OPTION_ID = "selected_option_id"
        private const val SELECTION_SOURCE = "selection_source"
        /**
         * selectBlankOption uses inline by default; onSeeMoreRequested passes see_more so
         * analytics can tell the two pickers apart.
         */
        private const val SELECTION_SOURCE_INLINE = "inline"
        private const val SELECTION_SOURCE_SEE_MORE = "see_more"
        private const val ANSWERED_ATTRIBUTE_COUNT = "answered_attribute_count"
        private const val SKIPPED_ATTRIBUTE_COUNT = "skipped_attribute_count"
        private const val SKIP_REASON = "skip_reason"
        private const val LAST_VIEWED_PROFILE_ATTRIBUTE_ID = "last_viewed_profile_attribute_id"
        private const val CTA_ID = "cta_id"
        /**
         * Used only by onExit when the user leaves with no answers; both counts are then sent as
         * "0".
         */
        private const val SKIP_REASON_EXITED_FLOW = "exited_flow"
        private const val CTA_ID_CONTINUE = "continue"
    }

    /**
     * If the id is missing, -1 is passed to the store. When no launch data comes back, or its
     * config has no blanks, the state stays Loading and the screen waits for a ConfigLoaded
     * action.
     */
    init {
        val sentenceBuilderId: Int? = savedStateHandle[EXTRA_SENTENCE_BUILDER_ID]
        val launchData = sentenceBuilderLaunchCache.removeStaged(sentenceBuilderId ?: -1)
        if (launchData != null) {
            val question = buildViewState(launchData.config, launchData.genderSeekStory)
            // The staged payload supplies both the gender story and the chapter, so the gender
            // match use case is not called on this path.
            val sentenceModel = question?.copy(chapter = launchData.toSentenceModel())
            if (sentenceModel != null) {
                setState(sentenceModel)
                // init cannot suspend, so marking the interstitial as viewed runs in its own
                // coroutine after the state is set.
                viewModelScope.launch { markInterstitialViewed() }
            }
        }
    }

    /**
     * ScreenDisplayed maps to onRetryFirstQuestion, which acts only while the question is still
     * initializing. Any action not listed falls into the else branch and is ignored.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is SentenceBuilderAction.ConfigLoaded -> loadSentenceBuilder(action)
            is SentenceBuilderAction.ScreenDisplayed -> onRetryFirstQuestion()
            is SentenceBuilderAction.OptionSelected -> selectBlankOption(action)
            is SentenceBuilderAction.BlankTapped -> onQuestionSelected(action)
            is SentenceBuilderAction.SkipTapped -> onSkipAttribute()
            is SentenceBuilderAction.BackTapped -> onBackPressed()
            is SentenceBuilderAction.ConfirmExitTapped -> onExit()
            is SentenceBuilderAction.CancelExitTapped -> onDismiss()
            is SentenceBuilderAction.SeeMoreOptionsTapped -> onSeeMoreOpened()
            is SentenceBuilderAction.SeeMoreOptionSelected -> onSearchTextChanged(action)
            is SentenceBuilderAction.SeeMoreOptionsDismissed -> dismissSeeMore()
            is SentenceBuilderAction.SeeMoreOptionsCtaTapped -> onSeeMoreRequested()
            is SentenceBuilderAction.SummaryContinueTapped -> onSummaryContinue()
            else -> {}
        }
    }

    // No attribute labels are available, so no blank starts pre-answered.
    fun getAttributeLabel(profileAttributeId: Int): String? {
        // Because answeredOptions starts empty, showSummary opens the exit confirmation until the
        // user answers at least one blank in this session.
        return null
    }

    private fun trackEvent(eventType: AnalyticsEvent, dataPairs: Map<String, String>) {
        // The entry point is added after dataPairs, so if a caller ever passes the same key,
        // entry_point overrides it.
        eventTrackingManager.track(
            event = AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(dataPairs + (ENTRY_POINT to entryPoint))
                .build()
        )
    }

    suspend fun onSummaryContinue() {
        // Only a Summary state can continue; the completion command is sent after the CTA event is
        // tracked.
        val summary = state.value as? SentenceBuilderState.Summary ?: return
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_SUMMARY_CTA_TAPPED,
            mapOf(
                SENTENCE_BUILDER_ID to summary.sentenceBuilderId.toString(),
                CTA_ID to CTA_ID_CONTINUE
            )
        )
        sendCommand(SentenceBuilderEvent.SequenceCompleted)
    }

    suspend fun onSeeMoreRequested() {
        val question = state.value as? SentenceBuilderState.BlankQuestion ?: return
        // Does nothing unless an option was picked in the sheet.
        val selectedValue = question.selectedOptionOnBottomSheet ?: return
        // Close the sheet immediately
        setState(question.copy(seeMoreOptionsBottomSheetVisible = false))
        // The sheet is hidden before selecting. selectBlankOption rereads the state, so its copies
        // keep the sheet closed. The pending sheet value is cleared only when
        // advanceToNextAttribute moves to another blank.
        selectBlankOption(SentenceBuilderAction.OptionSelected(selectedValue), selectionSource = SELECTION_SOURCE_SEE_MORE)
    }

    fun dismissSeeMore() {
        val question = state.value as? SentenceBuilderState.BlankQuestion ?: return
        // Clearing the pending value means reopening the sheet starts from the saved answer again,
        // not from an abandoned pick.
        setState(question.copy(selectedOptionOnBottomSheet = null, seeMoreOptionsBottomSheetVisible = false))
    }

    fun onSearchTextChanged(action: SentenceBuilderAction.SeeMoreOptionSelected) {
        val question = state.value as? SentenceBuilderState.BlankQuestion ?: return
        // Only stores the tapped value as pending; nothing is answered or saved until
        // onSeeMoreRequested runs.
        setState(question.copy(selectedOptionOnBottomSheet = action.optionValue))
    }

    fun onSeeMoreOpened() {
        val question = state.value as? SentenceBuilderState.BlankQuestion ?: return
        val currentAnswer = question.answeredOptions[question.currentBlank.attributeId]
        // Saved answers are stored with their first letter lowercased, so each option label is
        // transformed the same way before comparing. For example, "Dogs" becomes "dogs" and
        // matches the stored answer "dogs". With no answer or no match, the sheet opens with
        // nothing preselected.
        val preselectedValue = currentAnswer?.let { answerLabel ->
            question.currentBlank.options.firstOrNull { option ->
                option.label.replaceFirstChar { it.lowercase() } == answerLabel
            }?.value
        }
        setState(
            question.copy(
                selectedOptionOnBottomSheet = preselectedValue,
                seeMoreOptionsBottomSheetVisible = true
            )
        )
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_ATTRIBUTE_SEE_MORE_OPENED,
            mapOf(
                SENTENCE_BUILDER_ID to question.sentenceBuilderId.toString(),
                PROFILE_ATTRIBUTE_ID to question.blanks[question.currentIndex].attributeId.toString(),
                STEP_INDEX to question.displayIndex.toString()
            )
        )
    }

    suspend fun onRetryFirstQuestion() {
        val question = getCurrentViewState() ?: return
        // After showFirstQuestion clears the flag, later ScreenDisplayed actions have no effect.
        if (question.isInitializing) {
            showFirstQuestion(question)
        }
    }

    /**
     * Skipping does not move to the next blank; it ends the walk. It goes to the summary, or to
     * the exit confirmation when nothing has been answered.
     */
    private fun onSkipAttribute() {
        val question = getCurrentViewState() ?: return
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_ATTRIBUTE_SKIPPED,
            mapOf(
                SENTENCE_BUILDER_ID to question.sentenceBuilderId.toString(),
                PROFILE_ATTRIBUTE_ID to question.blanks[question.currentIndex].attributeId.toString(),
                STEP_INDEX to question.displayIndex.toString()
            )
        )
        showSummary(question)
    }

    /**
     * Returns null when the config has no blanks, which callers treat as "leave the state
     * unchanged". The question starts on blank 0 with isInitializing set; showFirstQuestion clears
     * that flag later.
     */
    fun buildViewState(config: SentenceBuilderConfig, genderSeekStory: GenderSeekStory?): SentenceBuilderState.BlankQuestion? {
        val blanks = config.blanks.toImmutableList()
        if (blanks.isEmpty()) return null

        val prefixName = config.prefixLine
        val answeredOptions: ImmutableMap<Int, String> = blanks.mapNotNull { blank ->
            val label = getAttributeLabel(blank.attributeId)
            if (label != null) blank.attributeId to label else null
        }.toMap().toImmutableMap()
        // blanks[0] exists because of the empty check above. Its hoisted value comes from whatever
        // answers the label lookup returned.
        val selectedAnswerValue = blanks[0].selectedOptionValue(answeredOptions)
        return SentenceBuilderState.BlankQuestion(
            prefixLine = prefixName,
            title = config.title,
            answeredOptions = answeredOptions,
            blanks = blanks,
            currentIndex = 0,
            sentenceBuilderId = config.sentenceBuilderId,
            genderSeekStory = genderSeekStory,
            selectedOptionOnBottomSheet = null,
            hoistedOptionValue = selectedAnswerValue,
            isInitializing = true
        )
    }

    fun getCurrentViewState(): SentenceBuilderState.BlankQuestion? =
        state.value as? SentenceBuilderState.BlankQuestion

    /**
     * With no answers, the dialog is raised on the question itself. Otherwise the skipped count is
     * blanks minus answers; for example, 5 blanks with 2 answered reports answered 2 and skipped
     * 3.
     */
    fun showSummary(current: SentenceBuilderState.BlankQuestion) {
        if (current.answeredOptions.isEmpty()) {
            setState(current.copy(showConfirmExitDialog = true))
        } else {
            trackEvent(
                AnalyticsEvent.SENTENCE_BUILDER_SUMMARY_VIEWED,
                mapOf(
                    SENTENCE_BUILDER_ID to current.sentenceBuilderId.toString(),
                    ANSWERED_ATTRIBUTE_COUNT to current.answeredOptions.size.toString(),
                    SKIPPED_ATTRIBUTE_COUNT to (current.blanks.size - current.answeredOptions.size).toString()
                )
            )
            setState(current.toUiState())
        }
    }

    /**
     * From a Summary, back returns to the stored question, or requests exit when there is none.
     * From a question, back acts like skip but sends no skip event. While Loading, back does
     * nothing.
     */
    private suspend fun onBackPressed() {
        when (val state = state.value) {
            is SentenceBuilderState.Summary -> {
                val lastQuestion = state.lastBlankQuestion
                if (lastQuestion == null) {
                    sendCommand(SentenceBuilderEvent.ExitRequested)
                } else {
                    setState(lastQuestion)
                }
            }

            is SentenceBuilderState.BlankQuestion -> {
                showSummary(state)
            }

            SentenceBuilderState.Loading -> Unit
        }
    }





    /**
     * action.blankIndex is used directly as an index into blanks, so it must be in range. Changing
     * currentIndex here is what stops a pending auto-advance in selectBlankOption.
     */
    fun onQuestionSelected(action: SentenceBuilderAction.BlankTapped) {
        val question = getCurrentViewState() ?: return
        val updated = question.copy(
            currentIndex = action.blankIndex,
            hoistedOptionValue = question.blanks[action.blankIndex].selectedOptionValue(question.answeredOptions)
        )
        setState(updated)
    }

    suspend fun onDismiss() {
        val question = getCurrentViewState() ?: return
        setState(question.copy(showConfirmExitDialog = false))
    }

    /**
     * The gender match is fetched before building. If the config has no blanks, nothing is set and
     * the interstitial is not marked as viewed.
     */
    suspend fun loadSentenceBuilder(action: SentenceBuilderAction.ConfigLoaded) {
        val config = action.config
        val genderSeekStory = getGenderSeekStoryUseCase.getGenderMatch()
        val bs = buildViewState(config, genderSeekStory) ?: return
        setState(bs)
        markInterstitialViewed()
    }

    /**
     * Marks the interstitial seen every time, then records a View event only when a tracking key
     * was passed in.
     */
    suspend fun markInterstitialViewed() {
        shouldShowFutureVisionInterstitial.markIxriLinSeen()
        interstitialEventTrackingKey?.let { type ->
            markInterstitial.recordInterstitialType(type, InterstitialEventType.View)
        }
    }

    /**
     * bs is the state captured before the delay; it supplies the ids for the events, which are
     * tracked even if the state changed meanwhile. The step is hard-coded to "1" because the flow
     * starts on blank 0, which buildViewState guarantees exists.
     */
    suspend fun showFirstQuestion(bs: SentenceBuilderState.BlankQuestion) {
        delay(INITIALIZE_DELAY_MS)

        // The flag is cleared only if a question is still shown and still initializing after the
        // delay.
        getCurrentViewState()?.let { state ->
            if (state.isInitializing) {
                setState(state.copy(isInitializing = false))
            }
        }
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_VIEWED,
            mapOf(SENTENCE_BUILDER_ID to bs.sentenceBuilderId.toString())
        )

        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_ATTRIBUTE_VIEWED,
            mapOf(
                SENTENCE_BUILDER_ID to bs.sentenceBuilderId.toString(),
                PROFILE_ATTRIBUTE_ID to bs.blanks[0].attributeId.toString(),
                STEP_INDEX to "1"
            )
        )
    }

    /**
     * Confirming exit with answers shows the summary instead of leaving. With no answers, it
     * tracks a skip naming the blank last viewed and then requests exit.
     */
    suspend fun onExit() {
        val question = getCurrentViewState() ?: return
        if (question.answeredOptions.isNotEmpty()) {
            trackEvent(
                AnalyticsEvent.SENTENCE_BUILDER_SUMMARY_VIEWED,
                mapOf(
                    SENTENCE_BUILDER_ID to question.sentenceBuilderId.toString(),
                    ANSWERED_ATTRIBUTE_COUNT to question.answeredOptions.size.toString(),
                    SKIPPED_ATTRIBUTE_COUNT to (question.blanks.size - question.answeredOptions.size).toString()
                )
            )
            setState(question.toUiState())
        } else {
            trackEvent(
                AnalyticsEvent.SENTENCE_BUILDER_SKIPPED,
                mapOf(
                    SENTENCE_BUILDER_ID to question.sentenceBuilderId.toString(),
                    SKIP_REASON to SKIP_REASON_EXITED_FLOW,
                    LAST_VIEWED_PROFILE_ATTRIBUTE_ID to question.blanks[question.currentIndex].attributeId.toString(),
                    ANSWERED_ATTRIBUTE_COUNT to "0",
                    SKIPPED_ATTRIBUTE_COUNT to "0"
                )
            )
            sendCommand(SentenceBuilderEvent.ExitRequested)
        }
    }

    /**
     * Going past lastIndex ends the flow. For example, with 3 blanks and currentIndex 2, nextIndex
     * is 3, which is greater than 2, so the summary is shown. Both branches copy the new answers
     * into committedAnsweredOptions as well.
     */
    fun advanceToNextAttribute(current: SentenceBuilderState.BlankQuestion, newAnsweredOptions: ImmutableMap<Int, String>) {
        val nextIndex = current.currentIndex + 1

        if (nextIndex > current.blanks.lastIndex) {
            val summaryState = current.copy(answeredOptions = newAnsweredOptions, committedAnsweredOptions = newAnsweredOptions)
            trackEvent(
                AnalyticsEvent.SENTENCE_BUILDER_SUMMARY_VIEWED,
                mapOf(
                    SENTENCE_BUILDER_ID to summaryState.sentenceBuilderId.toString(),
                    ANSWERED_ATTRIBUTE_COUNT to newAnsweredOptions.size.toString(),
                    SKIPPED_ATTRIBUTE_COUNT to (summaryState.blanks.size - newAnsweredOptions.size).toString()
                )
            )

            setState(summaryState.toUiState())
        } else {
            // Moving on clears any pending sheet pick and pre-selects the next blank's option from
            // the updated answers.
            val updatedState = current.copy(
                answeredOptions = newAnsweredOptions,
                currentIndex = nextIndex,
                selectedOptionOnBottomSheet = null,
                hoistedOptionValue = current.blanks[nextIndex].selectedOptionValue(newAnsweredOptions),
                committedAnsweredOptions = newAnsweredOptions
            )
            setState(updatedState)
            trackEvent(
                AnalyticsEvent.SENTENCE_BUILDER_ATTRIBUTE_VIEWED,
                mapOf(
                    SENTENCE_BUILDER_ID to updatedState.sentenceBuilderId.toString(),
                    PROFILE_ATTRIBUTE_ID to updatedState.blanks[nextIndex].attributeId.toString(),
                    STEP_INDEX to updatedState.displayIndex.toString()
                )
            )
        }
    }

    /**
     * Silently ignores option values not in the current blank and options with no label.
     */
    suspend fun selectBlankOption(action: SentenceBuilderAction.OptionSelected, selectionSource: String = SELECTION_SOURCE_INLINE) {
        val question = getCurrentViewState() ?: return
        val blank = question.blanks[question.currentIndex]
        val selectedOption = blank.options.firstOrNull { it.value == action.optionValue } ?: return
        // Labels are stored with their first letter lowercased, for example "Cats" becomes "cats";
        // onSeeMoreOpened depends on this form.
        val label = selectedOption.label?.replaceFirstChar { it.lowercase() } ?: return

        // Adding to the map replaces any earlier answer for the same attribute, so re-answering a
        // blank does not raise the answered count.
        val updatedOptions = (question.answeredOptions + (blank.attributeId to label)).toImmutableMap()

        // Show the selection before advancing
        setState(question.copy(answeredOptions = updatedOptions))

        // Persist the answer in the background
        viewModelScope.launch {
            // A failed save is only logged; the answer stays in the UI state and the flow goes on.
            val success = answerSentenceBuilderBlankUseCase.setAffinityOption(blank.attributeId, action.optionValue)
            if (!success) Logger.error(TAG, "Failed to persist blank ${blank.attributeId} = ${action.optionValue}")
        }
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_ATTRIBUTE_SELECTED,
            mapOf(
                SENTENCE_BUILDER_ID to question.sentenceBuilderId.toString(),
                PROFILE_ATTRIBUTE_ID to blank.attributeId.toString(),
                SELECTED_OPTION_ID to action.optionValue.toString(),
                SELECTION_SOURCE to selectionSource
            )
        )
        // Gives the user time to see the chosen option before the next blank replaces it.
        delay(SELECTION_FEEDBACK_DELAY_MS)

        // Stops if the state is no longer a question, for example after a back press opened the
        // summary.
        val latest = getCurrentViewState() ?: return
        if (latest.currentIndex != question.currentIndex) return // the current blank changed meanwhile, don't auto-advance
        // Uses the latest state so later changes such as a closed sheet are kept, while the
        // answers come from updatedOptions computed above.
        advanceToNextAttribute(latest, updatedOptions)
    }
}
