/*
 * Holds a composable lambda that takes the info state holder and an ActionDispatcher and renders
 * AiSuggestionsInfoScreen inside SwipeTheme, so callers get themed content without wrapping it
 * themselves.
 */
package com.aa.swipe.v3.aisuggestions.view

import dispatch.ActionDispatcher
import androidx.compose.runtime.State
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel

object AiSuggestionsInfoComposables {
    val infoContent: @androidx.compose.runtime.Composable (State<AiSuggestionsInfoViewModel.AiSuggestionsInfoState>, ActionDispatcher) -> Unit =
        { state, dispatcher ->
            SwipeTheme {
                // Reading state.value inside the composable subscribes it, so Compose recomposes
                // this screen whenever that State changes.
                AiSuggestionsInfoScreen(
                    state = state.value,
                    dispatcher = dispatcher,
                )
            }
        }
}
