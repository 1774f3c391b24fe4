/*
 * Registers the group details destination in a navigation graph and provides a helper that
 * navigates to it through a type-safe route. The destination reads the group id back from its back
 * stack entry and gets its view model from Hilt. It then wires the view model's state, command
 * flow and dispatcher into AiSuggestionsContentView, whose commands pass through
 * GroupDetailsCommandHandler before GroupDetailsScreen renders.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.evvetra.feature.presentation.groupdetails.view.GroupDetailsScreen
import com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsViewModel
import com.aa.swipe.mvi.vm.MviCommand
import androidx.compose.material.SnackbarHostState
import mvi.AiSuggestionsContentView
import mvi.dispatcher

fun NavController.navigateToGroupDetails(groupId: Int) {
    // The route object is serialized into the destination, so the composable below recovers
    // groupId with toRoute.
    this.navigate(EvveTraGroupDetails(groupId = groupId))
}

fun NavGraphBuilder.groupDetails(
    navController: NavController,
    externalCommandHandler: (MviCommand) -> Boolean
) {
    composable<EvveTraGroupDetails> { backStackEntry ->
        val viewModel: GroupDetailsViewModel = hiltViewModel()
        val groupId = backStackEntry.toRoute<EvveTraGroupDetails>().groupId
        // remember keeps one snackbar host across recompositions, and the same instance goes to
        // both the handler and the screen, so toasts appear in the screen's host.
        val hostState = remember { SnackbarHostState() }

        val context = LocalContext.current.applicationContext
        // This scope is tied to the composable, so snackbar coroutines launched by the handler are
        // cancelled when the destination leaves composition.
        val scope = rememberCoroutineScope()

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.dispatcher,
            onCommand = GroupDetailsCommandHandler(
                context,
                scope,
                hostState,
                externalCommandHandler,
                viewModel
            ).getCommandHandler()
        ) { vs, d ->
            GroupDetailsScreen(
                navController = navController,
                snackBarHostState = hostState,
                viewState = vs.value,
                dispatcher = d,
                groupId = groupId
            )
        }
    }
}
