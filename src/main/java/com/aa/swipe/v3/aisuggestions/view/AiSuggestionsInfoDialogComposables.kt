/*
 * Supplies the dialog's content lambda, which matches the plain info content: it unwraps the
 * current AiSuggestionsInfoState, passes it with the dispatcher to AiSuggestionsInfoScreen, and
 * applies SwipeTheme around it.
 */
package com.aa.swipe.v3.aisuggestions.view

import dispatch.ActionDispatcher
import androidx.compose.runtime.State
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel

object AiSuggestionsInfoDialogComposables {
    val infoDialogContent: @androidx.compose.runtime.Composable (State<AiSuggestionsInfoViewModel.AiSuggestionsInfoState>, ActionDispatcher) -> Unit =
        { state, dispatcher ->
            SwipeTheme {
                // The screen receives a plain value rather than the State, so changes reach it
                // only through recomposition of this lambda.
                AiSuggestionsInfoScreen(
                    state = state.value,
                    dispatcher = dispatcher,
                )
            }
        }
}
