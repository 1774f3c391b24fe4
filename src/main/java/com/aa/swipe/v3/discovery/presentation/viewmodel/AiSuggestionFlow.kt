/*
 * Wraps a boolean flow so each value reaches the collector through AiSuggestionsEmitter's
 * feature-flag gate.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AiSuggestionFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AiSuggestionsEmitter(collector))
    }
}
