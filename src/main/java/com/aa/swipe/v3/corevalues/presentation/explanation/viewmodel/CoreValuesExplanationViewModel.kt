/*
 * Backs a screen where the user writes an explanation for chosen core values, keeping the text,
 * its character count, the limits and the Continue button's enabled flag together in state.
 * Coroutines started at construction copy the minimum and maximum lengths from app preferences,
 * and the explanation facade's loading and error status, into state, recomputing the enabled flag
 * each time through isValidLength. The screen calls setup to set edit mode, record the display
 * event once and seed the selected names and any existing text. UI actions then update the text,
 * save or dismiss, and save outcomes leave as one-off effects: navigate back, go next, or show an
 * error.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.corevalues.domain.explanation.facade.CoreValuesExplanationFacade
import com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacade
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.app.swipe.main.AppPreferences
import corevalues.explanation.CoreValuesExplanationAction
import corevalues.explanation.CoreValuesExplanationEffect
import corevalues.explanation.CoreValuesExplanationState
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

class CoreValuesExplanationViewModel(
    private val coreValuesExplanationFacade: CoreValuesExplanationFacade,
    private val coreValuesSelectionFacade: CoreValuesSelectionFacade,
    private val appConfiguration: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
) : BaseViewModel<CoreValuesExplanationState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = CoreValuesExplanationState()
) {
    /**
     * Kotlin runs this block before the property initializers declared below it; the collectors it
     * starts read and write only state, not those two flags.
     */
    init {
        startCollectors()
        observeExplanationState()
    }

    /**
     * Set only by setup; chooses both the save path and which display event is tracked.
     */
    private var isEditMode = false
    /**
     * Keeps the display event to one per view model instance, even if setup runs again.
     */
    private var hasTrackedScreenDisplayed = false

    /**
     * This when is a statement, so any other UiAction is ignored.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is CoreValuesExplanationAction.TextChanged -> onTextChanged(action.newText)
            is CoreValuesExplanationAction.ContinueTapped -> onSaveClicked()
            is CoreValuesExplanationAction.BackTapped -> emitDismiss()
        }
    }

    /** One-off effects go out as the base view model's commands. */
    private suspend fun sendEffect(effect: CoreValuesExplanationEffect) = sendCommand(effect)

    private suspend fun emitDismiss() {
        sendEffect(CoreValuesExplanationEffect.NavigateBack)
    }

    /**
     * While a save is running, isSaving forces isContinueEnabled to false, so repeat taps return
     * here. Outside edit mode the flag is flipped before the coroutine launches, so a second tap
     * is already rejected; in edit mode the flip happens inside the coroutine. The CTA event is
     * tracked only outside edit mode.
     */
    private fun onSaveClicked() {
        if (!state.value.isContinueEnabled) return
        if (!isEditMode) {
            setState(state.value.copy(isContinueEnabled = false, isSaving = true))
            trackEvent(AnalyticsEvent.CORE_VALUES_EXPLANATION_SCREEN_CTA_TAPPED)
        }
        // Captured before launching, so edits made during the save do not change what is sent.
        val textToSave = state.value.explanationText
        viewModelScope.launch {
            if (isEditMode) {
                saveCoreValuesAndExplanation(textToSave)
            } else {
                saveExplanation(textToSave)
            }
        }
    }

    // In edit mode the selected core values are saved first, then the explanation.
    private suspend fun saveCoreValuesAndExplanation(explanationText: String) {
        // Marks saving here because the edit path skips the synchronous flip in onSaveClicked.
        setState(state.value.copy(isContinueEnabled = false, isSaving = true))
        val coreValuesResult = coreValuesSelectionFacade.saveSelection()
        if (coreValuesResult.isFailure) {
            // Re-enables the button by rechecking the current count with isSaving false, then
            // stops without saving the explanation; the fixed text is used when the exception has
            // no message.
            setState(state.value.copy(isContinueEnabled = isValidLength(state.value.characterCount, state.value.minCharacterRequired, state.value.characterLimit, false), isSaving = false))
            val errorMessage = coreValuesResult.exceptionOrNull()?.message
                ?: "Failed to save core values. Please try again."
            sendEffect(CoreValuesExplanationEffect.ShowError(errorMessage))
            return
        }
        // Reached only after the selection saved; the current limit is passed as maxChars.
        val explanationResult = coreValuesExplanationFacade.saveExplanation(
            text = explanationText,
            maxChars = state.value.characterLimit
        )
        if (explanationResult.isSuccess) {
            setState(state.value.copy(isContinueEnabled = isValidLength(state.value.characterCount, state.value.minCharacterRequired, state.value.characterLimit, false), isSaving = false))
            // Edit mode returns to the previous screen, while the first-time flow in
            // saveExplanation moves to the next one.
            sendEffect(CoreValuesExplanationEffect.SaveAndNavigateBack)
        } else {
            setState(state.value.copy(isContinueEnabled = isValidLength(state.value.characterCount, state.value.minCharacterRequired, state.value.characterLimit, false), isSaving = false))
            val errorMessage = explanationResult.exceptionOrNull()?.message
                ?: "Failed to save explanation. Please try again."
            sendEffect(CoreValuesExplanationEffect.ShowError(errorMessage))
        }
    }

    private suspend fun saveExplanation(explanationText: String) {
        val result = coreValuesExplanationFacade.saveExplanation(
            text = explanationText,
            maxChars = state.value.characterLimit
        )
        // Clears the saving state before branching, so the button recovers on success and on
        // failure alike.
        setState(state.value.copy(isContinueEnabled = isValidLength(state.value.characterCount, state.value.minCharacterRequired, state.value.characterLimit, false), isSaving = false))
        result.fold(
            onSuccess = {
                sendEffect(CoreValuesExplanationEffect.NavigateToNext)
            },
            onFailure = { error ->
                val errorMessage = error.message ?: "Failed to save explanation. Please try again."
                sendEffect(CoreValuesExplanationEffect.ShowError(errorMessage))
            }
        )
    }

    /**
     * Example: "  kind  " becomes "kind" with count 4, so state never holds leading or trailing
     * whitespace, and the facade receives that same trimmed text with the current limit.
     */
    private fun onTextChanged(newText: String) {
        val trimmed = newText.trim()
        coreValuesExplanationFacade.updateText(trimmed, state.value.characterLimit)
        setState(
            state.value.copy(
                explanationText = trimmed,
                characterCount = trimmed.length,
				isContinueEnabled = isValidLength(trimmed.length,state.value.minCharacterRequired, state.value.characterLimit, state.value.isSaving)
            )
        )
    }

    private fun startCollectors() {
        viewModelScope.launch {
            // Each new minimum re-evaluates the button against the existing count; with count 30,
            // minimum 50 and limit 300, 30 is neither 0 nor in 50..300, so Continue is disabled.
            appConfiguration.coreValuesStatementMinCharacters
                .collect { minCharacters ->
                    val current = state.value
                    setState(
                        current.copy(
                            minCharacterRequired = minCharacters,
                            isContinueEnabled = isValidLength(
                                current.characterCount,
                                minCharacters,
                                current.characterLimit,
                                current.isSaving
                            )
                        )
                    )
                }
        }
        // Same recheck for a new maximum, keeping the current minimum and saving flag.
        viewModelScope.launch {
            appConfiguration.coreValuesStatementMaxCharacters
                .collect { maxCharacters ->
                    val current = state.value
                    setState(
                        current.copy(
                            characterLimit = maxCharacters,
                            isContinueEnabled = isValidLength(
                                current.characterCount,
                                current.minCharacterRequired,
                                maxCharacters,
                                current.isSaving
                            )
                        )
                    )
                }
        }
    }

    private fun observeExplanationState() {
        viewModelScope.launch {
            // The facade's loading flag replaces isSaving in state, and its error wins over its
            // validation error; when both are null the shown error is cleared.
            coreValuesExplanationFacade.state
                .collect { domainState ->
                    val current = state.value
                    val isSaving = domainState.isLoading
                    val errorMessage = domainState.error ?: domainState.validationError

                    setState(
                        current.copy(
                            isContinueEnabled = isValidLength(
                                current.characterCount,
                                current.minCharacterRequired,
                                current.characterLimit,
                                isSaving
                            ),
                            isSaving = isSaving,
                            error = errorMessage
                        )
                    )
                }
        }
    }

    /**
     * Only the event's name is sent to the tracking manager.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(event.name)
                .build()
        )
    }

    private fun trackScreenDisplayed() {
        if (hasTrackedScreenDisplayed) return

        if (isEditMode) {
            trackEvent(AnalyticsEvent.CORE_VALUES_EDIT_EXPLANATION_SCREEN_DISPLAYED)
        } else {
            trackEvent(AnalyticsEvent.CORE_VALUES_EXPLANATION_SCREEN_DISPLAYED)
        }
        hasTrackedScreenDisplayed = true
    }

    /**
     * The display event is tracked before the empty check, so it is recorded even when no value
     * names arrive, in which case state is left as it was.
     */
    fun setup(valueNames: List<String>, editMode: Boolean, existingExplanation: String?) {
        isEditMode = editMode
        trackScreenDisplayed()
        if (valueNames.isEmpty()) return

        // A null existing explanation becomes empty with count 0, which isValidLength accepts, so
        // Continue starts enabled unless a save is running.
        val trimmedExplanation = existingExplanation?.trim().orEmpty()

        setState(
            state.value.copy(
                selectedValueNames = valueNames.toImmutableList(),
                explanationText = trimmedExplanation,
                characterCount = trimmedExplanation.length,
                isContinueEnabled = isValidLength(trimmedExplanation.length,state.value.minCharacterRequired, state.value.characterLimit, state.value.isSaving)
            )
        )
    }

    // An empty explanation is accepted; otherwise its length must lie within the limits.
    private fun isValidLength(characterCount: Int, minCharacterRequired: Int, maxCharacterLimit: Int, isSaving: Boolean): Boolean {
        // Example with minimum 20 and limit 200: counts 0 and 20 pass, 15 and 201 fail, and any
        // count fails while saving.
        return if (isSaving) {
            false
        } else {
            characterCount == 0 || (characterCount in minCharacterRequired..maxCharacterLimit)
        }
    }
}
