/*
 * Hands each non-null response from the saved-state flow to the latest callback, then resets the
 * stored value.
 */
package com.aa.swipe.v3.attention.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import attention.response.AttentionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(
    private val callbackUpdatedState: State<(AttentionResponse) -> Unit>,
    private val navController: NavController
) : FlowCollector<AttentionResponse> {
    override suspend fun emit(value: AttentionResponse) {
        // The callback runs first. The null written afterwards is dropped upstream by
        // filterNotNull.
        callbackUpdatedState.value.invoke(value)
        // Clear the consumed response so it is not delivered again.
        navController
            .currentBackStackEntry
            ?.savedStateHandle
            ?.set("com.aa.swipe.v3.attention.presentation#AttentionResponse", null)
    }
}
