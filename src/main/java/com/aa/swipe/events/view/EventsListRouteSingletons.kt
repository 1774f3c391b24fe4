/*
 * Supplies the events list route as a shared composable lambda. It reads the current
 * EventsListState, reports render status for the Events trace target through NavRenderTraceEffect,
 * and then draws EventsListScreen with the same dispatcher.
 */
package com.aa.swipe.events.view

import app.welveto.NavRenderTrace
import com.elvodex.events.ui.EventsListState
import com.aa.swipe.v3.navigation.NavRenderTraceEffect
import androidx.compose.runtime.State
import dispatch.ActionDispatcher
import androidx.compose.runtime.Composable

object EventsListRouteSingletons {
    val listRouteContent: @Composable (State<EventsListState>, ActionDispatcher) -> Unit =
        { state: androidx.compose.runtime.State<EventsListState>, stateDispatcher: ActionDispatcher ->
            EventsListRouteContent.listRouteContent(state, stateDispatcher)
        }

    object EventsListRouteContent {
        @Composable
        fun listRouteContent(
            state: androidx.compose.runtime.State<EventsListState>,
            stateDispatcher: ActionDispatcher
        ) {
            // The flag passed is the inverse of isLoading: it is true only once loading has
            // finished.
            NavRenderTraceEffect(
                target = NavRenderTrace.Events,
                isRendered = !state.value.isLoading,
            )

            // Reading state.value inside this composable means a change to the State recomposes
            // this function.
            EventsListScreen(state = state.value, stateDispatcher = stateDispatcher)
        }
    }
}
