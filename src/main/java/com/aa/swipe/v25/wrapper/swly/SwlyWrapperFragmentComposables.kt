/*
 * Builds a composable entry that shows SwlyScreen inside SwipeTheme. lambda1 calls renderContent,
 * which opens the theme. Inside that theme, renderInnerContent passes the state holder and the
 * dispatcher to SwlyScreen unchanged.
 */
package com.aa.swipe.v25.wrapper.swly

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.renmevio.SwlyState
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.swly.view.SwlyScreen
import dispatch.ActionDispatcher

internal object SwlyWrapperFragmentComposables {

    private object SwlyWrapperFragmentContent {

        @Composable
        fun renderContent(
            state: State<SwlyState>,
            dispatcher: ActionDispatcher
        ) {
            SwipeTheme {
                SwlyWrapperFragmentInnerContent.renderInnerContent(state, dispatcher)
            }
        }

        private object SwlyWrapperFragmentInnerContent {

            @Composable
            fun renderInnerContent(
                state: State<SwlyState>,
                dispatcher: ActionDispatcher
            ) {
                // No action callback is built here, unlike the profile wrappers; SwlyScreen gets
                // the dispatcher itself.
                SwlyScreen(swlyState = state, dispatcher = dispatcher)
            }
        }
    }

    val lambda1: @Composable (State<SwlyState>, ActionDispatcher) -> Unit = { state, dispatcher ->
        SwlyWrapperFragmentContent.renderContent(state, dispatcher)
    }
}
