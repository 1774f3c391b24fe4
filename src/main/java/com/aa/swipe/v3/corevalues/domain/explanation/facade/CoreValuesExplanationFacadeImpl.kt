/*
 * Holds the explanation input's domain state in a MutableStateFlow and exposes it read-only to
 * observers. updateText records length validation, and saveExplanation runs the save use case,
 * setting isLoading and the error fields before and after the suspend call. Both methods write the
 * same state, so an edit made during a save changes validation while isLoading stays true, and the
 * save's outcome then overwrites isValid.
 */
package com.aa.swipe.v3.corevalues.domain.explanation.facade

import com.aa.swipe.v3.corevalues.domain.explanation.usecase.SaveExplanationUseCase
import app.explanation.CoreValuesExplanationDomainState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

/**
 * Implementation of CoreValuesExplanationFacade.
 * Manages state for explanation text input and saving.
 */
class CoreValuesExplanationFacadeImpl(
    private val saveCoreValuesExplanationUseCase: SaveExplanationUseCase,
) : CoreValuesExplanationFacade {

    private val _state = MutableStateFlow(CoreValuesExplanationDomainState())
    override val state: StateFlow<CoreValuesExplanationDomainState>
        get() = _state.asStateFlow()

    override fun updateText(text: String, maxChars: Int) {
        val isValid = text.length <= maxChars
        // Boundary example: with maxChars 10, a 10-character text is valid, while 11 characters
        // gives isValid false and the message "exceeds 10 characters (got 11)".
        val validationError = if (!isValid) "Explanation text exceeds $maxChars characters (got ${text.length})" else null
        // Editing clears an earlier save error but leaves isLoading as it was.
        _state.update {
            it.copy(
                error = null,
                isValid = isValid,
                validationError = validationError,
            )
        }
    }

    override suspend fun saveExplanation(text: String, maxChars: Int): Result<Unit> {
        // isLoading is set before the suspend call so observers see it for the whole save.
        _state.update {
            it.copy(
                isLoading = true,
                error = null,
            )
        }

        // The facade does not check the length itself here, so isValid set by updateText does not
        // block a save; maxChars is passed on to the use case.
        val result = saveCoreValuesExplanationUseCase(text, maxChars)

        return result.fold(
            onSuccess = {
                _state.update {
                    // A successful save marks the text valid and clears validationError, even if
                    // updateText had flagged it.
                    it.copy(
                        isLoading = false,
                        error = null,
                        isValid = true,
                        validationError = null,
                    )
                }
                Result.success(Unit)
            },
            onFailure = { error ->
                Logger.error("CoreValuesExplanationFacade", error, "Failed to save explanation")
                val errorMessage = error.message ?: "Failed to save explanation. Please try again."
                _state.update {
                    // On failure, the throwable's message, or a fixed fallback when it is null,
                    // becomes error, and validationError keeps its earlier value.
                    it.copy(
                        isLoading = false,
                        error = errorMessage,
                        isValid = false,
                    )
                }
                Result.failure(error)
            },
        )
    }
}
