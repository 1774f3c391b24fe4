/*
 * Hands each emitted result to the callback currently held in the State, then resets the result
 * key in the current entry to null, which the upstream filterNotNull then skips.
 */
package com.aa.swipe.v3.preferences

import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(
    private val callbackUpdatedState: State<(PreferenceEditResult) -> Unit>,
    private val navController: NavController
) : FlowCollector<PreferenceEditResult> {
    override suspend fun emit(result: PreferenceEditResult) {
        callbackUpdatedState.value.invoke(result)
        // Clear the consumed result so it is not delivered again.
        navController.currentBackStackEntry?.savedStateHandle?.set<PreferenceEditResult>(PREFERENCE_EDIT_RESULT, null)
    }
}
