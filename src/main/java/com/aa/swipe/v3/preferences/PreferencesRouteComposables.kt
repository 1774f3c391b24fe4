/*
 * Supplies a composable lambda that renders the preferences list screen from the current state
 * value and passes the dispatcher through, so user input is sent as dispatched actions.
 */
package com.aa.swipe.v3.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.aa.swipe.v3.preferences.presentation.PreferencesScreen
import com.aa.swipe.v3.preferences.presentation.PreferencesState
import dispatch.ActionDispatcher

internal object PreferencesRouteComposables {
    val lambda1 =
        @Composable { state: State<PreferencesState>, dispatch: ActionDispatcher ->
            PreferencesRouteLambda.renderRouteContent(state, dispatch)
        }

    private object PreferencesRouteLambda {
        @Composable
        fun renderRouteContent(
            state: State<PreferencesState>,
            dispatch: ActionDispatcher,
        ) {
            // Reading state.value during composition means this screen recomposes whenever that
            // state changes.
            PreferencesScreen(
                state = state.value,
                dispatcher = dispatch
            )
        }
    }
}
