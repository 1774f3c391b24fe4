/*
 * Supplies the screen body for the AI suggestions info route by passing the view model's current
 * state to the info screen.
 */
package com.aa.swipe.v3.aisuggestions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel
import com.aa.swipe.v3.aisuggestions.view.AiSuggestionsInfoScreen
import dispatch.ActionDispatcher

object AiSuggestionsComposables {
    /**
     * Reading state.value inside this composable lambda makes it recompose whenever the state
     * changes.
     */
    val content: @Composable
        (
            state: State<AiSuggestionsInfoViewModel.AiSuggestionsInfoState>,
            actionDispatcher: ActionDispatcher,
        ) -> Unit =
        { state, actionDispatcher ->
            AiSuggestionsInfoScreen(
                state = state.value,
                dispatcher = actionDispatcher,
            )
        }
}
