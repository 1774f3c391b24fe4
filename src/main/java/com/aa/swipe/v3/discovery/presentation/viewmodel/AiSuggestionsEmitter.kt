/*
 * Forwards each value ANDed with the AI suggestions flag, which is checked only for true values;
 * false always passes as false.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import app.featureflags.FeatureFlags
import kotlinx.coroutines.flow.FlowCollector

internal class AiSuggestionsEmitter(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value && FeatureFlags.AiSuggestionsEnabled.isEnabled())
    }
}
