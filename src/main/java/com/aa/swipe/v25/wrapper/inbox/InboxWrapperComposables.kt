/*
 * Supplies a composable lambda that takes an inbox state holder and an action dispatcher and draws
 * the inbox screen inside the app theme, handing the work to a private helper object.
 */
package com.aa.swipe.v25.wrapper.inbox

import androidx.compose.runtime.Composable
import com.aa.swipe.v3.inbox.presentation.InboxScreen
import com.aa.swipe.v3.inbox.presentation.InboxState
import com.aa.swipe.ui.compose.theme.SwipeTheme
import dispatch.ActionDispatcher

object InboxWrapperComposables {

    val content: @Composable (
        androidx.compose.runtime.State<InboxState>,
        ActionDispatcher,
    ) -> Unit = { state, dispatcher -> InboxContentLambda.renderInboxContent(state, dispatcher) }

    private object InboxContentLambda {
        @Composable
        fun renderInboxContent(
            state: androidx.compose.runtime.State<InboxState>,
            dispatcher: ActionDispatcher,
        ) {
            SwipeTheme {
                // Reading state.value during composition subscribes this call to the State, so
                // each new InboxState recomposes the screen.
                InboxScreen(
                    state = state.value,
                    dispatcher = dispatcher
                )
            }
        }
    }
}
