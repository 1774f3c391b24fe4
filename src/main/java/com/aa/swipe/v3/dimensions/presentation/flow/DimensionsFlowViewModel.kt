/*
 * Runs a dimension question flow as a state machine over a single DimensionsFlowState: selectEntry
 * loads the configuration and opens a question, then UI actions routed through handleAction move
 * between question steps, the review hub and an exit confirmation. Each question step holds a
 * pending copy of its question; the pending answer is written into the questions list only when
 * the user continues, or backs out of a changed single question. submitAnswers sends every
 * question's selection to the data source and always ends with a Finish command carrying the save
 * result. Each transition also reports an analytics interaction tagged with the current answered
 * count.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import com.aa.swipe.R
import com.aa.swipe.v3.dimensions.data.DimensionsDataSource
import com.aa.swipe.v3.dimensions.domain.DimensionInteraction
import com.aa.swipe.v3.dimensions.domain.DimensionsQuestionRef
import com.aa.swipe.v3.dimensions.domain.SelectionToggler
import com.aa.swipe.v3.dimensions.domain.TrackDimensionsEvent
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import kotlinx.collections.immutable.toImmutableList
import app.dimension.tiles.EntryPoint
import app.dimension.tiles.TileSelection
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import kotlin.time.Clock

/**
 * Coordinates all step transitions for the dimension question flow.
 *
 * Keeps the questions, the pending answer of the shown question and the current step
 * in its state until the answers are saved or the flow is left.
 */
internal class DimensionsFlowViewModel(
    private val dimensionsRepository: DimensionsDataSource,
    private val toggleDimensionSelection: SelectionToggler,
    private val trackDimensionsEvent: TrackDimensionsEvent,
    private val clock: Clock,
) : BaseViewModel<DimensionsFlowState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = DimensionsFlowState(),
) {

    /** Loads the saved configuration and moves the flow into the selected question or the first one. */
    suspend fun selectEntry(entry: TileSelection, entryPoint: EntryPoint) {
        // Only the first start is handled; once a question or review step is shown, later start
        // requests are ignored.
        if (state.value.step !is DimensionsFlowStep.Loading) {
            return
        }

        // If the configuration can't be refreshed, the flow stays in the loading step with no
        // questions.
        val config = dimensionsRepository.refreshConfig() ?: return
        // Only a single-question entry can pick a start index; an id that matches no question
        // gives null, and the flow falls back to the full sequential run. For questions [a, b, c]
        // and id "b", startIndex is 1.
        val singleEntry = entry as? TileSelection.SingleQuestion
        val startIndex = singleEntry
            ?.dimensionId
            ?.let { dimensionId ->
                config.questions.indexOfFirst { question -> question.id == dimensionId }.takeIf { it >= 0 }
            }

        // Saved answers are preloaded only for a single-question edit; the full sequential run
        // starts every question with no options selected.
        val existingAnswers = if (startIndex != null) config.answers else emptyMap()

        val questions = config.questions
            .map { question -> question.toDimensionQuestion(existingAnswers) }
            .toImmutableList()
        // startedAtMillis is the base of the duration reported by trackCompletion.
        val baseState = state.value.copy(
            questions = questions,
            entryPoint = entryPoint,
            answeredCount = config.countAnsweredQuestions(),
            startedAtMillis = clock.now().toEpochMilliseconds(),
        )

        // The state is set before tracking so FlowStarted carries the answered count taken from
        // the configuration.
        setState(baseState)
        trackEvent(
            DimensionInteraction.FlowStarted(
                entryPoint = entryPoint,
                flowMode = if (startIndex != null) {
                    DimensionInteraction.FlowMode.SingleQuestion
                } else {
                    DimensionInteraction.FlowMode.AllQuestions
                },
            ),
        )

        if (startIndex != null) {
            if (entryPoint == EntryPoint.EditProfile) {
                // The reference uses baseState because the current state holds no question step
                // yet.
                trackEvent(DimensionInteraction.EditProfileEditTapped(question = baseState.buildQuestionRef(startIndex)))
            }
            showQuestion(baseState, startIndex, NavigationMode.Single)
        } else {
            showQuestion(baseState, 0, NavigationMode.Sequential)
        }
    }

    /** Updates the current question's pending answer when the user selects an option. */
    suspend fun toggleOption(optionId: String) {
        // Options can only change while a question is shown and has a pending copy.
        val currentQuestion = state.value.step as? DimensionsFlowStep.Question ?: return
        val pendingQuestion = state.value.pendingQuestion ?: return
        val updatedSelection = toggleDimensionSelection.toggleSelection(
            selected = pendingQuestion.selectedOptionIds,
            optionId = optionId,
            maxSelections = pendingQuestion.maxSelections,
        )

        // An unchanged selection, for example when the toggler rejects a pick beyond
        // maxSelections, causes no state update, command or event.
        if (updatedSelection == pendingQuestion.selectedOptionIds) {
            return
        }

        // A single-question edit can't be emptied: deselecting the last chosen option is ignored,
        // so a saved answer is never cleared this way.
        if (currentQuestion.mode == NavigationMode.Single && updatedSelection.isEmpty()) {
            return
        }

        // Each option's isSelected flag is rebuilt from the toggled id set so the options and
        // selectedOptionIds stay consistent.
        val updatedOptions = pendingQuestion.options
            .map { option ->
                option.copy(isSelected = option.id in updatedSelection)
            }
            .toImmutableList()
        val updatedQuestion = pendingQuestion.copy(options = updatedOptions)

        // withStep rebuilds the screen model from the updated pending copy, which also recomputes
        // whether the continue button is enabled.
        setState(
            withStep(state.value, currentQuestion.index, currentQuestion.mode, pendingQuestion = updatedQuestion),
        )
        sendCommand(DimensionsFlowAction.SelectionChanged(isSelected = optionId in updatedSelection))
        trackEvent(
            DimensionInteraction.OptionToggled(
                question = state.value.buildQuestionRef(currentQuestion.index),
                optionId = optionId,
                selected = optionId in updatedSelection,
                selectionCount = updatedSelection.size,
            ),
        )
    }

    /** Send a dimensions interaction event, with the current answered count. */
    fun trackEvent(interaction: DimensionInteraction) {
        // The answered count is read from the state at call time, so callers that change it must
        // set the state first.
        trackDimensionsEvent.trackEvent(interaction, state.value.answeredCount)
    }

    private fun DimensionsFlowState.trackNavigation(singleModeIndex: Int?) {
        // A null index means the save came from the review hub; otherwise it came from a single
        // question, split by whether the flow was opened from profile editing.
        val failedStep = when {
            singleModeIndex == null -> DimensionInteraction.FailedStep.Review
            entryPoint == EntryPoint.EditProfile -> DimensionInteraction.FailedStep.EditProfile
            else -> DimensionInteraction.FailedStep.Question
        }
        // The step reported to analytics is one-based, or null for the review hub.
        trackEvent(DimensionInteraction.SaveFailed(entryPoint, failedStep, singleModeIndex?.plus(1)))
    }

    /** Update the DimensionsFlowState answered count, and track saved or edit_saved. */
    private fun DimensionsFlowState.trackCompletion(singleModeIndex: Int?) {
        val state = this
        // A question counts as answered when at least one option is selected.
        val answeredCount = questions.count { question -> question.selectedOptionIds.isNotEmpty() }
        // The count is stored before tracking so the saved event reports the new value; the copy
        // is taken from the live state so other fields are kept.
        setState(
            this@DimensionsFlowViewModel.state.value.copy(
                answeredCount = answeredCount,
            )
        )
        if (singleModeIndex != null && entryPoint == EntryPoint.EditProfile) {
            trackEvent(
                DimensionInteraction.EditProfileSaved(
                    question = state.buildQuestionRef(singleModeIndex),
                    selectionCount = questions[singleModeIndex].selectedOptionIds.size,
                ),
            )
        } else {
            // Integer division drops the remainder: started at 10000 ms and saved at 75500 ms
            // gives 65 seconds.
            val durationSeconds = (clock.now().toEpochMilliseconds() - startedAtMillis) / MILLIS_PER_SECOND
            trackEvent(DimensionInteraction.Saved(state.entryPoint, durationSeconds))
        }
    }

    /** Handles user interactions with the dimension question flow. */
    override suspend fun handleAction(action: UiAction) {
        // Each action runs one transition; the exit confirmation actions only change the sheet
        // flag, send analytics and, for a confirmed exit, finish without saving.
        when (action) {
            is DimensionsFlowEvent.Started -> selectEntry(
                entry = action.entry,
                entryPoint = action.entryPoint
            )

            is DimensionsFlowEvent.OptionTapped -> toggleOption(action.optionId)
            DimensionsFlowEvent.ContinueTapped -> goNext()
            DimensionsFlowEvent.BackTapped -> goBack()
            is DimensionsFlowEvent.EditTapped -> jumpToDimension(action.dimensionId)
            DimensionsFlowEvent.ReviewContinueTapped -> {
                // Saving from the hub passes no index, which selects the review branches in the
                // tracking helpers.
                trackEvent(DimensionInteraction.HubDoneTapped)
                submitAnswers(singleModeIndex = null)
            }
            DimensionsFlowEvent.ExitDismissed -> setState(
                state.value.copy(
                    showExitConfirmation = false
                )
            )

            DimensionsFlowEvent.ExitCompleteTapped -> {
                trackEvent(
                    DimensionInteraction.ExitSheetCompleteTapped(
                        questionNumber = state.value.currentQuestionNumber(),
                    ),
                )
                // Choosing to complete hides the sheet and leaves the user on the current step.
                setState(state.value.copy(showExitConfirmation = false))
            }

            DimensionsFlowEvent.ExitConfirmed -> {
                trackEvent(
                    DimensionInteraction.ExitSheetLeaveTapped(
                        questionNumber = state.value.currentQuestionNumber(),
                    ),
                )
                setState(state.value.copy(showExitConfirmation = false))
                // Leaving from the sheet ends the flow with saved set to false and stores no
                // answers.
                sendCommand(DimensionsFlowAction.Finish(saved = false))
            }
        }
    }

    /** Store the current question in a new state. */
    private fun DimensionsFlowState.withPendingDimension(index: Int): DimensionsFlowState {
        // Without a pending copy the state is returned unchanged; otherwise the pending question
        // replaces the stored one at the given index, which must be valid.
        val updatedQuestion = pendingQuestion ?: return this
        val updatedQuestions = questions.toMutableList().apply {
            set(index, updatedQuestion)
        }.toImmutableList()
        return copy(questions = updatedQuestions)
    }

    /**
     * Moves forward from the current question.
     * At the end of the entire cycle of questions, goes to either save the results
     * or display the hub screen (depending on the mode).
     */
    private suspend fun goNext() {
        // Only a shown question can be continued.
        val currentQuestion = state.value.step as? DimensionsFlowStep.Question
            ?: return

        // The button is enabled only when the selection count reaches minSelections, so a question
        // with a minimum of 1 and no selection can't be continued.
        if (!currentQuestion.model.isCtaEnabled) {
            return
        }

        // This state holds the committed answer; each branch below passes it on so the pending
        // selection is kept.
        val stateWithPending = state.value.withPendingDimension(currentQuestion.index)
        val questionRef = state.value.buildQuestionRef(currentQuestion.index)
        // The pending copy is expected here, so the zero default only guards a null.
        val selectedCount = state.value.pendingQuestion?.selectedOptionIds?.size ?: 0
        trackEvent(DimensionInteraction.QuestionContinueTapped(questionRef, selectedCount))

        when (currentQuestion.mode) {
            NavigationMode.Sequential -> {
                // sequential mode
                if (currentQuestion.index < stateWithPending.questions.lastIndex) {
                    // If we are still in the middle of the question cycle, go to the next.
                    showQuestion(stateWithPending, currentQuestion.index + 1, NavigationMode.Sequential)
                } else {
                    // if we are on the last question, go to hub screen.
                    showReview(stateWithPending)
                }
            }

            // A question opened from the hub returns to the hub, whose tiles are rebuilt from the
            // committed answers.
            NavigationMode.FromReview -> showReview(stateWithPending)

            // Single question mode goes straight to saving.
            NavigationMode.Single -> {
                // The pending answer must be in the state before submitAnswers, which builds the
                // answers from state.value.
                setState(stateWithPending)
                // The index selects the single-question branches of the save tracking.
                submitAnswers(singleModeIndex = currentQuestion.index)
            }
        }
    }

    /**
     * Outside a question step there is no question number, so exit events carry null.
     */
    private fun DimensionsFlowState.currentQuestionNumber(): Int? {
        val currentQuestion = step as? DimensionsFlowStep.Question ?: return null
        return currentQuestion.index + 1
    }

    private fun jumpToDimension(dimensionId: String) {
        // An id that matches no question leaves the state unchanged.
        val targetIndex = state.value.questions.indexOfFirst { it.id == dimensionId }
        if (targetIndex < 0) return

        // FromReview mode makes continue and back both return to the hub.
        showQuestion(state.value, targetIndex, NavigationMode.FromReview)
    }

    /**
     * Moves backwards from the current question.
     * At the beginning of the entire cycle of questions, the exit confirmation is shown.
     */
    private suspend fun goBack() {
        when (val currentStep = state.value.step) {
            // Backing out before anything is loaded ends the flow at once.
            DimensionsFlowStep.Loading -> sendCommand(DimensionsFlowAction.Finish(saved = false))
            is DimensionsFlowStep.Review -> finish()
            is DimensionsFlowStep.Question -> {
                val questionRef = state.value.buildQuestionRef(currentStep.index)
                trackEvent(DimensionInteraction.QuestionBackTapped(questionRef))

                when (currentStep.mode) {
                    NavigationMode.Sequential -> {
                        // Stepping back shows the earlier question from its committed answer; the
                        // current question's pending selection is not written into the questions
                        // list.
                        if (currentStep.index > 0) {
                            showQuestion(state.value, currentStep.index - 1, NavigationMode.Sequential)
                        } else {
                            // From the first question, back opens the exit confirmation rather
                            // than leaving directly.
                            finish()
                        }
                    }

                    // Back from a question opened from the hub discards its pending change and
                    // shows the hub.
                    NavigationMode.FromReview -> showReview(state.value)
                    NavigationMode.Single -> {
                        // Changed answers are saved before leaving; otherwise the flow just ends.
                        if (state.value.pendingQuestion != state.value.questions[currentStep.index]) {
                            val stateWithPending = state.value.withPendingDimension(currentStep.index)
                            setState(stateWithPending)
                            submitAnswers(currentStep.index)
                        } else {
                            sendCommand(DimensionsFlowAction.Finish(saved = false))
                        }
                    }
                }
            }
        }
    }

    /**
     * Question numbers are one-based; index must be within the questions list.
     */
    private fun DimensionsFlowState.buildQuestionRef(index: Int): DimensionsQuestionRef {
        return DimensionsQuestionRef(
            questionNumber = index + 1,
            dimensionId = questions[index].id,
            dimensionName = questions[index].label
        )
    }

    /**
     * Builds the state that shows the question with the given index.
     */
    private fun withStep(
        state: DimensionsFlowState,
        index: Int,
        mode: NavigationMode,
        pendingQuestion: DimensionQuestionModel = state.questions[index],
    ): DimensionsFlowState {
        // The total and number feed the progress shown only in sequential mode.
        val totalQuestions = state.questions.size
        val questionNumber = index + 1

        // Sequential mode shows progress and the create-profile title; the other modes show the
        // edit-profile title, and only single mode hides the continue button.
        val showProgress = mode == NavigationMode.Sequential
        val showCta = mode != NavigationMode.Single
        val appBarTitle = if (showProgress) {
            R.string.dimension_question_flow_app_bar_create_profile
        } else {
            R.string.dimension_question_flow_app_bar_edit_profile
        }
        // The subtitle follows the selection limit: 1 picks one, 2 picks two, any other value
        // picks many.
        val subtitle = when (pendingQuestion.maxSelections) {
            1 -> R.string.dimension_question_flow_pick_one_subtitle
            2 -> R.string.dimension_question_flow_pick_two_subtitle
            else -> R.string.dimension_question_flow_pick_many_subtitle
        }

        // The model is built from the pending copy, so a toggled answer is shown before it is
        // committed.
        val questionModel = DimensionQuestionScreenModel(
            questionNumber = questionNumber,
            questionCount = totalQuestions,
            showProgress = showProgress,
            showCta = showCta,
            appBarTitle = appBarTitle,
            title = pendingQuestion.title,
            subtitle = subtitle,
            maxSelections = pendingQuestion.maxSelections,
            options = pendingQuestion.options,
            isCtaEnabled = pendingQuestion.selectedOptionIds.size >= pendingQuestion.minSelections,
        )
        // By default the pending copy is reset to the stored question, discarding edits made on
        // another step.
        return state.copy(
            step = DimensionsFlowStep.Question(
                index = index,
                mode = mode,
                model = questionModel,
            ),
            pendingQuestion = pendingQuestion,
        )
    }

    /**
     * Forms the review state as the summary of all dimension questions.
     */
    private fun DimensionsFlowState.toReviewState(): DimensionsFlowState {
        // Tiles come from the committed questions, so they reflect only continued answers.
        val reviewScreenModel = this.questions
            .map { question ->
                question.toSummaryTile()
            }
            .toImmutableList()
        // The hub has no pending copy, which makes toggles and continue taps do nothing there.
        return copy(
            step = DimensionsFlowStep.Review(
                tiles = reviewScreenModel,
            ),
            pendingQuestion = null,
        )
    }

    private suspend fun submitAnswers(singleModeIndex: Int?) {
        // The answers come from state.value, so the pending answer must already be committed by
        // the caller.
        val currentState = state.value
        // Every question is sent, keyed by id, including ones with an empty selection.
        val answers = currentState.questions.associate { question ->
            question.id to question.selectedOptionIds
        }

        // A failed save is tracked as a failure but still finishes the flow, with saved set to
        // false.
        val saved = dimensionsRepository.saveAnswers(answers)
        if (saved) {
            currentState.trackCompletion(singleModeIndex)
        } else {
            currentState.trackNavigation(singleModeIndex)
        }
        sendCommand(DimensionsFlowAction.Finish(saved = saved))
    }

    /**
     * Only raises the exit confirmation flag; the flow ends later through the sheet's actions.
     */
    private fun finish() {
        setState(state.value.copy(showExitConfirmation = true))
        trackEvent(
            DimensionInteraction.ExitSheetDisplayed(
                questionNumber = state.value.currentQuestionNumber(),
                entryPoint = state.value.entryPoint,
            ),
        )
    }

    /**
     * The question reference comes from the base state because the indices are the same.
     */
    private fun showQuestion(base: DimensionsFlowState, index: Int, mode: NavigationMode) {
        setState(withStep(base, index, mode))
        trackEvent(DimensionInteraction.QuestionViewed(base.buildQuestionRef(index), base.entryPoint))
    }

    /**
     * Showing the hub tracks a hub view each time it is entered.
     */
    private fun showReview(base: DimensionsFlowState) {
        setState(base.toReviewState())
        trackEvent(DimensionInteraction.HubViewed)
    }

    /**
     * Converts the millisecond duration in trackCompletion into whole seconds.
     */
    private companion object {
        const val MILLIS_PER_SECOND = 1000L
    }
}
