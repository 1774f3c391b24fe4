/*
 * Collects Lottie progress values and, for a value above 0.9, dispatches SendingProgressCompleted
 * and sets the shared completion flag, which restarts the caller's effect and stops collection.
 */
package com.aa.swipe.v3.attention.presentation

import dispatch.ActionDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCompletionCollector(
    private val dispatcher: ActionDispatcher,
    private val animatedCompleted: MutableState<Boolean>,
) : FlowCollector<Float> {

    private suspend fun emitProgress(value: Float) {
        if (value > .9f) {
            dispatcher.dispatch(AttentionAction.SendingProgressCompleted)
            animatedCompleted.value = true
        }
    }

    override suspend fun emit(value: Float) = emitProgress(value)
}
