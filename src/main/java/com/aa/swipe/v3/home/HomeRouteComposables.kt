/*
 * Renders the home destination by taking the Hilt-scoped HomeViewModel, adapting it into an action
 * dispatcher, and passing its state and command flows to AiSuggestionsContentView, which draws
 * HomeScreen. The onStart callback dispatches HomeEvent.HomeStarted. Commands from the view model
 * go to a separate tab NavController. Only NavigateToRoute commands lead to navigation.
 */
package com.aa.swipe.v3.home

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.v3.home.presentation.HomeEvent
import com.aa.swipe.v3.home.presentation.HomeNavEvent
import com.aa.swipe.v3.home.presentation.HomeScreen
import com.aa.swipe.v3.home.presentation.HomeViewModel
import com.aa.swipe.v3.navigation.navigateToRoute
import com.aa.swipe.mvi.vm.MviCommand
import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

internal object HomeRouteComposable {

    @Composable
    fun render() {
        val viewModel = hiltViewModel<HomeViewModel>()
        val dispatcher = viewModel.toActionDispatcher()
        // It is remembered across recompositions, so HomeScreen and handleCommand act on the same
        // tab NavController instance.
        val tabNavController = rememberNavController()
        // The content lambda's dispatcher parameter shadows the outer one, so HomeScreen gets
        // whichever dispatcher AiSuggestionsContentView supplies.
        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = dispatcher,
            onStart = { sendDismissEvent(dispatcher) },
            onCommand = { command ->
                handleCommand(
                    navController = tabNavController,
                    command = command
                )
            }
        ) { state, dispatcher ->
            HomeScreen(
                dispatcher = dispatcher,
                state = state.value,
                tabNavController = tabNavController
            )
        }
    }

    private fun handleCommand(
        navController: NavHostController,
        command: MviCommand
    ) {
        // Any other command type reaching this handler is ignored.
        if (command is HomeNavEvent.NavigateToRoute) {
            navController.navigateToRoute(command.route)
        }
    }

    private fun sendDismissEvent(dispatcher: ActionDispatcher) {
        val event = HomeEvent.HomeStarted
        dispatcher.dispatch(event)
    }
}
