/*
 * Flow collector that passes each messages result to the latest callback held in a Compose State,
 * then clears the stored result from the current back-stack entry.
 */
package com.aa.swipe.wrapper.messages

import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for messages results that handles state updates and navigation.
 */
class CallbackCollector(
    private val callbackUpdatedState: State<(MessagesResult) -> Unit>,
    private val navController: NavController
) : FlowCollector<MessagesResult> {
    override suspend fun emit(value: MessagesResult) {
        callbackUpdatedState.value(value)
        // The key is set to null only after the callback has run, so the handled result no longer
        // sits under that key.
        navController.currentBackStackEntry?.savedStateHandle?.set<MessagesResult>(
            "MessagesResult",
            null
        )
    }
}
