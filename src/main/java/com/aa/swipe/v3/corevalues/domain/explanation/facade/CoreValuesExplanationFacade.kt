package com.aa.swipe.v3.corevalues.domain.explanation.facade

import app.explanation.CoreValuesExplanationDomainState
import kotlinx.coroutines.flow.StateFlow

/**
 * Facade interface for core values explanation flow.
 * Provides a clean boundary for ViewModels with observable state.
 */
interface CoreValuesExplanationFacade {
    val state: StateFlow<CoreValuesExplanationDomainState>
    /**
     * maxChars comes from each call, so the caller owns the limit rather than the facade.
     */
    fun updateText(text: String, maxChars: Int)
    suspend fun saveExplanation(text: String, maxChars: Int): Result<Unit>
}
